/*
 * Handles the server reply to a wishlist add made from the product listing screen. The activity,
 * adapter position and product are captured at construction, so the reply updates the same row
 * that was tapped. A usable reply flags that row as wishlisted with the returned item id, bumps
 * the shared WishlistCounter and sends an add event to AnalyticsHelper. A failed call or unusable
 * reply only shows the not-done snackbar and leaves the row and the counter unchanged.
 */
package in.zennobex.android.activity;

import in.zennobex.android.R;
import in.zennobex.android.analytics.AnalyticsHelper;
import in.zennobex.android.api.model.ProductPlp;
import in.zennobex.android.api.response.WishListResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.components.toast.ToastUtils;
import in.zennobex.android.components.util.WishlistCounter;

import retrofit2.Response;

/**
 * Callback for adding a product to the wishlist at the given adapter position.
 */
public final class ProductsListingWishlistAddCallback extends HSRetrofitCallback<WishListResponse> {

    /**
     * Kept so the callback can reach the adapter, the string resources and the sale plan details
     * of the screen that made the request.
     */
    public final ProductsListingActivity activity;
    /**
     * Adapter row to update; it is used as given, so it must still point at the same product when
     * the reply arrives.
     */
    public final int position;
    public final ProductPlp product;

    public ProductsListingWishlistAddCallback(ProductsListingActivity activity, int position, ProductPlp product) {
        this.activity = activity;
        this.position = position;
        this.product = product;
    }

    @Override public void onFailure(Throwable t) {
        // Snackbar type 2 is used for both failure paths.
        ToastUtils
                .showSnackbarIfAllowed(activity.getApplicationContext(),
                        2, activity.getString(R.string.wishlist_not_done));
    }

    @Override public void onResponse(Response<WishListResponse> response) {
        // body() is checked before it is dereferenced below, so a successful response with an
        // empty body is treated as a failure.
        if (response == null || response.body() == null || !response.isSuccessful()) {
            ToastUtils.showSnackbarIfAllowed(activity.getApplicationContext(),
                    2, activity.getString(R.string.wishlist_not_done));
            return;
        }

        // The item is marked as wishlisted together with the server's item id, which is presumably
        // kept so it can be removed later.
        activity.adapter.updateWishlistState(position, response.body().wishlistItemId, true);
        // Counted only after the row is updated, so in this callback the counter moves once per
        // successful add and never on failure.
        WishlistCounter.INSTANCE.increment();

        // The booleans are computed with 1 == flag, so only the value 1 counts as presale or on
        // sale.
        AnalyticsHelper.getInstance()
                .trackProductAddedToWishlist(ProductsListingActivity.getSalePlanDetail(activity).name,
                        product.id, product.sku, product.retailPrice, product.regularPrice, null, 0, 0.0, null,
                        0, product.name, product.categoryName, product.subCategoryName,
                        product.productTypeName, product.brandName, null, 0, 0, 1 == product.isPresale,
                        1 == product.onSale, null, null, null, null, null,
                        product.merchType, null, 0, null, null, 0,
                        false, "Wishlist button", product.largeImg, null, null, null,
                        null, null, null, false, "", null,
                        ProductsListingActivity.getSourceTileType(activity));
    }
}
