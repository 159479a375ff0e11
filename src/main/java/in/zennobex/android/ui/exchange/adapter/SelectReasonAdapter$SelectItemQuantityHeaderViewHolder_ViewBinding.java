/*
 * Binds the header holder's one text view from an inflated header layout, and clears it on unbind.
 * ButterKnife.bind in the holder's constructor finds this class by the holder's binary name plus
 * _ViewBinding.
 */
package in.zennobex.android.ui.exchange.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;

public final class SelectReasonAdapter$SelectItemQuantityHeaderViewHolder_ViewBinding implements Unbinder {
    public SelectReasonAdapter.SelectItemQuantityHeaderViewHolder target;

    public SelectReasonAdapter$SelectItemQuantityHeaderViewHolder_ViewBinding(SelectReasonAdapter.SelectItemQuantityHeaderViewHolder target, View source) {
        this.target = target;

        // The view must exist and be a CustomTextView, or findRequiredViewAsType throws, and the
        // quoted field name goes into its error message.
        target.exchangeableItemsHeaderTextView = Utils.findRequiredViewAsType(source, R.id.exchangeable_items_header_textView, "field 'exchangeableItemsHeaderTextView'", CustomTextView.class);
    }

    @Override
    public void unbind() {
        SelectReasonAdapter.SelectItemQuantityHeaderViewHolder target = this.target;
        // A second unbind finds target already null and throws, so a binding can be cleared at
        // most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.exchangeableItemsHeaderTextView = null;
    }
}
