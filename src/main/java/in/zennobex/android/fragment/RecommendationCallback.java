/*
 * Handles the cart's recommendation reply. It keeps the first section whose componentType is
 * "Carousel" (ignoring case) on the CartFragment and, only if one was found, asks the fragment to
 * load that section's product details. Network failures show the shared failure message.
 */
package in.zennobex.android.fragment;

import in.zennobex.android.api.response.RecommendationSectionResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;

import retrofit2.Response;

public final class RecommendationCallback extends HSRetrofitCallback<RecommendationSectionResponse> {

    public final CartFragment fragment;

    public RecommendationCallback(CartFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Response<RecommendationSectionResponse> response) {
        if (response == null || response.body() == null) return;
        RecommendationSectionResponse sectionResponse = response.body();
        if (sectionResponse.data != null) {
            // Cleared first so that a reply without a carousel leaves no section from an earlier
            // reply. A null data list skips this and keeps the old one.
            CartFragment.setRecommendationSectionData(this.fragment, null);
            for (int i = 0; i < sectionResponse.data.size(); i++) {
                // A section with a null componentType does not match and is skipped.
                if ("Carousel".equalsIgnoreCase(sectionResponse.data.get(i).componentType)) {
                    CartFragment.setRecommendationSectionData(this.fragment, sectionResponse.data.get(i));
                    break;
                }
            }
            if (CartFragment.getRecommendationSectionData(this.fragment) != null) {
                CartFragment.fetchCartRecommendProductDetail(this.fragment);
            }
        }
    }

    @Override
    public void onFailure(Throwable t) {
        displayFailureMessage(fragment.getActivity(), null);
    }
}
