/*
 * Records one-time impression events while the product page list scrolls down.
 * GoToTopScrollListener feeds it the wrapped adapter under the last visible item. Reaching
 * TitleAdapter sends reco_viewed once, and reaching CarouselAdapter sends a doorways event once
 * through DoorWaysTracker. The two flags last for the tracker's lifetime, so each event fires at
 * most once per instance.
 */
package `in`.zennobex.android.hspdp.ui.listeners

import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.hspdp.analytics.PdpAnalytics
import `in`.zennobex.android.hspdp.domain.model.productdetail.Product
import `in`.zennobex.android.hspdp.helper.DoorWaysTracker
import `in`.zennobex.android.hspdp.ui.adapter.CarouselAdapter
import `in`.zennobex.android.hspdp.ui.adapter.TitleAdapter
import `in`.zennobex.android.hspdp.ui.adapter.viewholders.ProductSectionsViewHolder
import `in`.zennobex.android.hspdp.ui.model.DoorWaysCarousel

internal class PdpImpressionTracker(
    private val pdpAnalytics: PdpAnalytics,
    private val getProductDetails: () -> Product?,
    private val getDoorwaysCarousel: () -> DoorWaysCarousel?
) {

    private var recommendationsViewed = false
    private var doorwaysViewed = false

    private var productDetailViewHolder: ProductSectionsViewHolder? = null
    private var product: Product? = null
    private var doorwaysCarousel: DoorWaysCarousel? = null

    fun trackImpressions(recyclerView: RecyclerView, wrappedAdapter: RecyclerView.Adapter<*>, isScrollingDown: Boolean) {
        if (!isScrollingDown) return

        // The holder at adapter position 0 is looked up again on each call until one is found,
        // because the lookup returns null while that row is not laid out.
        if (productDetailViewHolder == null) {
            productDetailViewHolder = recyclerView.findViewHolderForAdapterPosition(0) as? ProductSectionsViewHolder
        }
        // This runs on every downward scroll, including after both events have already fired.
        productDetailViewHolder?.release()

        if (recommendationsViewed && doorwaysViewed) return

        if (wrappedAdapter is TitleAdapter) {
            if (!recommendationsViewed) {
                pdpAnalytics.trackEvent("reco_viewed", pdpAnalytics.getPdpProperties())
                recommendationsViewed = true
            }
            return
        }

        if (wrappedAdapter is CarouselAdapter && !doorwaysViewed) {
            // The product and the carousel are fetched lazily and cached once they are non-null.
            // If either is still null, the event waits for a later scroll.
            if (product == null) {
                product = getProductDetails()
            }
            if (doorwaysCarousel == null) {
                doorwaysCarousel = getDoorwaysCarousel()
            }
            val product = product ?: return
            val doorwaysCarousel = doorwaysCarousel ?: return
            DoorWaysTracker.sendDoorwaysEvent(true, product.id, product.productName, doorwaysCarousel)
            doorwaysViewed = true
        }
    }
}
