/*
 * Wraps orderFailUseCase in MarkOrderFailCoroutine so that a failure report from
 * HSPaymentViewModel runs on the IO dispatcher while the caller waits.
 */
package `in`.zennobex.android.hscheckout.viewmodel

import `in`.zennobex.android.hscheckout.domain.model.MarkOrderFailRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the failure report on IO and suspends until it finishes. Nothing is returned or emitted.
 */
internal suspend fun HSPaymentViewModel.markOrderFail(failure: MarkOrderFailRequest) {
    withContext(Dispatchers.IO) {
            `in`.zennobex.android.hscheckout.domain.usecase.MarkOrderFailCoroutine(orderFailUseCase, failure).markOrderFailUseCase()
        }
}
