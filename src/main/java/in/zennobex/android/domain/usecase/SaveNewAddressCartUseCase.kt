/*
 * Saves a new address from a map of field names to values through the repository's
 * saveNewAddressCart call, run on the IO dispatcher.
 */
package `in`.zennobex.android.domain.usecase

import `in`.zennobex.android.domain.repository.AccountRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveNewAddressCartUseCase(
    private val customerInfoRepository: AccountRepository,
) {
    suspend operator fun invoke(
        addressCartParams: Map<String, String>,
    ) = withContext(Dispatchers.IO) {
        customerInfoRepository.saveNewAddressCart(addressCartParams)
    }
}
