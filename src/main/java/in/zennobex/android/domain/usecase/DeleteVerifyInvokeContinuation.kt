/*
 * Keeps the given parameters and, when invoked, passes them to the delete-account verification
 * call on the use case's repository.
 */
package `in`.zennobex.android.domain.usecase

class DeleteVerifyInvokeContinuation(
    private val useCase: DeleteVerifyUseCase,
    private val params: Map<String, String>
) {

    suspend operator fun invoke() = useCase.customerInfoRepository.verifyDeleteAccount(params)
}
