/*
 * Schedules and runs a background refresh of customer information. enqueue hands a FIRST_INSTALL
 * flag either to a WorkManager job running this worker or to CustomerInfoSyncService, depending on
 * a feature flag. On first install the worker asks the API to forget the guest user, then fetches
 * customer info and passes a successful response to LoginResponseHandler.
 */
package `in`.zennobex.android.service.applaunch

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import androidx.work.Data
import androidx.work.ListenableWorker.Result
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import `in`.zennobex.android.api.factory.CustomerInfoApiFactory
import `in`.zennobex.android.application.HsApplication
import `in`.zennobex.android.common.util.AppPreferences
import `in`.zennobex.android.util.CrashLogger
import `in`.zennobex.android.util.LoginResponseHandler
import java.io.IOException

class CustomerInfoWorker(
    private val context: Context,
    workerParameters: WorkerParameters
) : Worker(context, workerParameters) {

    companion object {
        /**
         * Errors while building or enqueuing either kind of job are logged and swallowed, so
         * callers never see them.
         */
        fun enqueue(context: Context, firstInstall: Boolean) {
            if (AppPreferences.featureFlagOrderConfirmation) {
                try {
                    val workData = Data.Builder()
                        .putBoolean("FIRST_INSTALL", firstInstall)
                        .build()
                    val workRequest = OneTimeWorkRequest.Builder(CustomerInfoWorker::class.java)
                        .setInputData(workData)
                        .build()
                    // WorkManager is obtained from the application instance rather than the passed
                    // context, which only the JobIntentService path uses.
                    WorkManager.getInstance(HsApplication.getInstance()).enqueue(workRequest)
                } catch (ex: Exception) {
                    CrashLogger.logException(ex)
                }
            } else {
                try {
                    val customerInfoServiceIntent = Intent()
                    customerInfoServiceIntent.putExtra(
                        "FIRST_INSTALL",
                        firstInstall
                    )
                    // 1000 is the job id given to JobIntentService for CustomerInfoSyncService
                    // work.
                    JobIntentService.enqueueWork(
                        context,
                        CustomerInfoSyncService::class.java,
                        1000,
                        customerInfoServiceIntent
                    )
                } catch (ex: Exception) {
                    CrashLogger.logException(ex)
                }
            }
        }
    }

    @Throws(IOException::class)
    override fun doWork(): Result {
        val customerInfoApi = CustomerInfoApiFactory.getInstance().customerInfoApi
        // When the API factory yields no API, no request is made and the work still reports
        // success.
        if (customerInfoApi != null) {
            val firstInstall = inputData.keyValueMap["FIRST_INSTALL"]
            // A missing FIRST_INSTALL key gives null, which is not a Boolean, so the worker falls
            // through to a plain fetch.
            if (firstInstall is Boolean && firstInstall) {
                try {
                    val forgetGuestCall = CustomerInfoApiFactory.getInstance().customerInfoApi.forgetGuestUser()
                    // The forget response is not inspected, and the fetch follows whether it
                    // succeeded or not. An exception from either call skips the rest and is only
                    // logged.
                    forgetGuestCall.execute()
                    fetchCustomerInfo()
                } catch (ex: Exception) {
                    CrashLogger.logException(ex)
                }
            } else {
                fetchCustomerInfo()
            }
        }
        return Result.success()
    }

    @Throws(IOException::class)
    fun fetchCustomerInfo() {
        val callCustomerInfo = CustomerInfoApiFactory.getInstance().customerInfoApi.customerInfo
        val customerInfoResponse = callCustomerInfo.execute()
        if (customerInfoResponse.isSuccessful) {
            LoginResponseHandler.handleLoginResponse(
                context,
                customerInfoResponse.body()
            )
        }
    }
}
