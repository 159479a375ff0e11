/*
 * When a carousel reply has a body, logs a doorways event for the listing, stores the carousel on
 * the activity and adds it to the feed. A null body and network failures change nothing.
 */
package in.zennobex.android.activity;

import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.attribution.DoorwayAttributionHelper;
import in.zennobex.android.domain.model.pagecarousel.PageCarousel;

import retrofit2.Response;

public final class ProductsListingPageCarouselCallback extends HSRetrofitCallback<PageCarousel> {

    public final ProductsListingActivity activity;

    public ProductsListingPageCarouselCallback(ProductsListingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Response<PageCarousel> response) {
        PageCarousel pageCarousel = response.body();
        if (pageCarousel != null) {
            // The listing id comes from the "INTENT_EXTRA_ID" string extra parsed as an int. The
            // activity must therefore be started with that extra holding a decimal number, or
            // parseInt throws. The sale plan name is taken from the activity's current sale plan
            // detail.
            DoorwayAttributionHelper.logDoorwaysEvent(pageCarousel, false,
                    Integer.parseInt(activity.getIntent().getStringExtra("INTENT_EXTRA_ID")), 0,
                    ProductsListingActivity.getSalePlanDetail(activity).name);
            ProductsListingActivity.setDoorWaysCarousel(activity, pageCarousel);
            ProductsListingActivity.addDoorwaysToFeed(activity);
        }
    }

    @Override
    public final void onFailure(Throwable throwable) {
        //do nothing
    }
}
