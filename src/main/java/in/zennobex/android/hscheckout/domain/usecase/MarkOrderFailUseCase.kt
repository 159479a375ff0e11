/*
 * Holds the CheckoutRepository that MarkOrderFailCoroutine calls markOrderFail on through
 * repository.
 */
package `in`.zennobex.android.hscheckout.domain.usecase

import `in`.zennobex.android.hscheckout.domain.repository.CheckoutRepository

class MarkOrderFailUseCase constructor(
    val repository: CheckoutRepository
)
