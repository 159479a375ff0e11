package `in`.zennobex.android.domain.usecase.exchange

import `in`.zennobex.android.domain.executor.PostExecutionThread
import `in`.zennobex.android.domain.repository.exchange.ExchangeRepository
import `in`.zennobex.android.domain.usecase.SingleUseCase
import io.reactivex.Single

class ExchangeDeliveryAction constructor(
    postExecutionThread: PostExecutionThread,
    private val exchangeRepository: ExchangeRepository
) : SingleUseCase<ExchangeDeliveryAction.Params?>(postExecutionThread) {
    /**
     * A null Params and a blank action both throw while building, before any repository call.
     */
    override fun buildSingle(params: Params?): Single<*> {
        return params?.let {
            // Rejects "" and whitespace-only values like "  ", so submitDeliveryAction only
            // receives text.
            if (it.deliveryAction.isBlank())
                throw IllegalArgumentException("Delivery action cannot be null.")

            exchangeRepository.submitDeliveryAction(it.deliveryAction)
        } ?: throw IllegalArgumentException()
    }

    data class Params(val deliveryAction: String) {
        companion object
    }
}
