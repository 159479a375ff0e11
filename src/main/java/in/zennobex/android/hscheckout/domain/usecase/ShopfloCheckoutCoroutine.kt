/*
 * Forwards the fixed Map<String, Any> parameters given at construction to the repository's
 * shopFloCheckout on each call.
 */
package `in`.zennobex.android.hscheckout.domain.usecase

class ShopfloCheckoutCoroutine constructor(
    private val useCase: ShopfloCheckoutUseCase,
    private val params: Map<String, Any>
) {
    suspend fun shopfloCheckout() = useCase.repository.shopFloCheckout(params)
}
