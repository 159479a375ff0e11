/*
 * Gets all addresses through a continuation built around itself and invoked at once. The
 * repository is internal so the continuation can read it.
 */
package `in`.zennobex.android.domain.usecase

import `in`.zennobex.android.domain.repository.AccountRepository

class GetAllAddressesUseCase(internal val customerInfoRepository: AccountRepository) {
    suspend operator fun invoke() = GetAllAddressesInvokeContinuation(this)()
}
