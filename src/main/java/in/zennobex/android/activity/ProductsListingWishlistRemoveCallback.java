/*
 * Handles the server reply to a wishlist remove made from the product listing screen. On a
 * successful HTTP reply it clears the wishlist flag of the captured adapter row, lowers the shared
 * WishlistCounter and sends a remove event whose low-inventory field depends on stock and the
 * screen's sale plan. Otherwise it shows a retry snackbar. Unlike the add reply, the body is never
 * read, so success depends only on the HTTP status.
 */
package in.zennobex.android.activity;

import in.zennobex.android.analytics.AnalyticsHelper;
import in.zennobex.android.api.model.ProductPlp;
import in.zennobex.android.api.response.ActionResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.components.toast.ToastUtils;
import in.zennobex.android.components.util.WishlistCounter;

import retrofit2.Response;

/**
 * Callback for removing a product from the wishlist at the given adapter position.
 */
public final class ProductsListingWishlistRemoveCallback extends HSRetrofitCallback<ActionResponse> {

    public final ProductsListingActivity activity;
    /**
     * Adapter row captured when the remove was requested; the reply updates that index as given.
     */
    public final int position;
    public final ProductPlp product;

    public ProductsListingWishlistRemoveCallback(ProductsListingActivity activity, int position, ProductPlp product) {
        this.activity = activity;
        this.position = position;
        this.product = product;
    }

    @Override
    public void onFailure(Throwable t) {
        ToastUtils.showSnackbarIfAllowed(activity.getApplicationContext(), 2,
                "Item not removed from Wishlist. Please try again.");
    }

    @Override
    public void onResponse(Response<ActionResponse> response) {
        if (response != null && response.isSuccessful()) {
            // Resets the item to not wishlisted, with 0 as its wishlist item id.
            activity.adapter.updateWishlistState(position, 0, false);
            // Lowered only on this success path, mirroring the increment done by the add callback.
            WishlistCounter.INSTANCE.decrement();

            // The sale plan counts as live only when it exists and is not upcoming.
            boolean isSalePlanLive = ProductsListingActivity.getSalePlanDetail(activity) != null && !ProductsListingActivity.getSalePlanDetail(activity).isUpcoming;

            String lowInventoryLabel;
            // Low inventory means a quantity of 1 to 3 while the sale plan is not live; for
            // example, a quantity of 3 gives "Yes" and a quantity of 0 gives "".
            if (product.quantity <= 3 && product.quantity > 0 && !isSalePlanLive) {
                lowInventoryLabel = "Yes";
            } else {
                lowInventoryLabel = "";
            }

            AnalyticsHelper analyticsHelper = AnalyticsHelper.getInstance();
            // The source screen is sent as a fixed label, and the last field is always null.
            analyticsHelper
                    .trackProductRemovedFromWishlist("Boutique Plp", product.id, product.categoryName,
                            product.subCategoryName, product.brandName, lowInventoryLabel, null);
        } else {
            ToastUtils.showSnackbarIfAllowed(activity.getApplicationContext(), 2,
                    "Item not removed from Wishlist. Please try again.");
        }
    }
}
