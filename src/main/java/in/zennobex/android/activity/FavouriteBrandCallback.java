/*
 * Handles the reply to a query on whether a brand is a favourite, and shows the activity's
 * matching favourite icon. The filled icon is shown for a favourite and the hollow one otherwise,
 * and the stored favourite flag on the activity is updated to match. A network failure, a non-2xx
 * reply or an empty body hides both icons, so neither state is shown while it is unknown.
 */
package in.zennobex.android.activity;

import android.view.View;

import in.zennobex.android.api.response.IsFavouriteBrandResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;

import retrofit2.Response;

public final class FavouriteBrandCallback extends HSRetrofitCallback<IsFavouriteBrandResponse> {

    public final ProductsListingActivity activity;

    public FavouriteBrandCallback(final ProductsListingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Response<IsFavouriteBrandResponse> response) {

        // The checks are ordered so that body() is only read once the response is known to be
        // non-null.
        if (response == null || response.body() == null || !response.isSuccessful()) {
            ProductsListingActivity.getFavoriteFilledIcon(activity).setVisibility(View.GONE);
            ProductsListingActivity.getFavoriteHollowIcon(activity).setVisibility(View.GONE);
        } else if (response.body().action.equalsIgnoreCase("success")) {
            ProductsListingActivity.setFavoriteBrand(activity, response.body().favourite);
            if (response.body().favourite) {
                ProductsListingActivity.getFavoriteFilledIcon(activity).setVisibility(View.VISIBLE);
                ProductsListingActivity.getFavoriteHollowIcon(activity).setVisibility(View.GONE);
            } else {
                ProductsListingActivity.getFavoriteFilledIcon(activity).setVisibility(View.GONE);
                ProductsListingActivity.getFavoriteHollowIcon(activity).setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onFailure(Throwable t) {
        ProductsListingActivity.getFavoriteFilledIcon(activity).setVisibility(View.GONE);
        ProductsListingActivity.getFavoriteHollowIcon(activity).setVisibility(View.GONE);
    }
}
