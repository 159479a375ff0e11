/*
 * Logs the user out through the account repository, running the call on the IO dispatcher.
 */
package `in`.zennobex.android.domain.usecase

import `in`.zennobex.android.domain.repository.AccountRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LogoutUseCase(
    private val customerInfoRepository: AccountRepository,
) {
    /**
     * Yields the result of logout to the caller.
     */
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        customerInfoRepository.logout()
    }
}
