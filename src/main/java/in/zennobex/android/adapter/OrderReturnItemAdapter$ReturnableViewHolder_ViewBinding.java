/*
 * Looks up eleven views of a returnable order row by id in the source view, one of them the app's
 * NetworkImageView. It casts each to its field's type and stores it on
 * OrderReturnItemAdapter.ReturnableViewHolder. unbind nulls the same eleven fields after clearing
 * the holder reference, so it may run only once per instance.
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

public class OrderReturnItemAdapter$ReturnableViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; null once unbind has run, which is what a repeated unbind detects.
   */
  public OrderReturnItemAdapter.ReturnableViewHolder target;

  public OrderReturnItemAdapter$ReturnableViewHolder_ViewBinding(
      OrderReturnItemAdapter.ReturnableViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, with the
    // quoted field name in the message, so the bound layout must contain all eleven ids.
    target.orderReturnLayoutContainer = Utils.findRequiredViewAsType(source, R.id.order_return_layout_container, "field 'orderReturnLayoutContainer'", LinearLayout.class);
    target.orderItemReturnCheckbox = Utils.findRequiredViewAsType(source, R.id.order_item_return_checkbox, "field 'orderItemReturnCheckbox'", CheckBox.class);
    target.checkboxClickView = Utils.findRequiredViewAsType(source, R.id.checkbox_click_view, "field 'checkboxClickView'", TextView.class);
    target.returnItemImageView = Utils.findRequiredViewAsType(source, R.id.return_item_image_view, "field 'returnItemImageView'", NetworkImageView.class);
    target.reasonForNoReturnLayout = Utils.findRequiredViewAsType(source, R.id.reason_for_no_return_layout, "field 'reasonForNoReturnLayout'", LinearLayout.class);
    target.returnItemReason = Utils.findRequiredViewAsType(source, R.id.return_item_reason, "field 'returnItemReason'", TextView.class);
    target.returnItemReasonLayout = Utils.findRequiredViewAsType(source, R.id.return_item_reason_layout, "field 'returnItemReasonLayout'", LinearLayout.class);
    target.returnItemRefundLayout = Utils.findRequiredViewAsType(source, R.id.return_item_refund_layout, "field 'returnItemRefundLayout'", LinearLayout.class);
    target.editReturnItemData = Utils.findRequiredViewAsType(source, R.id.edit_return_item_data, "field 'editReturnItemData'", TextView.class);
    target.returnItemSizeLayout = Utils.findRequiredViewAsType(source, R.id.return_item_size_layout, "field 'returnItemSizeLayout'", LinearLayout.class);
    // The field is named with Qty while the id uses quantity; the lookup goes by the id.
    target.returnItemQtyLayout = Utils.findRequiredViewAsType(source, R.id.return_item_quantity_layout, "field 'returnItemQtyLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderReturnItemAdapter.ReturnableViewHolder target = this.target;
    // The target is cleared before its fields, so a second unbind throws instead of nulling an
    // already-cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderReturnLayoutContainer = null;
    target.orderItemReturnCheckbox = null;
    target.checkboxClickView = null;
    target.returnItemImageView = null;
    target.reasonForNoReturnLayout = null;
    target.returnItemReason = null;
    target.returnItemReasonLayout = null;
    target.returnItemRefundLayout = null;
    target.editReturnItemData = null;
    target.returnItemSizeLayout = null;
    target.returnItemQtyLayout = null;
  }
}
