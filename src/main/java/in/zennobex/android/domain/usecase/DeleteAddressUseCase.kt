/*
 * Suspending wrapper that asks the repository to delete the address with the given id, on the IO
 * dispatcher.
 */
package `in`.zennobex.android.domain.usecase

import `in`.zennobex.android.domain.repository.AccountRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteAddressUseCase(private val customerInfoRepository: AccountRepository) {
    /**
     * As an operator invoke, an instance is called like a function, for example useCase(id).
     */
    suspend operator fun invoke(addressId: String) =
        withContext(Dispatchers.IO) { customerInfoRepository.deleteAddress(addressId) }
}
