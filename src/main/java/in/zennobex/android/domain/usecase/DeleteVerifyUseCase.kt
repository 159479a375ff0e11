/*
 * Verifies account deletion by wrapping the parameters in a continuation and invoking it at once.
 * The repository is internal so that the continuation can reach it.
 */
package `in`.zennobex.android.domain.usecase

import `in`.zennobex.android.domain.repository.AccountRepository

class DeleteVerifyUseCase(internal val customerInfoRepository: AccountRepository) {
    suspend operator fun invoke(params: Map<String, String>) = DeleteVerifyInvokeContinuation(this, params)()
}
