/*
 * Records a dialog action as a type and action string pair through the exchange repository,
 * returning its Completable once both strings are confirmed non-blank.
 */
package `in`.zennobex.android.domain.usecase.exchange

import `in`.zennobex.android.domain.executor.PostExecutionThread
import `in`.zennobex.android.domain.repository.exchange.ExchangeRepository
import `in`.zennobex.android.domain.usecase.CompletableUseCase

import io.reactivex.Completable

class UpdateExchangeActionUseCase(
        postExecutionThread: PostExecutionThread,
        private val exchangeRepository: ExchangeRepository
) : CompletableUseCase<UpdateExchangeActionUseCase.Params>(postExecutionThread) {
    override fun buildCompletable(params: Params?): Completable {
        if (params == null) {
            throw IllegalArgumentException()
        }
        // Type is checked before action, so when both are blank the caller sees the type message;
        // whitespace-only values such as " " count as blank.
        if (params.type.isBlank()) {
            throw IllegalArgumentException("Type cannot be null")
        }
        if (params.action.isBlank()) {
            throw IllegalArgumentException("Action cannot be null")
        }
        return exchangeRepository.saveDialogAction(params.type, params.action)
    }

    data class Params(
            val type: String,
            val action: String
    ) {
        companion object
    }
}
