/*
 * Builds a fallback Sku from a product's delivery info and price, or returns null when there is no
 * product.
 */
package `in`.zennobex.android.hspdp.domain.usecases

import `in`.zennobex.android.hspdp.domain.model.productdetail.Product
import `in`.zennobex.android.hspdp.domain.model.productdetail.Sku

class DefaultSkuSuspendLambda(private val product: Product?) {
    suspend operator fun invoke(): Sku? {
        // Only eddInfo and price come from the product; every other argument is a fixed literal.
        return product?.let {
            Sku(
                it.eddInfo,
                false,
                product.price,
                null,
                null,
                0,
                null,
                false,
                false,
            )
        }
    }
}
