/*
 * Reports that a cart product was moved to the wishlist by posting a ProductWishListedEvent on
 * EventHub's event bus. The attribute map mixes the product's catalogue fields with cart-level
 * promotion data. The event also carries sku, price as a Float, brand and gender outside the map.
 * A null cart sends nothing, even though the product itself is present.
 */
package `in`.zennobex.android.hscart.ui.helper

import `in`.zennobex.android.common.helper.putIfNotEmpty
import `in`.zennobex.android.common.helper.unboxOrZero
import `in`.zennobex.android.components.observers.EventHub
import `in`.zennobex.android.components.observers.ProductWishListedEvent
import `in`.zennobex.android.hscart.domain.model.Cart
import `in`.zennobex.android.hscart.domain.model.CartProduct

class WishlistAddedAnalytics(private val cart: Cart?, private val product: CartProduct) {

    fun fire() {
        cart ?: return


        // promo_applied_count is the number of order promocodes, while promo_codes keeps only
        // those with a non-null code, so the two can differ.
        val promoCodesSize = cart.promotionData?.orderPromocodes?.size
        val promoAppliedCount = promoCodesSize.unboxOrZero()
        val promoCodes = cart.promotionData?.orderPromocodes?.mapNotNull { it.code }


        val screenMap = mutableMapOf<String, Any>()

        screenMap.putIfNotEmpty("from_screen", "Cart")
        screenMap.putIfNotEmpty("product_id", product.productId)
        screenMap.putIfNotEmpty("sku", product.sku)
        // The discount is sent as text with a percent sign, so 15 becomes "15%".
        screenMap.putIfNotEmpty("discount_percentage", "${product.discount}%")
        screenMap.putIfNotEmpty("quantity", product.quantity)
        screenMap.putIfNotEmpty("gender", product.gender)
        screenMap.putIfNotEmpty("from_age", product.fromAge)
        screenMap.putIfNotEmpty("to_age", product.toAge)
        screenMap.putIfNotEmpty("colour", product.color)
        screenMap.putIfNotEmpty("size", product.size)
        screenMap.putIfNotEmpty("price", product.price)
        screenMap.putIfNotEmpty("mrp", product.regularPrice)
        // The image count is always sent as 0 here.
        screenMap.putIfNotEmpty("image_count", 0)
        screenMap.putIfNotEmpty("brand", product.brandName)
        screenMap.putIfNotEmpty("promo_applied_count", promoAppliedCount)
        screenMap.putIfNotEmpty("name", product.productName)
        screenMap.putIfNotEmpty("image_url", product.imgSrc)
        // The location is fixed to "Move to wishlist" rather than taken from CartFragment.
        screenMap.putIfNotEmpty("from_location", "Move to wishlist")
        screenMap.putIfNotEmpty("promo_codes", promoCodes)
        screenMap.putIfNotEmpty("subtotal", product.subTotal)
        screenMap.putIfNotEmpty("delivery_days", product.deliveryDays)
        screenMap.putIfNotEmpty("category", product.category)
        screenMap.putIfNotEmpty("subcategory", product.subcategory)
        screenMap.putIfNotEmpty("product_type", product.productType)
        // Only an explicit true gives "Yes"; false or null gives "No".
        screenMap.putIfNotEmpty("preorder", if (product.isPresale == true) "Yes" else "No")
        screenMap.putIfNotEmpty("sale", if (product.onSale == true) "Yes" else "No")
        screenMap.putIfNotEmpty("subproduct_type", product.subProductType)

        EventHub.eventBus.sendEvent(
                ProductWishListedEvent(
                        map = screenMap,
                        sku = product.sku,
                        price = product.price?.toFloat(),
                        brandName = product.brandName,
                        gender = product.gender
                )
        )
    }

}
