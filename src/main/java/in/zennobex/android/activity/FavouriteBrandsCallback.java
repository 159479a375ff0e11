/*
 * Turns the favourites response into the adapter's first two groups and then hands over to
 * loadAllBrands, or dismisses the progress and shows an error. Success needs an HTTP success, a
 * body, and an action equal to "success" ignoring case. A successful call with any other action
 * shows the server's error, and anything else reuses onFailure.
 */
package in.zennobex.android.activity;

import java.util.ArrayList;

import in.zennobex.android.R;
import in.zennobex.android.api.model.FavoriteBrandInfo;
import in.zennobex.android.api.response.FavouriteBrandsResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.util.AppUtils;
import in.zennobex.android.util.DialogUtil;

import retrofit2.Response;

/**
 * First load of the favourite brands screen: puts the user's favourites in the first group (with
 * the empty-favourites header when there are none), then starts loading all brands, which form the
 * second group.
 */
public final class FavouriteBrandsCallback extends HSRetrofitCallback<FavouriteBrandsResponse> {

    public final FavouriteBrandsActivity activity;

    public FavouriteBrandsCallback(FavouriteBrandsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Response<FavouriteBrandsResponse> response) {
        if (response != null && response.isSuccessful() && response.body() != null
                && "success".equalsIgnoreCase(response.body().action)) {
            // Filled from a fresh list, so a null favourite_brand_list yields an empty favourites
            // group instead of a crash.
            ArrayList<FavoriteBrandInfo> favourites = new ArrayList<>();
            if (response.body().favourite_brand_list != null) {
                favourites.addAll(response.body().favourite_brand_list);
            }
            for (FavoriteBrandInfo favourite : favourites) {
                favourite.isFavourite = true;
            }
            FavouriteBrandsActivity.getAdapter(activity).addGroup(activity.getString(R.string.favourite_brands), favourites);
            // The empty divider group sits between the two (BrandSection.DIVIDER), so all brands is group 2.
            FavouriteBrandsActivity.getAdapter(activity).addGroup("", new ArrayList<>());
            // The header-count check keeps a repeated load from stacking a second empty-favourites
            // header; the header is added with no data and is not selectable.
            if (favourites.isEmpty() && FavouriteBrandsActivity.getBinding(activity).brandsList.getHeaderViewsCount() == 0) {
                FavouriteBrandsActivity.getBinding(activity).brandsList.addHeaderView(FavouriteBrandsActivity.getHeaderLayout(activity), null, false);
            }
            FavouriteBrandsActivity.refreshAdapterOnUiThread(activity);
            activity.loadAllBrands();
        } else if (response != null && response.isSuccessful()) {
            // The body can still be null here (successful HTTP, no body), and it is passed on as
            // it is.
            activity.dismissProgress();
            AppUtils.showApiError(activity, response.body(), null);
        } else {
            // The null Throwable is ignored by onFailure, which only dismisses the progress and
            // shows the load-failed dialog.
            onFailure(null);
        }
    }

    @Override
    public final void onFailure(Throwable t) {
        activity.dismissProgress();
        DialogUtil.showSingleButtonDialogForResult(activity, activity.getString(R.string.favouriteBrandsLoadFailed), null);
    }
}
