/*
 * Polls the payment status of one order and reports the result through the worker's output Data.
 * The order id and attempt count come from the input data. A zero id fails at once with FAILURE.
 * Otherwise each attempt makes a blocking checkOrderStatus request. SUCCESS, FAILURE or a
 * non-"success" action stops the loop, while PENDING sleeps and polls again. Every path after the
 * id check returns success, so callers must read the stored keys.
 */
package `in`.zennobex.android.hscheckout.worker

import android.content.Context
import androidx.work.Data
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import `in`.zennobex.android.hscheckout.data.model.PaymentStatus
import `in`.zennobex.android.hscheckout.data.model.PaymentStatusResponse
import `in`.zennobex.android.hscheckout.data.remote.PaymentStatusService
import retrofit2.Response

class PaymentWorker internal constructor(
    context: Context,
    workerParameters: WorkerParameters,
    private val paymentStatusService: PaymentStatusService
) : Worker(context, workerParameters) {

    /**
     * The same builder is used for every attempt, so a later put overwrites an earlier one and the
     * output holds the last values written.
     */
    private val paymentData = Data.Builder()

    private var orderId : Long = 0L

    private var maxRetries : Long = 1L

    override fun doWork(): Result {

        // A missing key also reads as 0, so it takes the failure path.
        orderId = inputData.getLong("ORDER_ID",0)

        maxRetries = inputData.getLong("retries",1)

        if (orderId == 0L) {
            paymentData.putString("paymentStatus","FAILURE")
            return Result.failure(paymentData.build())
        }

        // Runs up to maxRetries times, so a "retries" value of 0 or less makes no request and
        // returns success with empty output data.
        for (attempt in 1L..maxRetries) {
            val response: Response<PaymentStatusResponse?> =
                paymentStatusService.checkOrderStatus(orderId).execute()
            // A non-2xx reply or an empty body gives null, and the next request is sent straight
            // away, without sleeping.
            val statusResponse = if (response.isSuccessful) response.body() else null

            if (statusResponse != null) {
                if (statusResponse.action == "success") {
                    when (statusResponse.paymentStatusEnum) {
                        PaymentStatus.SUCCESS -> {
                            paymentData.putString("paymentStatus", "SUCCESS")
                            paymentData.putString(
                                "cards",
                                Gson().toJson(statusResponse.userSelectedPaymentMethods)
                            )
                            maxRetries = 0 // terminate the loop on successful payment status
                        }

                        PaymentStatus.FAILURE -> {
                            paymentData.putString("paymentStatus","FAILURE")
                            paymentData.putString(
                                "cards",
                                Gson().toJson(statusResponse.userSelectedPaymentMethods)
                            )
                            maxRetries = 0 // terminate the loop on failure payment status
                        }

                        PaymentStatus.PENDING -> {
                            // Blocks the worker thread for retryTime milliseconds. With retries
                            // set to 3 and every reply PENDING, there are three requests and three
                            // sleeps, and the output ends as PENDING.
                            Thread.sleep(statusResponse.retryTime)
                            paymentData.putString("paymentStatus","PENDING")
                            paymentData.putString(
                                "cards",
                                Gson().toJson(statusResponse.userSelectedPaymentMethods)
                            )
                            // keep polling
                        }

                        else -> {}
                    }
                } else {
                    // errorData is stored as null when the response carries no error. No
                    // paymentStatus is written here, so any PENDING from an earlier attempt stays
                    // in the output.
                    val errorData = if (statusResponse.error != null) Gson().toJson(statusResponse.error) else null
                    paymentData.putString("errorData",errorData)
                    paymentData.putString(
                        "cards",
                        Gson().toJson(statusResponse.userSelectedPaymentMethods)
                    )
                    maxRetries = 0 // terminate the loop on error response
                }
            }
            // The range 1L..maxRetries is fixed when the loop starts, so setting maxRetries to 0
            // does not shorten it. This break is what ends the loop.
            if (maxRetries == 0L) break
        }
        return Result.success(paymentData.build())
    }

}
