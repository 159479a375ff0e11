/*
 * EventBus event for a wishlisted product, with a mutable map and optional product details.
 */
package `in`.zennobex.android.components.observers

data class ProductWishListedEvent(
    val map: MutableMap<String, Any>,
    val sku: String?,
    val price: Float?,
    val brandName: String?,
    val gender: String?
) : EventBus.Event
