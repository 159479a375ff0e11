/*
 * Carries one nullable cart item quantity from an add-to-cart response.
 */
package `in`.zennobex.android.hspdp.data.model

data class AddToCartResponse(
    val cartItemQty: Int?
)
