/*
 * Binds the three views of the product image row into its holder, which are the image, the
 * quantity badge layout and the badge text, and releases them on unbind. The holder's constructor
 * reaches this class through ButterKnife.bind. After unbind the holder keeps no view references,
 * and this binding keeps no holder.
 */
package in.zennobex.android.ui.exchange.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.network.widget.NetworkImageView;

public final class SelectReasonAdapter$SelectItemQuantityProductImageViewHolder_ViewBinding implements Unbinder {
    public SelectReasonAdapter.SelectItemQuantityProductImageViewHolder target;

    public SelectReasonAdapter$SelectItemQuantityProductImageViewHolder_ViewBinding(SelectReasonAdapter.SelectItemQuantityProductImageViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the inflated layout or the view has another
        // type. So exchange_product_item_image_layout must contain all three ids.
        target.orderListingImageView = Utils.findRequiredViewAsType(source, R.id.exchange_product_item_image, "field 'orderListingImageView'", NetworkImageView.class);
        target.imageQuantityLayout = Utils.findRequiredViewAsType(source, R.id.imageQuantityLayout, "field 'imageQuantityLayout'", LinearLayout.class);
        target.imageItemCountTextView = Utils.findRequiredViewAsType(source, R.id.imageItemCountTextView, "field 'imageItemCountTextView'", CustomTextView.class);
    }

    @Override
    public void unbind() {
        SelectReasonAdapter.SelectItemQuantityProductImageViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind throw on the check above rather than null
        // the fields twice.
        this.target = null;

        target.orderListingImageView = null;
        target.imageQuantityLayout = null;
        target.imageItemCountTextView = null;
    }
}
