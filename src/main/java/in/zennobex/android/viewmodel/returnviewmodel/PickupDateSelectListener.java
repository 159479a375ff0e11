/*
 * Row-tap handler for the pickup-dates dialog that passes the tapped position, together with the
 * original date list, binding and dialog captured at construction, to
 * ReturnViewModel.onPickupDateSelected. Because this list lacks the none-of-the-above row that the
 * adapter shows, a position equal to its size identifies that row.
 */
package in.zennobex.android.viewmodel.returnviewmodel;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;

import in.zennobex.android.api.model.Dates;
import in.zennobex.android.databinding.OrderReturnAddressBinding;
import in.zennobex.android.listener.RecyclerItemTouchListener;

import java.util.List;

public final class PickupDateSelectListener implements RecyclerItemTouchListener.OnItemClickListener {
    public final ReturnViewModel viewModel;
    public final List<Dates> dates;
    public final OrderReturnAddressBinding binding;
    public final Dialog dialog;

    public PickupDateSelectListener(ReturnViewModel viewModel, List<Dates> dates, OrderReturnAddressBinding binding, Dialog dialog) {
        this.viewModel = viewModel;
        this.dates = dates;
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(View view, int position, MotionEvent e) {
        ReturnViewModel.onPickupDateSelected(viewModel, dates, binding, dialog, position);
    }
}
