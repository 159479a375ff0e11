/*
 * Looks up each widget of a cancellable order row by id and stores it in the matching field of a
 * CancellableItemViewHolder, then nulls them all on unbind. Every lookup is required, so binding
 * throws if the layout lacks one of these ids or holds a view of another type; it never leaves a
 * null field.
 */
package in.zennobex.android.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.zennobex.android.R;
import in.zennobex.android.network.widget.NetworkImageView;

public class CancellableOrderItemsAdapter$CancellableItemViewHolder_ViewBinding implements Unbinder {
  public CancellableOrderItemsAdapter.CancellableItemViewHolder target;

  public CancellableOrderItemsAdapter$CancellableItemViewHolder_ViewBinding(CancellableOrderItemsAdapter.CancellableItemViewHolder target,
      View source) {
    this.target = target;

    target.cancellableItemCheckBox = Utils.findRequiredViewAsType(source, R.id.orderCancelItemCheckbox, "field 'cancellableItemCheckBox'", CheckBox.class);
    target.productImageView = Utils.findRequiredViewAsType(source, R.id.orderCancelItemImageView, "field 'productImageView'", NetworkImageView.class);
    target.productNameTextView = Utils.findRequiredViewAsType(source, R.id.orderCancelItemProductNameTextView, "field 'productNameTextView'", TextView.class);
    target.productSizeTextView = Utils.findRequiredViewAsType(source, R.id.orderCancelItemProductSizeTextView, "field 'productSizeTextView'", TextView.class);
    target.productQuantityTextView = Utils.findRequiredViewAsType(source, R.id.orderCancelItemProductQuantityTextView, "field 'productQuantityTextView'", TextView.class);
    target.productRefundTextView = Utils.findRequiredViewAsType(source, R.id.orderCancelItemProductRefundTextView, "field 'productRefundTextView'", TextView.class);
    target.partialQuantityTextView = Utils.findRequiredViewAsType(source, R.id.orderCancelItemProductPartialQuantityTextView, "field 'partialQuantityTextView'", TextView.class);
    target.partialCancelLayout = Utils.findRequiredViewAsType(source, R.id.orderCancelItemPartialQuantityLayout, "field 'partialCancelLayout'", LinearLayout.class);
    // The adapter later hangs position and checkbox tags on this container and on the checkbox
    // bound above.
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.orderCancelListItemLayoutContainer, "field 'layoutContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CancellableOrderItemsAdapter.CancellableItemViewHolder target = this.target;
    // A second unbind throws instead of passing silently, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its holder reference before clearing the fields, so it no longer keeps the
    // holder reachable.
    this.target = null;

    target.cancellableItemCheckBox = null;
    target.productImageView = null;
    target.productNameTextView = null;
    target.productSizeTextView = null;
    target.productQuantityTextView = null;
    target.productRefundTextView = null;
    target.partialQuantityTextView = null;
    target.partialCancelLayout = null;
    target.layoutContainer = null;
  }
}
