/*
 * Lets WorkManager build PaymentWorker with a PaymentStatusService it could not supply itself, by
 * matching the requested class name against PaymentWorker's fully qualified name.
 */
package `in`.zennobex.android.hscheckout.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import `in`.zennobex.android.hscheckout.data.remote.PaymentStatusService

/**
 * WorkManager's worker factory, set by HsApplication: PaymentWorker gets the payment status service
 * from the graph; for any other worker class null is returned, so WorkManager creates it itself.
 */
class CheckoutWorkerFactory internal constructor(
    private val paymentStatusService: PaymentStatusService
) : WorkerFactory() {
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        // The name comes from the class itself, so moving PaymentWorker keeps the match, but a
        // subclass's name does not match.
        return if (workerClassName == PaymentWorker::class.java.name) {
            PaymentWorker(appContext, workerParameters, paymentStatusService)
        } else {
            null
        }
    }
}
