/*
 * Handles the add-to-wishlist reply for a product list tile. A successful reply with a body marks
 * the tile as wishlisted in the adapter, bumps the shared counter, records the tile type and sends
 * an analytics event. Any other reply, or a network error, shows a "not done" snackbar.
 */
package in.zennobex.android.activity;

import in.zennobex.android.R;
import in.zennobex.android.abtest.AbTestHelper;
import in.zennobex.android.analytics.AnalyticsHelper;
import in.zennobex.android.api.model.ProductPlp;
import in.zennobex.android.api.response.WishListResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.components.toast.ToastUtils;
import in.zennobex.android.components.util.WishlistCounter;
import in.zennobex.android.db.AppPreferences;

import retrofit2.Response;

/**
 * Handles an add-to-wishlist result from the product list.
 */
public final class PlpWishlistCallback extends HSRetrofitCallback<WishListResponse> {

    public final ProductListPageActivity activity;
    /**
     * Passed with position and isLeft to the adapter's updateWishlistState to locate the tile.
     */
    public final int index;
    public final int position;
    public final boolean isLeft;
    public final ProductPlp plp;

    public PlpWishlistCallback(ProductListPageActivity activity, int position, int index, boolean isLeft, ProductPlp plp) {
        this.activity = activity;
        this.position = position;
        this.index = index;
        this.isLeft = isLeft;
        this.plp = plp;
    }

    @Override
    public void onFailure(Throwable t) {
        ToastUtils.showSnackbarIfAllowed(activity.getApplicationContext(), 2, activity.getString(R.string.wishlist_not_done));
    }

    @Override
    public void onResponse(Response<WishListResponse> response) {
        if (response != null && (response.body() != null && response.isSuccessful())) {
            // The label starts as the listing title. A search launch replaces it with the search
            // term, or the search title when there is no term, and a "moments" source overrides
            // both with "Reco".
            String pageLabel = activity.getString(R.string.product_listing);
            if (activity.getIntent().getBooleanExtra("IS_FROM_SEARCH", false)) {
                pageLabel = ProductListPageActivity.getSearchTerm(activity) != null ? ProductListPageActivity.getSearchTerm(activity) : activity.getString(R.string.searchTitle);
            }
            if ("moments".equalsIgnoreCase(ProductListPageActivity.getSourceType(activity))) {
                pageLabel = "Reco";
            }
            // Case-insensitive mapping: the search deep link label gives the search results name,
            // the listing label gives the listing title, "Reco" gives "Similar products", and
            // anything else gives the activity's screen name.
            String screenName = pageLabel.equalsIgnoreCase(activity.getResources().getString(R.string.deepLinkSearchPage)) ? activity.getString(R.string.segment_search_results) : pageLabel.equalsIgnoreCase(activity.getResources().getString(R.string.product_listing)) ? ProductListPageActivity.getListingTitle(activity) : pageLabel.equalsIgnoreCase("Reco") ? "Similar products" : activity.getScreenName();
            ProductListPageActivity.getProductAdapter(activity).updateWishlistState(position, index, response.body().wishlistItemId, true, isLeft);
            WishlistCounter.increment();
            // An index of 0 or less gives "PLP", an index inside the list gives that collection's
            // name, and an index past the end gives "". For example, with 5 collections, index 2
            // gives the third name and index 7 gives "".
            String collectionName = ProductListPageActivity.getSelectedCollectionIndex(activity) > 0
                    ? ProductListPageActivity.getCollectionsAdapter(activity).getCollections().size() > ProductListPageActivity.getSelectedCollectionIndex(activity)
                    ? ProductListPageActivity.getCollectionsAdapter(activity).getCollections().get(ProductListPageActivity.getSelectedCollectionIndex(activity))
                    .getCollectionName() : "" : "PLP";
            if (plp.isXLTile) {
                ProductListPageActivity.setTileType(activity, "XL");
            } else {
                ProductListPageActivity.setTileType(activity, "Normal");
            }
            // Presale and sale flags are ints sent as booleans, true only for 1. The collections
            // flag is on only when the A/B test enables PLP collections and this is not a special
            // listing.
            AnalyticsHelper.getInstance().trackProductAddedToWishlist(screenName, plp.id, plp.sku, plp.retailPrice, plp.regularPrice, null, 0, 0.0, null, 0, plp.name, plp.categoryName,
                    plp.subCategoryName, plp.productTypeName, plp.brandName, null, 0, 0, plp.isPresale == 1, plp.onSale == 1, null, null, null, null, null,
                    plp.merchType, null, 0, null, AppPreferences.getAtcUserType(), 0, false, "Wishlist button", plp.largeImg, null, null, null, null, null,
                    null, AbTestHelper.isPlpCollectionsEnabled() && !ProductListPageActivity.isSpecialListing(activity), collectionName, null, ProductListPageActivity.getSourceScreen(activity));
        } else {
            ToastUtils.showSnackbarIfAllowed(activity.getApplicationContext(), 2, activity.getString(R.string.wishlist_not_done));
        }
    }
}
