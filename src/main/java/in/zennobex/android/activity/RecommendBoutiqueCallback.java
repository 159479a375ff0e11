/*
 * Builds the recommended-boutiques section of the listing page from a reply: a header entry
 * followed by one entry per boutique, which the activity then adds. A failed reply, an empty body,
 * or a missing or empty list leaves the page unchanged, and network failures are ignored.
 */
package in.zennobex.android.activity;

import in.zennobex.android.api.response.RecommendBoutiqueResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.model.ProductsListingWrapper;

import java.util.ArrayList;

import retrofit2.Response;

public final class RecommendBoutiqueCallback extends HSRetrofitCallback<RecommendBoutiqueResponse> {

    public final ProductsListingActivity activity;

    public RecommendBoutiqueCallback(ProductsListingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Response<RecommendBoutiqueResponse> response) {
        if (response != null && response.isSuccessful()) {
            RecommendBoutiqueResponse recommendBoutiqueResponse = response.body();
            if (recommendBoutiqueResponse != null && recommendBoutiqueResponse.boutiqueList != null &&
                    recommendBoutiqueResponse.boutiqueList.size() > 0) {
                ProductsListingActivity.setRecommendBoutiqueResponse(activity, recommendBoutiqueResponse);
                // A fresh list replaces any earlier one, so a repeated reply does not append to
                // entries from before.
                ProductsListingActivity.setRecommendedBoutiques(activity, new ArrayList<>());
                ProductsListingActivity.getRecommendedBoutiques(activity).add(ProductsListingWrapper.addRecoHeader());
                ProductsListingActivity.setExtraHeaderToExcludeOne(activity);
                // Each entry gets a position starting at 1 and a last-item flag. With three
                // boutiques the positions are 1, 2 and 3, and only the third is marked last.
                for (int i = 0; i < recommendBoutiqueResponse.boutiqueList.size(); i++) {
                    ProductsListingActivity.getRecommendedBoutiques(activity).add(ProductsListingWrapper.addRecommendedBoutiques(
                            recommendBoutiqueResponse.boutiqueList.get(i),
                            i == recommendBoutiqueResponse.boutiqueList.size() - 1, i + 1));
                }
                ProductsListingActivity.addRecommendedBoutiques(activity, false);
            }
        }
    }

    @Override
    public final void onFailure(Throwable throwable) {
        //do nothing
    }
}
