/*
 * Click handler for the pickup-dates dialog's cancel control that forwards its stored view model,
 * binding and dialog to ReturnViewModel.closeAddressDialog, which hides the bottom layout,
 * dismisses the dialog and clears the activity's address selection.
 */
package in.zennobex.android.viewmodel.returnviewmodel;

import android.app.Dialog;
import android.view.View;

import in.zennobex.android.databinding.OrderReturnAddressBinding;

public final class DialogDismissClickListener implements View.OnClickListener {

    public final ReturnViewModel viewModel;
    public final OrderReturnAddressBinding binding;
    public final Dialog dialog;

    public DialogDismissClickListener(ReturnViewModel viewModel, OrderReturnAddressBinding binding, Dialog dialog) {
        this.viewModel = viewModel;
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ReturnViewModel.closeAddressDialog(viewModel, binding, dialog);
    }
}
