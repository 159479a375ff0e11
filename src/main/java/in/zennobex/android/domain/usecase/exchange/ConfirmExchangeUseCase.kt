/*
 * Sends exchange confirmation data to the exchange repository and returns the confirmation
 * response as a Single, throwing IllegalArgumentException when no Params is supplied.
 */
package `in`.zennobex.android.domain.usecase.exchange

import `in`.zennobex.android.domain.executor.PostExecutionThread
import `in`.zennobex.android.domain.model.exchange.ConfirmationParams
import `in`.zennobex.android.domain.repository.exchange.ExchangeRepository
import `in`.zennobex.android.domain.usecase.SingleUseCase
import `in`.zennobex.android.domain.response.exchange.ExchangeConfirmationResponse

import io.reactivex.Single

class ConfirmExchangeUseCase(
    postExecutionThread: PostExecutionThread,
    private val exchangeRepository: ExchangeRepository
) : SingleUseCase<ExchangeConfirmationResponse, ConfirmExchangeUseCase.Params?>(postExecutionThread) {
    override fun buildSingle(params: Params?): Single<ExchangeConfirmationResponse> {
        if (params == null) throw IllegalArgumentException()
        // The as cast cannot check the generic element type, so it only satisfies the compiler;
        // emitted values are not checked against ExchangeConfirmationResponse until a subscriber
        // uses them.
        return exchangeRepository.confirmExchange(params.confirmationParams) as Single<ExchangeConfirmationResponse>
    }

    data class Params(val confirmationParams: ConfirmationParams) {
        companion object
    }
}
