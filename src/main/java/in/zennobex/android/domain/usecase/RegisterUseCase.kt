/*
 * Registers an account by passing the caller's map of form fields straight to the repository's
 * register call, run on the IO dispatcher.
 */
package `in`.zennobex.android.domain.usecase

import `in`.zennobex.android.domain.repository.AccountRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RegisterUseCase(
    private val customerInfoRepository: AccountRepository,
) {
    suspend operator fun invoke(
        registerParams: Map<String, String>,
    ) = withContext(Dispatchers.IO) {
        customerInfoRepository.register(registerParams)
    }
}
