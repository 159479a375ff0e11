/*
 * Suspending wrapper that sends an OTP through the repository with the given params, running on
 * the IO dispatcher.
 */
package `in`.zennobex.android.domain.usecase

import `in`.zennobex.android.domain.repository.AccountRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SendOTPUseCase(private val customerInfoRepository: AccountRepository) {
    suspend operator fun invoke(params:Map<String, String>)  =
        withContext(Dispatchers.IO) { customerInfoRepository.sendOTP(params) }
}
