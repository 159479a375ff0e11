/*
 * Sends the MarkOrderFailRequest captured at construction to the repository's markOrderFail.
 */
package `in`.zennobex.android.hscheckout.domain.usecase

import `in`.zennobex.android.hscheckout.domain.model.MarkOrderFailRequest

class MarkOrderFailCoroutine constructor(
    private val useCase: MarkOrderFailUseCase,
    private val failRequest: MarkOrderFailRequest
) {
    /**
     * Each call resends that same request, since it cannot change after construction.
     */
    suspend fun markOrderFailUseCase() = useCase.repository.markOrderFail(failRequest)
}
