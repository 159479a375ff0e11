/*
 * Updates the favorite icons on ProductsListingActivity after a brand follow request. A "success"
 * action shows the hollow icon, hides the filled one and sends a brand-follow analytics event with
 * the flag false. Any other action shows the filled icon, and a missing body or non-2xx reply
 * hides both. A transport failure leaves the icons as they are.
 */
package in.zennobex.android.activity;

import android.view.View;

import in.zennobex.android.analytics.AnalyticsHelper;
import in.zennobex.android.api.response.ActionResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;

import retrofit2.Response;

public final class ProductsListingActionCallback extends HSRetrofitCallback<ActionResponse> {
    public final ProductsListingActivity activity;

    public ProductsListingActionCallback(ProductsListingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Response<ActionResponse> response) {
        ProductsListingActivity screen = activity;
        if (response != null && response.body() != null && response.isSuccessful()) {
            // Case is ignored, so "SUCCESS" counts as well.
            if (response.body().action.equalsIgnoreCase("success")) {
                ProductsListingActivity.getFavoriteFilledIcon(screen).setVisibility(View.GONE);
                ProductsListingActivity.getFavoriteHollowIcon(screen).setVisibility(View.VISIBLE);
                // The sale plan's name is passed twice, as the first and the last argument.
                AnalyticsHelper.getInstance().trackBrandFollow(ProductsListingActivity.getSalePlanDetail(screen).name, ProductsListingActivity.getSalePlanDetail(screen).id, ProductsListingActivity.getBoutiqueBrandName(screen), false, ProductsListingActivity.getSalePlanDetail(screen).name);
            } else {
                ProductsListingActivity.getFavoriteFilledIcon(screen).setVisibility(View.VISIBLE);
                ProductsListingActivity.getFavoriteHollowIcon(screen).setVisibility(View.GONE);
            }
        } else {
            // With both icons hidden, neither state is shown until a later update.
            ProductsListingActivity.getFavoriteFilledIcon(screen).setVisibility(View.GONE);
            ProductsListingActivity.getFavoriteHollowIcon(screen).setVisibility(View.GONE);
        }
    }

    @Override
    public final void onFailure(Throwable e) { }
}
