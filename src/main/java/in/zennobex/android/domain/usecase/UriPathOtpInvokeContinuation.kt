/*
 * Keeps a URI path and query parameters and forwards both to the repository's OTP path call when
 * invoked.
 */
package `in`.zennobex.android.domain.usecase

class UriPathOtpInvokeContinuation(
    private val useCase: UriPathOtpUseCase,
    private val uriPath: String,
    private val queryParams: Map<String, String>
) {

    suspend operator fun invoke() = useCase.customerInfoRepository.otpPathUriFlow(uriPath, queryParams)
}
