/*
 * Saves a new address by handing the parameter map to the repository's saveNewAddress call on the
 * IO dispatcher, returning its result as is.
 */
package `in`.zennobex.android.domain.usecase

import `in`.zennobex.android.domain.repository.AccountRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveNewAddressUseCase(
    private val customerInfoRepository: AccountRepository,
) {
    suspend operator fun invoke(addressParams: Map<String, String>) =
        withContext(Dispatchers.IO) {
            customerInfoRepository.saveNewAddress(addressParams)
        }
}
