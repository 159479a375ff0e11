/*
 * Holds the CheckoutRepository that CheckPaymentStatusCoroutine reaches through the public
 * checkoutRepository property.
 */
package `in`.zennobex.android.hscheckout.domain.usecase

import `in`.zennobex.android.hscheckout.domain.repository.CheckoutRepository

class CheckPaymentStatusUseCase constructor(
    val checkoutRepository: CheckoutRepository
)
