/*
 * Calling the instance as a function, through its operator invoke, fetches the checkout summary
 * for its fixed order id.
 */
package `in`.zennobex.android.hscheckout.domain.usecase

class OrderConfirmationCoroutine constructor(
    private val useCase: OrderConfirmationUseCase,
    private val orderId: Long
) {
    suspend operator fun invoke() = useCase.repository.fetchCheckoutSummary(orderId)
}
