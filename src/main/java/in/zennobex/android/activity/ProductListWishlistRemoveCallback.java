/*
 * Retrofit callback for a wishlist removal started from the listing page. On success it clears the
 * wishlisted state of the product's grid cell through the page adapter, decrements the shared
 * wishlist counter and records an analytics event. On a failure or an unsuccessful response it
 * shows a retry snackbar instead. The constructor captures everything the response handling needs,
 * because the callback runs later.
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
 * Handles removing a product from the wishlist on the listing page.
 */
public final class ProductListWishlistRemoveCallback extends HSRetrofitCallback<ActionResponse> {
    /**
     * position, index and isLeft are passed unchanged to updateWishlistState to pick out the cell
     * to update.
     */
    public final int index;
    public final int position;
    public final boolean isLeft;
    public final ProductListPageActivity activity;
    public final ProductPlp product;

    public ProductListWishlistRemoveCallback(ProductListPageActivity activity, int position, int index, boolean isLeft, ProductPlp product) {
        this.activity = activity;
        this.position = position;
        this.index = index;
        this.isLeft = isLeft;
        this.product = product;
    }

    @Override
    public final void onFailure(Throwable t) {
        // Covers network or conversion failures; the adapter state and the counter are left as
        // they were.
        ToastUtils.showSnackbarIfAllowed(activity.getApplicationContext(), 2,
                "Item not removed from Wishlist. Please try again.");
    }

    @Override
    public final void onResponse(Response<ActionResponse> response) {
        if (response != null && response.isSuccessful()) {
            // The product's wishlistId is passed along with false, which marks the item as no
            // longer wishlisted.
            ProductListPageActivity.getProductAdapter(activity).updateWishlistState(
                    position, index, product.wishlistId, false, isLeft);

            // Counts as an active sale only when a sale plan exists and is not upcoming.
            boolean isSalePlan = ProductListPageActivity.getSalePlan(activity) != null && !ProductListPageActivity.getSalePlan(activity).isUpcoming;
            // "Yes" only for 1 to 3 units left outside an active sale; for example, quantity 2
            // gives "Yes", while 0 or 4 gives "".
            String isHurry = product.quantity <= 3 && product.quantity > 0 && !isSalePlan ? "Yes" : "";

            // Decremented only after a successful response, so failed removals leave the count
            // unchanged.
            WishlistCounter.INSTANCE.decrement();
            // The screen name is fixed as "Search Plp", and the last argument is always null.
            AnalyticsHelper.getInstance().trackProductRemovedFromWishlist(
                    "Search Plp", product.id,
                    product.categoryName, product.subCategoryName,
                    product.brandName, isHurry, null);
        } else {
            // Reached for a null response or a non-2xx status; it shows the same message as
            // onFailure.
            ToastUtils.showSnackbarIfAllowed(activity.getApplicationContext(), 2,
                    "Item not removed from Wishlist. Please try again.");
        }
    }
}
