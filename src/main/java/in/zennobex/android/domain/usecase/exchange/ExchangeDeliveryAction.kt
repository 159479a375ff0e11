/*
 * Submits a delivery action string to the exchange repository and returns the repository's Single,
 * typed as an ExchangeAddressResponse. Params must not be null and the action must hold at least
 * one non-whitespace character. Both checks throw before the repository runs.
 */
package `in`.zennobex.android.domain.usecase.exchange

import `in`.zennobex.android.domain.executor.PostExecutionThread
import `in`.zennobex.android.domain.repository.exchange.ExchangeRepository
import `in`.zennobex.android.domain.usecase.SingleUseCase
import `in`.zennobex.android.domain.response.exchange.ExchangeAddressResponse
import io.reactivex.Single

class ExchangeDeliveryAction constructor(
    postExecutionThread: PostExecutionThread,
    private val exchangeRepository: ExchangeRepository
) : SingleUseCase<ExchangeAddressResponse, ExchangeDeliveryAction.Params?>(postExecutionThread) {
    @Suppress("UNCHECKED_CAST")
    override fun buildSingle(params: Params?): Single<ExchangeAddressResponse> {
        return params?.let {
            // isBlank also rejects text made only of whitespace, so an action of spaces fails here
            // just as an empty one does.
            if (it.deliveryAction.isBlank())
                throw IllegalArgumentException("Delivery action cannot be null.")

            exchangeRepository.submitDeliveryAction(it.deliveryAction) as Single<ExchangeAddressResponse>
        } ?: throw IllegalArgumentException()
    }

    data class Params(val deliveryAction: String) {
        companion object
    }
}
