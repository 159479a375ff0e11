/*
 * Starts the OTP path flow by building a continuation around itself and invoking it immediately.
 * It returns whatever that repository call returns.
 */
package `in`.zennobex.android.domain.usecase

import `in`.zennobex.android.domain.repository.AccountRepository

class UriPathOtpUseCase(internal val customerInfoRepository: AccountRepository) {

    suspend operator fun invoke(uriPath: String, queryParams: Map<String, String>) =
        UriPathOtpInvokeContinuation(this, uriPath, queryParams)()
}
