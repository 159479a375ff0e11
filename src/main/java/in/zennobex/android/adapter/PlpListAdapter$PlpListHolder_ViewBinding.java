/*
 * Connects every view field of PlpListAdapter.PlpListHolder to its view inside a row layout, and
 * later releases them. The constructor runs once per holder. It stores the holder as target, then
 * looks up each resource id under the given source view and assigns the result to the matching
 * field, so the holder is fully filled before the adapter touches it. unbind reverses this by
 * nulling the fields and the target reference. It can run only once per binding object, because
 * target doubles as the marker of whether the bindings are still live.
 */
package in.zennobex.android.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.network.widget.NetworkImageView;

public class PlpListAdapter$PlpListHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled. It becomes null in unbind, which is how a second unbind call is
     * detected.
     */
    public PlpListAdapter.PlpListHolder target;

    /**
     * source must be the row root that contains every id below, since each lookup is required.
     * Utils.findRequiredViewAsType throws IllegalStateException, naming the quoted field string,
     * if an id is missing or its view has another type.
     */
    public PlpListAdapter$PlpListHolder_ViewBinding(PlpListAdapter.PlpListHolder target, View source) {
        this.target = target;

        // Most left-cell ids have no suffix and the matching right-cell ids end in 1
        // (item_rest_qty versus item_rest_qty1). A new per-cell field therefore needs both
        // variants, in the layout and here.
        target.mGridLeft = Utils.findRequiredViewAsType(source, R.id.grid_left, "field 'mGridLeft'", FrameLayout.class);
        target.mGridRight = Utils.findRequiredViewAsType(source, R.id.grid_right, "field 'mGridRight'", FrameLayout.class);
        target.mRecommendedLayout = Utils.findRequiredViewAsType(source, R.id.recommendedGroupLayout, "field 'mRecommendedLayout'", RelativeLayout.class);
        target.mGridLeftRestQty = Utils.findRequiredViewAsType(source, R.id.item_rest_qty, "field 'mGridLeftRestQty'", TextView.class);
        target.mGridLeftTimeLeft = Utils.findRequiredViewAsType(source, R.id.item_time_left, "field 'mGridLeftTimeLeft'", TextView.class);
        target.mGridLeftProductIcon = Utils.findRequiredViewAsType(source, R.id.productIcon, "field 'mGridLeftProductIcon'", NetworkImageView.class);
        target.mGridLeftProductName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'mGridLeftProductName'", TextView.class);
        target.mGridLeftImageContainer = Utils.findRequiredViewAsType(source, R.id.leftImageContainer, "field 'mGridLeftImageContainer'", RelativeLayout.class);
        target.mGridLeftSoldOutStamp = Utils.findRequiredViewAsType(source, R.id.sold_out_icon, "field 'mGridLeftSoldOutStamp'", ImageView.class);
        target.mGridLeftPreOrderIcon = Utils.findRequiredViewAsType(source, R.id.preOrderIcon, "field 'mGridLeftPreOrderIcon'", ImageView.class);
        target.mGridRightRestQty = Utils.findRequiredViewAsType(source, R.id.item_rest_qty1, "field 'mGridRightRestQty'", TextView.class);
        target.mGridRightTimeLeft = Utils.findRequiredViewAsType(source, R.id.item_time_left1, "field 'mGridRightTimeLeft'", TextView.class);
        target.mGridRightProductIcon = Utils.findRequiredViewAsType(source, R.id.productIcon1, "field 'mGridRightProductIcon'", NetworkImageView.class);
        target.mGridRightProductName = Utils.findRequiredViewAsType(source, R.id.productName1, "field 'mGridRightProductName'", TextView.class);
        target.plpLeftItemPriceContainer = Utils.findRequiredViewAsType(source, R.id.plp_left_item_price_container, "field 'plpLeftItemPriceContainer'", LinearLayout.class);
        target.plpRightItemPriceContainer = Utils.findRequiredViewAsType(source, R.id.plp_right_item_price_container, "field 'plpRightItemPriceContainer'", LinearLayout.class);
        target.plpLeftItemRetailPrice = Utils.findRequiredViewAsType(source, R.id.plp_left_item_retail_price, "field 'plpLeftItemRetailPrice'", CustomTextView.class);
        target.regularLeftPriceContainer = Utils.findRequiredViewAsType(source, R.id.regularLeftPriceContainer, "field 'regularLeftPriceContainer'", LinearLayout.class);
        target.plpLeftItemRegularPrice = Utils.findRequiredViewAsType(source, R.id.plp_left_item_regularPrice, "field 'plpLeftItemRegularPrice'", CustomTextView.class);
        target.plpLeftItemProductDiscount = Utils.findRequiredViewAsType(source, R.id.plp_left_item_productDiscount, "field 'plpLeftItemProductDiscount'", CustomTextView.class);
        target.plpRightItemRetailPrice = Utils.findRequiredViewAsType(source, R.id.plp_right_item_retail_price, "field 'plpRightItemRetailPrice'", CustomTextView.class);
        target.regularRightPriceContainer = Utils.findRequiredViewAsType(source, R.id.regularRightPriceContainer, "field 'regularRightPriceContainer'", LinearLayout.class);
        target.plpRightItemRegularPrice = Utils.findRequiredViewAsType(source, R.id.plp_right_item_regularPrice, "field 'plpRightItemRegularPrice'", CustomTextView.class);
        target.plpRightItemProductDiscount = Utils.findRequiredViewAsType(source, R.id.plp_right_item_productDiscount, "field 'plpRightItemProductDiscount'", CustomTextView.class);
        target.mGridRightsoldOutStamp = Utils.findRequiredViewAsType(source, R.id.sold_out_icon1, "field 'mGridRightsoldOutStamp'", ImageView.class);
        target.mGridRightPreOrderIcon = Utils.findRequiredViewAsType(source, R.id.preOrderIcon1, "field 'mGridRightPreOrderIcon'", ImageView.class);
        target.mGridRightImageContainer = Utils.findRequiredViewAsType(source, R.id.rightImageContainer, "field 'mGridRightImageContainer'", RelativeLayout.class);
        target.mGridLeftProductBrandContainer = Utils.findRequiredViewAsType(source, R.id.product_brand_container, "field 'mGridLeftProductBrandContainer'", LinearLayout.class);
        target.mGridRightProductBrandContainer = Utils.findRequiredViewAsType(source, R.id.product_brand_container1, "field 'mGridRightProductBrandContainer'", LinearLayout.class);
        // The dividers are declared as plain View, so the untyped lookup is enough and no type
        // check is made.
        target.mTopDivider = Utils.findRequiredView(source, R.id.topDivider, "field 'mTopDivider'");
        target.mBottomDivider = Utils.findRequiredView(source, R.id.bottomDivider, "field 'mBottomDivider'");
        // The recommended-banner views share this row layout with the grid cells. All of them are
        // bound for every row, and the adapter hides whichever part a group does not use.
        target.mBrandName = Utils.findRequiredViewAsType(source, R.id.banner_name, "field 'mBrandName'", TextView.class);
        target.mRecommendedBannerImage = Utils.findRequiredViewAsType(source, R.id.banner_image, "field 'mRecommendedBannerImage'", NetworkImageView.class);
        target.mBottomPadding = Utils.findRequiredViewAsType(source, R.id.bottomPadding, "field 'mBottomPadding'", LinearLayout.class);
        target.mItemPlp = Utils.findRequiredViewAsType(source, R.id.item_plp, "field 'mItemPlp'", TextView.class);
        target.wishListIconLeft = Utils.findRequiredViewAsType(source, R.id.wish_list_icon_left, "field 'wishListIconLeft'", ImageView.class);
        target.wishListIconLayoutLeft = Utils.findRequiredViewAsType(source, R.id.wish_list_icon_layout_left, "field 'wishListIconLayoutLeft'", LinearLayout.class);
        target.wishListIconRight = Utils.findRequiredViewAsType(source, R.id.wish_list_icon_right, "field 'wishListIconRight'", ImageView.class);
        // The wishlist icon and its wrapping layout are bound separately. The adapter sets the
        // drawable and tint on the icon but attaches the click listener to the layout.
        target.wishListIconLayoutRight = Utils.findRequiredViewAsType(source, R.id.wish_list_icon_layout_right, "field 'wishListIconLayoutRight'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Reading target into a local and clearing the field before nulling the views makes the
        // method one-shot. A repeated call sees null and throws instead of silently doing nothing.
        PlpListAdapter.PlpListHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the inflated row be garbage collected even while the
        // holder object itself is still reachable.
        target.mGridLeft = null;
        target.mGridRight = null;
        target.mRecommendedLayout = null;
        target.mGridLeftRestQty = null;
        target.mGridLeftTimeLeft = null;
        target.mGridLeftProductIcon = null;
        target.mGridLeftProductName = null;
        target.mGridLeftImageContainer = null;
        target.mGridLeftSoldOutStamp = null;
        target.mGridLeftPreOrderIcon = null;
        target.mGridRightRestQty = null;
        target.mGridRightTimeLeft = null;
        target.mGridRightProductIcon = null;
        target.mGridRightProductName = null;
        target.plpLeftItemPriceContainer = null;
        target.plpRightItemPriceContainer = null;
        target.plpLeftItemRetailPrice = null;
        target.regularLeftPriceContainer = null;
        target.plpLeftItemRegularPrice = null;
        target.plpLeftItemProductDiscount = null;
        target.plpRightItemRetailPrice = null;
        target.regularRightPriceContainer = null;
        target.plpRightItemRegularPrice = null;
        target.plpRightItemProductDiscount = null;
        target.mGridRightsoldOutStamp = null;
        target.mGridRightPreOrderIcon = null;
        target.mGridRightImageContainer = null;
        target.mGridLeftProductBrandContainer = null;
        target.mGridRightProductBrandContainer = null;
        target.mTopDivider = null;
        target.mBottomDivider = null;
        target.mBrandName = null;
        target.mRecommendedBannerImage = null;
        target.mBottomPadding = null;
        target.wishListIconLeft = null;
        target.wishListIconLayoutLeft = null;
        target.wishListIconRight = null;
        target.wishListIconLayoutRight = null;
    }
}
