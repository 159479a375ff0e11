/*
 * Keeps the given parameters and, when invoked, passes them to the OTP verification call on the
 * use case's repository.
 */
package `in`.zennobex.android.domain.usecase

class VerifyOtpInvokeContinuation(
    private val useCase: VerifyOtpUseCase,
    private val params: Map<String, String>
) {

    suspend operator fun invoke() = useCase.customerInfoRepository.verifyOtp(params)
}
