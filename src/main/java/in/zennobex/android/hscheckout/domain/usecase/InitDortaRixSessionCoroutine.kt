package `in`.zennobex.android.hscheckout.domain.usecase

import `in`.zennobex.android.hscheckout.domain.model.InitDortaRixRequest

/**
 * Captures the session request up front; calling initDortaRixSession again resends that same request
 * to createCart.
 */
class InitDortaRixSessionCoroutine constructor(
    private val useCase: InitDortaRixUseCase,
    private val sessionRequest: InitDortaRixRequest
) {
    suspend fun initDortaRixSession() = useCase.repository.createCart(sessionRequest)
}
