/*
 * Collects the nullable sections loaded for a product detail page: detail, promos, doorways,
 * recently viewed and recommendations.
 */
package `in`.zennobex.android.hspdp.ui.model

import `in`.zennobex.android.common.model.carousel.Carousel
import `in`.zennobex.android.hspdp.domain.model.productdetail.ProductDetail
import `in`.zennobex.android.hspdp.domain.model.promo.Promos
import `in`.zennobex.android.hspdp.domain.model.recommendation.Recommendation

data class PdpDataResult(
    val productDetail: ProductDetail?,
    val promos: Promos?,
    val doorWays: DoorWaysCarousel?,
    val recentlyViewed: Carousel?,
    val recommendations: Recommendation?
) {
    /**
     * Overrides the generated data-class string only to print the label PDPDataResult; the fields
     * and their order match the constructor.
     */
    override fun toString(): String {
        return "PDPDataResult(productDetail=$productDetail, promos=$promos, doorWays=$doorWays, recentlyViewed=$recentlyViewed, recommendations=$recommendations)"
    }
}
