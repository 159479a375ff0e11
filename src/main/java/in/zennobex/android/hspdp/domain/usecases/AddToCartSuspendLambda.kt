/*
 * Resolves the add-to-cart user type and stores it in AppPreferences, then builds a map of SKU,
 * analytics and attribution fields. It converts that map to strings and sends it to the buy-now or
 * add-to-cart endpoint.
 */
package `in`.zennobex.android.hspdp.domain.usecases

import `in`.zennobex.android.common.helper.putIfNotEmpty
import `in`.zennobex.android.common.helper.toStringMap
import `in`.zennobex.android.common.helper.unboxOrZero
import `in`.zennobex.android.common.util.AppPreferences
import `in`.zennobex.android.components.base.UiResult
import `in`.zennobex.android.attribution.LPAttributionHelper
import `in`.zennobex.android.hspdp.analytics.PdpAnalytics
import `in`.zennobex.android.hspdp.data.model.AddToCartResponse
import `in`.zennobex.android.hspdp.domain.model.productdetail.Sku
import `in`.zennobex.android.hspdp.domain.model.toMap

/**
 * Collects the add-to-cart properties for [sku] and sends them to the cart or buy-now endpoint.
 */
class AddToCartSuspendLambda(
    private val addToCartUseCase: AddToCartUseCase,
    private val analytics: PdpAnalytics,
    private val buyNow: Boolean,
    private val sku: Sku,
) {

    suspend operator fun invoke(): UiResult<AddToCartResponse> {
        // save ATC userType
        val userType = addToCartUseCase.getUserTypeUseCase(Unit)
            .takeIf { it.isNotEmpty() } ?: "unknown"
        // An empty user type has already become "unknown". Logged-out users keep guest codes,
        // while logged-in users have them replaced: logged in with "GURB" gives "unknown", and
        // logged out with "GURB" keeps "GURB".
        val validUserType = if (AppPreferences.isLogin.not()) {
            if (listOf("NULL", "NONE").contains(userType)) "unknown" else userType
        } else if (listOf("GU", "GUNB", "GURB", "NULL", "NONE").contains(userType)) "unknown" else userType
        // This is stored before the request is sent, so it stays saved even if the call fails.
        AppPreferences.aTCUserType = validUserType

        val map = mutableMapOf<String, Any?>()
        map.putIfNotEmpty("sku", sku.skuId)
        map.putIfNotEmpty("atc_user", validUserType)
        map.putIfNotEmpty("source_tile_type", analytics.getSourceTileType())
        // Quantity is "1" only when the SKU reports a positive available quantity, otherwise "0".
        map.putIfNotEmpty("quantity", if (sku.availableQuantity.unboxOrZero() > 0) "1" else "0")
        analytics.addAplusProperties(map)
        // Keys added here overwrite earlier keys of the same name, so attribution values win over
        // the fields above.
        map.putAll(AppPreferences.attributionData.toMap())
        map.putAll(LPAttributionHelper.getLPAttributionSegmentData())
        analytics.addColorVariantsMeta(map)
        val addToCartMap = map.toStringMap()
        return if (buyNow)
            addToCartUseCase.productRepository.buyNow(addToCartMap)
        else
            addToCartUseCase.productRepository.addToCart(addToCartMap)

    }

}
