/*
 * Handles a tap on a recently viewed carousel tile by sending a tile action event in the
 * activity's lifecycle scope, then tracking an analytics event for the clicked product plus the
 * page properties.
 */
package `in`.zennobex.android.hspdp.ui.views

import androidx.lifecycle.lifecycleScope
import `in`.zennobex.android.common.helper.findActivity
import `in`.zennobex.android.common.helper.putIfNotEmpty
import `in`.zennobex.android.common.model.carousel.CarouselItem
import `in`.zennobex.android.components.observers.EventHub

class CarouselItemClickHandler(private val section: RecentlyViewedSection) : (Int, CarouselItem) -> Unit {
    override fun invoke(index: Int, carouselItem: CarouselItem) {
        // Without a resolvable activity the tile action is skipped while analytics still run; a
        // null action URI is sent as an empty string.
        findActivity(section.context)?.let { activity ->
            EventHub.commonEvents.sendTileAction(
                activity.lifecycleScope,
                activity,
                carouselItem.actionUri ?: "",
                "",
                "Product details",
                "recently_viewed",
            )
        }

        with(section.viewModel.pdpAnalytics) {
            // Items without a product produce no analytics event.
            carouselItem.product?.let { product ->
                trackEvent(
                    eventName = "recently_viewed_products_clicked",
                    properties = mutableMapOf<String, Any?>().apply {
                        putIfNotEmpty(key = "clicked_product_pid", value = product.id)
                        putIfNotEmpty(key = "clicked_product_type", value = product.trackingMeta?.productTypeName)
                        putIfNotEmpty(key = "clicked_product_category", value = product.trackingMeta?.categoryName)
                        putIfNotEmpty(key = "clicked_product_subcategory", value = product.trackingMeta?.subcategoryName)
                        // Added last, so any key returned here replaces a product key of the same
                        // name.
                        putAll(getPdpProperties())
                    },
                )
            }
        }
    }
}
