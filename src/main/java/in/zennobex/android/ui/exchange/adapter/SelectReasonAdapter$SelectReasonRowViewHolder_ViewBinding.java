/*
 * Binds the five views of a reason row, which are its label, radio icon, free-text input, divider
 * and clickable container, into the holder, and nulls them on unbind. The holder's constructor
 * runs this binding through ButterKnife.bind before the adapter touches any field. Unbinding twice
 * throws an IllegalStateException.
 */
package in.zennobex.android.ui.exchange.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.zennobex.android.R;
import in.zennobex.android.components.edittext.CustomEditText;
import in.zennobex.android.components.textview.CustomTextView;

public final class SelectReasonAdapter$SelectReasonRowViewHolder_ViewBinding implements Unbinder {
    public SelectReasonAdapter.SelectReasonRowViewHolder target;

    public SelectReasonAdapter$SelectReasonRowViewHolder_ViewBinding(SelectReasonAdapter.SelectReasonRowViewHolder target, View source) {
        this.target = target;

        target.reasonText = Utils.findRequiredViewAsType(source, R.id.reason_text, "field 'reasonText'", CustomTextView.class);
        target.selectionIcon = Utils.findRequiredViewAsType(source, R.id.selection_icon, "field 'selectionIcon'", ImageView.class);
        target.reasonInput = Utils.findRequiredViewAsType(source, R.id.reason_input, "field 'reasonInput'", CustomEditText.class);
        // The divider uses findRequiredView without a type, so any View class under this id is
        // accepted. Only its visibility is changed later.
        target.quantityItemDivider = Utils.findRequiredView(source, R.id.quantity_item_divider, "field 'quantityItemDivider'");
        // This container, not the whole row, gets the click listener in the adapter.
        target.exchangeReasonContainer = Utils.findRequiredViewAsType(source, R.id.exchange_reason_container, "field 'exchangeReasonContainer'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        SelectReasonAdapter.SelectReasonRowViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The local copy lets the fields below be cleared after target is set to null.
        this.target = null;

        target.reasonText = null;
        target.selectionIcon = null;
        target.reasonInput = null;
        target.quantityItemDivider = null;
        target.exchangeReasonContainer = null;
    }
}
