/*
 * Suspending wrapper that runs the repository's pincode exchange check on the IO dispatcher.
 */
package `in`.zennobex.android.domain.usecase

import `in`.zennobex.android.domain.repository.AccountRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CheckPincodeExchangeUseCase(private val customerInfoRepository: AccountRepository) {
    /**
     * The pincode and params map are forwarded unchanged, in that order.
     */
    suspend operator fun invoke(pincode: String,params: Map<String, String>) =
        withContext(Dispatchers.IO) { customerInfoRepository.checkPinCodeExchange(pincode,params) }
}
