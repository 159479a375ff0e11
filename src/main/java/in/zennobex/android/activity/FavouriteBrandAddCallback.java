/*
 * Handles the server reply to adding a brand to favourites. On success it appends the brand to the
 * favourites section of FavouriteBrandsActivity's adapter, flags it as a favourite and refreshes
 * the list. On an error reply or a transport failure it shows an error instead. The progress
 * indicator is dismissed first on every path.
 */
package in.zennobex.android.activity;

import in.zennobex.android.adapter.FavouriteBrandsAdapter;
import in.zennobex.android.api.model.FavoriteBrandInfo;
import in.zennobex.android.api.response.ActionResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.util.AppUtils;

import java.util.ArrayList;

import retrofit2.Response;

public final class FavouriteBrandAddCallback extends HSRetrofitCallback<ActionResponse> {

    public final FavoriteBrandInfo    info;
    public final FavouriteBrandsActivity activity;

    public FavouriteBrandAddCallback(FavouriteBrandsActivity activity, FavoriteBrandInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public final void onResponse(Response<ActionResponse> response) {
        activity.dismissProgress();
        // A null response, an HTTP error, a missing body or an action other than "success"
        // (compared ignoring case) each count as failure.
        if (response == null || !response.isSuccessful() || response.body() == null || !"success".equalsIgnoreCase(response.body().action)) {
            // A 2xx reply with a null body or a non-success action goes to the generic error
            // handler with that body; every other failure gets the failure message.
            if (response != null && response.isSuccessful()) {
                AppUtils.handleErrorResponse(activity, response.body(), null);
            } else {
                displayFailureMessage(activity, response);
            }
        } else {
            //Update child list
            if (FavouriteBrandsActivity.getAdapter(activity).getChildLists().get(FavouriteBrandsAdapter.BrandSection.FAVOURITE_BRANDS.ordinal()) == null) {
                FavouriteBrandsActivity.getAdapter(activity).getChildLists().set(FavouriteBrandsAdapter.BrandSection.FAVOURITE_BRANDS.ordinal(), new ArrayList<>());
            }
            FavouriteBrandsActivity.getAdapter(activity).getChildLists().get(FavouriteBrandsAdapter.BrandSection.FAVOURITE_BRANDS.ordinal()).add(info);

            info.isFavourite = true;
            FavouriteBrandsActivity.refreshAdapterOnUiThread(activity);
            // Hide header view
            if (FavouriteBrandsActivity.getBinding(activity).brandsList.getHeaderViewsCount() != 0) {
                FavouriteBrandsActivity.getBinding(activity).brandsList.removeHeaderView(FavouriteBrandsActivity.getHeaderLayout(activity));
                FavouriteBrandsActivity.refreshAdapterOnUiThread(activity);
            }
        }
    }

    @Override
    public final void onFailure(Throwable t) {
        activity.dismissProgress();
        displayFailureMessage(activity, null);
    }
}
