/*
 * Takes the carousel reply for the product list page. A reply is used only when the HTTP call
 * succeeded and the body exists, reports success and has at least one tile. It is then stored on
 * the activity and a doorway event is logged. Product sections are refreshed only when
 * addCarouselIfComplete returns true. Failures and unusable replies change nothing.
 */
package in.zennobex.android.activity;

import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.attribution.DoorwayAttributionHelper;
import in.zennobex.android.domain.model.pagecarousel.PageCarousel;

import retrofit2.Response;

public final class ProductListCarouselCallback extends HSRetrofitCallback<PageCarousel> {
    public final ProductListPageActivity activity;

    public ProductListCarouselCallback(ProductListPageActivity productListPageActivity) {
        this.activity = productListPageActivity;
    }

    @Override
    public void onFailure(Throwable throwable) {
    }

    @Override
    public void onResponse(Response<PageCarousel> response) {
        PageCarousel body = response.body();
        if (response.isSuccessful() && body != null && body.isSuccessful() && body.getTiles() != null && !body.getTiles().isEmpty()) {
            activity.pageCarousel = body;
            if (activity.addCarouselIfComplete()) {
                activity.refreshProductSections();
            }
            DoorwayAttributionHelper.logDoorwaysEvent(body, false, ProductListPageActivity.getProductsDeeplinkId(activity), 0, ProductListPageActivity.getPlpName(activity));
        }
    }
}
