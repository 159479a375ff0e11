/*
 * Forwards the fixed string-to-string parameters given at construction to the repository's
 * shopFloCheckoutDone, resending them on every call.
 */
package `in`.zennobex.android.hscheckout.domain.usecase

class ShopfloDoneCoroutine constructor(
    private val useCase: ShopfloDoneUseCase,
    private val params: Map<String, String>
) {
    suspend fun shopFloCheckoutDone() = useCase.repository.shopFloCheckoutDone(params)

}
