/*
 * Holds the CheckoutRepository that ShopfloCheckoutCoroutine calls shopFloCheckout on through
 * repository.
 */
package `in`.zennobex.android.hscheckout.domain.usecase

import `in`.zennobex.android.hscheckout.domain.repository.CheckoutRepository

class ShopfloCheckoutUseCase constructor(
    val repository: CheckoutRepository
)
