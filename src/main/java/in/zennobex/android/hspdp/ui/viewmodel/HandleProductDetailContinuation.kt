/*
 * Copies a non-null product into the pin code, product and wish-list state, then picks its default
 * SKU on the IO dispatcher and makes it active.
 */
package `in`.zennobex.android.hspdp.ui.viewmodel

import `in`.zennobex.android.hspdp.domain.model.productdetail.Product
import `in`.zennobex.android.hspdp.domain.usecases.DefaultSkuSuspendLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ProductDetailViewModel.handleProductDetail(product: Product?) {
    if (product != null) {
        enteredPinCode = product.pinCode
        mutableProductDetail.value = product
        // A missing wish-list entry counts as not wish-listed.
        mutableWishListed.value = product.wishList?.status ?: false
        updateActiveSku(withContext(Dispatchers.IO) { DefaultSkuSuspendLambda(product).invoke() }, true)
    }
}
