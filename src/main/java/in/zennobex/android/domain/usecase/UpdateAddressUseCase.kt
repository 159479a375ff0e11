/*
 * Suspending wrapper that runs the repository's address update on the IO dispatcher.
 */
package `in`.zennobex.android.domain.usecase

import `in`.zennobex.android.domain.repository.AccountRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateAddressUseCase(private val customerInfoRepository: AccountRepository) {
    /**
     * The address id and params map are forwarded unchanged, in that order.
     */
    suspend operator fun invoke(addressId: String, params:Map<String, String> ) =
        withContext(Dispatchers.IO) { customerInfoRepository.updateAddress(addressId,params) }
}
