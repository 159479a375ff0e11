package `in`.zennobex.android.hspdp.ui.activity

import `in`.zennobex.android.common.model.carousel.CarouselItem

/**
 * Opens the fullscreen image view at the clicked position.
 */
class OpenFullScreenLambda(
    private val activity: ProductDetailActivity,
) : (Int, CarouselItem) -> Unit {
    override fun invoke(position: Int, carouselItem: CarouselItem) {
        // Collapse the ColorWays carousel before navigating to fullscreen
        activity.colorWaysHelper?.setExpandedState(false, false)

        // Extract URLs from product media list
        val images = activity.viewModel.productDetail.value
        // Media entries without a URL are dropped, so indices in this list can shift away from the
        // carousel's positions. A product that is not loaded gives an empty list.
        val imageUrls = images?.media?.mapNotNull { it.url }.orEmpty()
        ProductFullScreenActivity.show(activity, ArrayList(imageUrls), position)
    }
}
