/*
 * Connects each view field of a shipment product row holder to a view found by ID in the row's
 * inflated layout, and later releases those references. The constructor runs once per holder. It
 * looks up every ID in source and writes each result straight into the holder's public fields.
 * unbind then drops the holder reference and sets the listed fields back to null. The holder's
 * fields are usable only between these two calls, and unbind can run at most once per binding
 * instance.
 */
package in.zennobex.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.network.widget.NetworkImageView;

public class ShipmentsListAdapter$ChildHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled. It stays set until unbind clears it, and a null value marks the
     * binding as already released.
     */
    public ShipmentsListAdapter.ChildHolder target;

    /**
     * Each lookup searches source by resource ID and casts the result to the given class. If an ID
     * is absent, or the view found is not of that class, the ButterKnife helper throws
     * IllegalStateException with the quoted field description in its message. Every ID listed here
     * must therefore exist in the layout passed as source.
     */
    public ShipmentsListAdapter$ChildHolder_ViewBinding(ShipmentsListAdapter.ChildHolder target, View source) {
        this.target = target;

        // Lookups run top to bottom and assign as they go, so a failure part-way leaves the
        // earlier fields set and the later ones at their previous values.
        target.productImageView = Utils.findRequiredViewAsType(source, R.id.orderDetailsShipmentProductImageView, "field 'productImageView'", NetworkImageView.class);
        target.orderDetailsShipmentImageStatusLayout = Utils.findRequiredViewAsType(source, R.id.orderDetailsShipmentImageStatusLayout, "field 'orderDetailsShipmentImageStatusLayout'", LinearLayout.class);
        target.orderDetailsShipmentImageStatusTextView = Utils.findRequiredViewAsType(source, R.id.orderDetailsShipmentImageStatusTextView, "field 'orderDetailsShipmentImageStatusTextView'", CustomTextView.class);
        target.brandNameView = Utils.findRequiredViewAsType(source, R.id.orderDetailsShipmentBrandNameTextView, "field 'brandNameView'", TextView.class);
        target.productNameView = Utils.findRequiredViewAsType(source, R.id.orderDetailsShipmentProductNameTextView, "field 'productNameView'", TextView.class);
        target.orderDetailsShipmentProductSizeLayout = Utils.findRequiredViewAsType(source, R.id.orderDetailsShipmentProductSizeLayout, "field 'orderDetailsShipmentProductSizeLayout'", LinearLayout.class);
        target.productSizeView = Utils.findRequiredViewAsType(source, R.id.orderDetailsShipmentProductSizeTextView, "field 'productSizeView'", TextView.class);
        target.orderDetailsShipmentProductQuantityLayout = Utils.findRequiredViewAsType(source, R.id.orderDetailsShipmentProductQuantityLayout, "field 'orderDetailsShipmentProductQuantityLayout'", LinearLayout.class);
        target.productQuantityView = Utils.findRequiredViewAsType(source, R.id.orderDetailsShipmentProductQuantityTextView, "field 'productQuantityView'", TextView.class);
        target.productRetailPriceView = Utils.findRequiredViewAsType(source, R.id.orderDetailsShipmentProductRetailPriceTextView, "field 'productRetailPriceView'", TextView.class);
        target.orderDetailsShipmentProductRegularPriceTextView = Utils.findRequiredViewAsType(source, R.id.orderDetailsShipmentProductRegularPriceTextView, "field 'orderDetailsShipmentProductRegularPriceTextView'", TextView.class);
        // IDs need not match field names: delivery_status_layout fills
        // productOrderStatusTextViewLayout and delivery_status fills productOrderStatusTextView.
        target.productOrderStatusTextViewLayout = Utils.findRequiredViewAsType(source, R.id.delivery_status_layout, "field 'productOrderStatusTextViewLayout'", LinearLayout.class);
        target.productOrderStatusTextView = Utils.findRequiredViewAsType(source, R.id.delivery_status, "field 'productOrderStatusTextView'", TextView.class);
        target.deliveryStatusIcon = Utils.findRequiredViewAsType(source, R.id.delivery_status_icon, "field 'deliveryStatusIcon'", ImageView.class);
        // findRequiredView skips the cast and returns a plain View, matching fields declared as
        // View rather than a widget subtype. The same missing-ID check still applies.
        target.productCancelOverlayView = Utils.findRequiredView(source, R.id.orderDetailsProductCancelOverlayView, "field 'productCancelOverlayView'");
        target.shipmentLayout = Utils.findRequiredViewAsType(source, R.id.orderDetailsShipmentLayout, "field 'shipmentLayout'", RelativeLayout.class);
        target.productContainerLayout = Utils.findRequiredViewAsType(source, R.id.orderDetailsProductContainerLayout, "field 'productContainerLayout'", LinearLayout.class);
        target.trackButton = Utils.findRequiredViewAsType(source, R.id.track_button, "field 'trackButton'", LinearLayout.class);
        target.trackText = Utils.findRequiredViewAsType(source, R.id.track_text, "field 'trackText'", TextView.class);
        target.returnCancelLayout = Utils.findRequiredViewAsType(source, R.id.return_cancel_layout, "field 'returnCancelLayout'", LinearLayout.class);
        target.returnCancel = Utils.findRequiredViewAsType(source, R.id.return_cancel, "field 'returnCancel'", TextView.class);
        target.totalPriceLayout = Utils.findRequiredViewAsType(source, R.id.total_price_layout, "field 'totalPriceLayout'", LinearLayout.class);
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
        target.deliveryStatusIconLayout = Utils.findRequiredViewAsType(source, R.id.delivery_status_icon_layout, "field 'deliveryStatusIconLayout'", LinearLayout.class);
        target.priceAfterDiscountLayout = Utils.findRequiredViewAsType(source, R.id.price_after_discount_layout, "field 'priceAfterDiscountLayout'", LinearLayout.class);
        target.regularPriceLayout = Utils.findRequiredViewAsType(source, R.id.regular_price_layout, "field 'regularPriceLayout'", LinearLayout.class);
        target.itemSeparator = Utils.findRequiredView(source, R.id.item_separator, "field 'itemSeparator'");
        target.shipmentChildCardView = Utils.findRequiredViewAsType(source, R.id.shipment_child_card_view, "field 'shipmentChildCardView'", CardView.class);
        // customRatingBar is bound as a RecyclerView, not a rating widget, so the view with this
        // ID must be a RecyclerView or the cast check throws.
        target.customRatingBar = Utils.findRequiredViewAsType(source, R.id.custom_rating_bar, "field 'customRatingBar'", RecyclerView.class);
        target.customRatingBarLayout = Utils.findRequiredViewAsType(source, R.id.custom_rating_bar_container, "field 'customRatingBarLayout'", LinearLayout.class);
        target.containerPrrTrack = Utils.findRequiredViewAsType(source, R.id.container_prr_track, "field 'containerPrrTrack'", LinearLayout.class);
        target.itemStatusTagLayout = Utils.findRequiredViewAsType(source, R.id.itemStatusTagLayout, "field 'itemStatusTagLayout'", LinearLayout.class);
        target.itemStatusTagRecyclerView = Utils.findRequiredViewAsType(source, R.id.itemStatusTagRecyclerView, "field 'itemStatusTagRecyclerView'", RecyclerView.class);
        target.itemLevelMessageLayout = Utils.findRequiredViewAsType(source, R.id.itemLevelMessageLayout, "field 'itemLevelMessageLayout'", LinearLayout.class);
        target.itemLevelMessageTextView = Utils.findRequiredViewAsType(source, R.id.itemLevelMessageTextView, "field 'itemLevelMessageTextView'", CustomTextView.class);
        target.returnExchangeLayout = Utils.findRequiredViewAsType(source, R.id.return_exchange_layout, "field 'returnExchangeLayout'", LinearLayout.class);
        target.returnActionTextView = Utils.findRequiredViewAsType(source, R.id.return_action_textview, "field 'returnActionTextView'", CustomTextView.class);
        target.exchangeActionTextView = Utils.findRequiredViewAsType(source, R.id.exchange_action_textview, "field 'exchangeActionTextView'", CustomTextView.class);
    }

    /**
     * Releases the view references so the holder no longer points into the row's view tree.
     */
    @Override
    public void unbind() {
        // Target is read into a local and the field is cleared before any holder field is touched.
        // A second call therefore finds null and throws IllegalStateException instead of running
        // again.
        ShipmentsListAdapter.ChildHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments, any code that still reads one of the listed fields through the
        // holder gets null and throws NullPointerException on use.
        target.productImageView = null;
        target.orderDetailsShipmentImageStatusLayout = null;
        target.brandNameView = null;
        target.productNameView = null;
        target.orderDetailsShipmentProductSizeLayout = null;
        target.productSizeView = null;
        target.orderDetailsShipmentProductQuantityLayout = null;
        target.productQuantityView = null;
        target.productRetailPriceView = null;
        target.orderDetailsShipmentProductRegularPriceTextView = null;
        target.productOrderStatusTextViewLayout = null;
        target.productOrderStatusTextView = null;
        target.deliveryStatusIcon = null;
        target.productCancelOverlayView = null;
        target.trackButton = null;
        target.returnCancelLayout = null;
        target.returnCancel = null;
        target.divider = null;
        target.deliveryStatusIconLayout = null;
        target.priceAfterDiscountLayout = null;
        target.regularPriceLayout = null;
        target.itemSeparator = null;
        target.customRatingBar = null;
        target.customRatingBarLayout = null;
        target.itemStatusTagLayout = null;
        target.itemStatusTagRecyclerView = null;
        target.itemLevelMessageLayout = null;
        target.itemLevelMessageTextView = null;
        target.returnExchangeLayout = null;
        target.returnActionTextView = null;
        target.exchangeActionTextView = null;
    }
}
