package in.zennobex.android.activity;

import android.view.View;

import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.attribution.DoorwayAttributionHelper;
import in.zennobex.android.components.carousel.PageCarouselView;
import in.zennobex.android.domain.model.pagecarousel.PageCarousel;

import retrofit2.Response;

/**
 * Fills the doorways carousel on the product page (the attribute section's carousel, where the page
 * sets the doorway tile clicks), hiding it on failure or an empty body.
 */
public final class ProductCarouselCallback extends HSRetrofitCallback<PageCarousel> {

    public final ProductDetailPageActivityNew activity;

    public ProductCarouselCallback(final ProductDetailPageActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Throwable t) {
        activity.binding.footerBinding.footerBinding.carousel.setVisibility(View.GONE);
    }

    @Override
    public final void onResponse(final Response<PageCarousel> response) {
        PageCarousel pageCarousel = response.body();
        if (pageCarousel != null) {
            // Store the carousel before configuring the view so hasDoorwaysTiles below reflects
            // this response.
            ProductDetailPageActivityNew.setDoorwaysCarousel(activity, pageCarousel);
            activity.binding.footerBinding.footerBinding.carousel.configure(pageCarousel, null, null, PageCarouselView.ScreenType.OTHER, null);
            activity.binding.footerBinding.footerBinding.carousel.setVisibility(View.VISIBLE);
            // Scroll listener receives this carousel so scroll events can be attributed to it.
            activity.binding.footerBinding.footerBinding.carousel.setPageCarouselScrollListener(position -> {
                // Only a position inside the tile list whose tile and id are non-null is stored,
                // under the carousel id, so a later valid scroll on the same carousel overwrites it.
                if ((pageCarousel.getTiles() != null && pageCarousel.getTiles().size() > position) && position > -1 && pageCarousel.getTiles().get(position) != null && pageCarousel.getTiles().get(position).getId() != null) {
                    ProductDetailPageActivityNew.getCarouselScrollDepth(activity).put(pageCarousel.getId(), position);
                }
            });
            ProductDetailPageActivityNew.getAttributeListPagerAdapter(activity).setDoorwayPresent(activity.hasDoorwaysTiles());
            // Logs the initial impression with position 0.
            DoorwayAttributionHelper.logDoorwaysEvent(pageCarousel, false, 0, ProductDetailPageActivityNew.getProductId(activity), activity.selectedSku.productName);
        } else {
            activity.binding.footerBinding.footerBinding.carousel.setVisibility(View.GONE);
        }
    }
}
