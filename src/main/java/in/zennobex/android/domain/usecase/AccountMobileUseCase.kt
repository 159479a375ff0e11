/*
 * Suspending wrapper that runs the repository's account mobile call on the IO dispatcher and hands
 * back its result unchanged.
 */
package `in`.zennobex.android.domain.usecase

import `in`.zennobex.android.domain.repository.AccountRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AccountMobileUseCase(private val customerInfoRepository: AccountRepository) {
    suspend operator fun invoke(params: Map<String, String>) =
        withContext(Dispatchers.IO) { customerInfoRepository.getAccountMobile(params) }
}
