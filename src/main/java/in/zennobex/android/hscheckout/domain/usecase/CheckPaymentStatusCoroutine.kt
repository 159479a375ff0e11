/*
 * Fetches the order for the fixed order id through the use case's repository, repeating the fetch
 * on each call.
 */
package `in`.zennobex.android.hscheckout.domain.usecase

class CheckPaymentStatusCoroutine constructor(
    private val useCase: CheckPaymentStatusUseCase,
    private val orderId: Long
) {
    suspend fun checkPaymentStatus() = useCase.checkoutRepository.fetchOrder(orderId)

}
