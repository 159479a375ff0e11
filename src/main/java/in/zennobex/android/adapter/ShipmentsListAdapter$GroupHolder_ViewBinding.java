/*
 * Connects the shipment header holder's ten view fields to views looked up by ID in the inflated
 * header layout, and releases them through unbind. The constructor must run before the holder is
 * used, and unbind can run only once per binding.
 */
package in.zennobex.android.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.zennobex.android.R;

public class ShipmentsListAdapter$GroupHolder_ViewBinding implements Unbinder {
    /**
     * The holder under binding; it is null once unbind has run.
     */
    public ShipmentsListAdapter.GroupHolder target;

    /**
     * All lookups are required. A missing ID, or a view of another class, throws
     * IllegalStateException naming the field, so the header layout must define each of these IDs.
     */
    public ShipmentsListAdapter$GroupHolder_ViewBinding(ShipmentsListAdapter.GroupHolder target, View source) {
        this.target = target;

        target.orderDetailsShipmentNumberView = Utils.findRequiredViewAsType(source, R.id.orderDetailsShipmentNumberTextView, "field 'orderDetailsShipmentNumberView'", TextView.class);
        target.totalPriceTextView = Utils.findRequiredViewAsType(source, R.id.totalPriceTextView, "field 'totalPriceTextView'", TextView.class);
        target.orderDetailsShipmentItemsView = Utils.findRequiredViewAsType(source, R.id.orderDetailsShipmentItemsTextView, "field 'orderDetailsShipmentItemsView'", TextView.class);
        target.orderDetailsDeliveryMessageView = Utils.findRequiredViewAsType(source, R.id.orderDetailsShipmentDeliveryMessageTextView, "field 'orderDetailsDeliveryMessageView'", TextView.class);
        target.textInHand = Utils.findRequiredViewAsType(source, R.id.text_in_hand, "field 'textInHand'", TextView.class);
        target.textInHandLayout = Utils.findRequiredViewAsType(source, R.id.text_in_hand_layout, "field 'textInHandLayout'", LinearLayout.class);
        // shadowView and topShadowView are bound as TextView, so the views with those IDs must be
        // TextViews or the cast check fails.
        target.shadowView = Utils.findRequiredViewAsType(source, R.id.shadow_view, "field 'shadowView'", TextView.class);
        target.topShadowView = Utils.findRequiredViewAsType(source, R.id.top_shadow_view, "field 'topShadowView'", TextView.class);
        target.orderDetailsShipmentRefundBlock = Utils.findRequiredViewAsType(source, R.id.orderDetailsShipmentRefundBlock, "field 'orderDetailsShipmentRefundBlock'", LinearLayout.class);
        target.orderDetailsShipmentRefundTextView = Utils.findRequiredViewAsType(source, R.id.orderDetailsShipmentRefundTextView, "field 'orderDetailsShipmentRefundTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copying target to a local and clearing the field before nulling makes a repeated call
        // hit the null check and throw.
        ShipmentsListAdapter.GroupHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.orderDetailsShipmentNumberView = null;
        target.totalPriceTextView = null;
        target.orderDetailsShipmentItemsView = null;
        target.orderDetailsDeliveryMessageView = null;
        target.textInHand = null;
        target.textInHandLayout = null;
        target.shadowView = null;
        target.orderDetailsShipmentRefundBlock = null;
        target.orderDetailsShipmentRefundTextView = null;
    }
}
