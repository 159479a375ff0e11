/*
 * Hands a ProductExchangedAnalyticsResponse to the repository for analytics tracking and returns
 * the repository's Completable unchanged. Unlike the id-based use cases, it applies no check to
 * the payload itself.
 */
package `in`.zennobex.android.domain.usecase.exchange

import `in`.zennobex.android.domain.executor.PostExecutionThread
import `in`.zennobex.android.domain.model.exchange.ProductExchangedAnalyticsResponse
import `in`.zennobex.android.domain.repository.exchange.ExchangeRepository
import `in`.zennobex.android.domain.usecase.CompletableUseCase
import io.reactivex.Completable

class ProductExchangedAnalytics constructor(
    postExecutionThread: PostExecutionThread,
    private val exchangeRepository: ExchangeRepository
) : CompletableUseCase<ProductExchangedAnalytics.Params?>(postExecutionThread) {
    override fun buildCompletable(params: Params?): Completable {
        // Only the Params wrapper is checked: a null Params throws IllegalArgumentException while
        // the Completable is being built.
        return params?.let {
            exchangeRepository.trackExchangeAnalytics(it.analyticsResponse)
        } ?: throw IllegalArgumentException()
    }

    data class Params(val analyticsResponse: ProductExchangedAnalyticsResponse) {
        companion object
    }
}
