/*
 * Handles the remove-from-wishlist reply on the product detail page. A successful HTTP reply
 * decrements the shared wishlist counter, clears the wishlisted state and sends a removal
 * analytics event. Other replies and network errors show a retry snackbar.
 */
package in.zennobex.android.activity;

import in.zennobex.android.analytics.AnalyticsHelper;
import in.zennobex.android.api.response.ActionResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.common.util.StringUtils2;
import in.zennobex.android.components.toast.ToastUtils;
import in.zennobex.android.components.util.WishlistCounter;

import retrofit2.Response;

public final class WishlistRemoveCallback extends HSRetrofitCallback<ActionResponse> {
    
    public final ProductDetailPageActivityNew activity;
    
    public WishlistRemoveCallback(ProductDetailPageActivityNew productDetailPageActivityNew) {
        this.activity = productDetailPageActivityNew;
    }

    @Override
    public void onFailure(Throwable t) {
        ToastUtils.showSnackbarIfAllowed(activity.getApplicationContext(), 2, "Item not removed from Wishlist. Please try again.");
    }

    @Override
    public void onResponse(Response<ActionResponse> response) {
        if (response != null && response.isSuccessful()) {
            WishlistCounter.decrement();
            ProductDetailPageActivityNew.setWishListState(activity, false);
            // Availability is "Sold out" whenever a pin code was entered. Otherwise it is "Yes"
            // only for a quantity counter from 1 to 3 on a product not from upcoming, and empty in
            // every other case. For example, 2 gives "Yes", while 0 or 5 gives "".
            String availability = ProductDetailPageActivityNew.isPinCodeEntered(activity) ? "Sold out" : (ProductDetailPageActivityNew.getQtyCounter(activity) > 3 || ProductDetailPageActivityNew.getQtyCounter(activity) <= 0 || ProductDetailPageActivityNew.isFromUpcoming(activity)) ? "" : "Yes";
            String skuId = null;
            // The SKU id is reported only when a non-empty SKU was both selected and changed;
            // otherwise the event gets null.
            if (activity.selectedSku != null && StringUtils2.isNotEmpty(activity.selectedSku.skuId) && activity.skuSelected && activity.skuChanged) {
                skuId = activity.selectedSku.skuId;
            }
            AnalyticsHelper.getInstance().trackProductRemovedFromWishlist("Product details",
                    Integer.parseInt(activity.productDetail.id),
                    activity.productDetail.categoryName,
                    activity.productDetail.subcategoryName,
                    activity.productDetail.brandName,
                    availability,
                    skuId);
            return;
        }
        ToastUtils.showSnackbarIfAllowed(activity.getApplicationContext(), 2, "Item not removed from Wishlist. Please try again.");
    }
}
