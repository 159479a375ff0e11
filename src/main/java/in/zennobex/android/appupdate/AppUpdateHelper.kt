/*
 * Wraps the Play in-app update manager and publishes results through two single-shot observables:
 * updateAvailable carries a yes/no answer, and appUpdateStatusObservable carries an
 * AppUpdateStatus. Each of the three check methods requests fresh AppUpdateInfo and handles it in
 * a completion listener. fetchAppUpdateStatus and startUpdateFlow share onUpdateInfoResult and
 * differ only in the callback they pass for an available update. The last info received is cached
 * in appUpdateInfo, and installStatusListener publishes install-state changes only once that field
 * is set, so a check must complete before progress is reported.
 */
package `in`.zennobex.android.appupdate

import android.content.Context
import android.content.IntentSender
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import `in`.zennobex.android.core.util.SingleLiveEvent
import `in`.zennobex.android.util.CrashLogger

/**
 *
 * Helper Class which communicates with the Google Play Store APIs to add in-app update functionality
 * to the App.
 * This is a wrapper class built on top of the Google Play Store APIs
 *
 * */
class AppUpdateHelper(context: Context) {
    private val appUpdateManager =
            AppUpdateManagerFactory.create(context)
    /**
     * Written by checkUpdateAvailability and onUpdateInfoResult and read by installStatusListener,
     * which stays silent while this is null.
     */
    private var appUpdateInfo: AppUpdateInfo? = null
    private val _appUpdateStatusObservable = SingleLiveEvent<AppUpdateStatus>()
    val appUpdateStatusObservable: SingleLiveEvent<AppUpdateStatus>
        get() = _appUpdateStatusObservable
    /**
     * The type is nullable, but this class only ever sets it to true or false.
     */
    private val _updateAvailable: SingleLiveEvent<Boolean?> = SingleLiveEvent()
    val updateAvailable: SingleLiveEvent<Boolean?>
        get() = _updateAvailable

    /**
     * Function to fetch the App Update status
     *
     * */
    fun fetchAppUpdateStatus() {
        // Posts a status with the info and no install state, so isDownloaded and isInstallFailed
        // on that status return false.
        val onUpdateAvailable = { it: AppUpdateInfo ->
            _appUpdateStatusObservable.value = AppUpdateStatus(it, null)
        }
        appUpdateManager.appUpdateInfo
                .addOnCompleteListener { it -> onUpdateInfoResult(onUpdateAvailable, it) }
    }

    fun checkUpdateAvailability() {
        appUpdateManager.appUpdateInfo
                .addOnCompleteListener { task: Task<AppUpdateInfo> ->
                    if (task.isSuccessful) {
                        val appUpdateInfo = task.result
                        // True only for availability value 2, the same value onUpdateInfoResult
                        // treats as available. The info is also cached here for
                        // installStatusListener.
                        this._updateAvailable.value = (
                                appUpdateInfo.updateAvailability() == 2
                                )
                        this.appUpdateInfo = appUpdateInfo
                    } else {
                        // A failed lookup is reported as no update rather than as an error.
                        this._updateAvailable.value =
                                false
                    }
                }
    }

    fun completeUpdate() {
        appUpdateManager.completeUpdate()
    }

    /**
     *
     * Function that starts the InApp Update Flow.
     *
     * */
    fun startUpdateFlow(
            launcher: ActivityResultLauncher<IntentSenderRequest>,
            options: AppUpdateOptions) {
        val onUpdateAvailable = { it: AppUpdateInfo ->
            try {
                // The listener is removed here and added back after the try, so each call ends
                // with it registered, even if starting the flow throws.
                appUpdateManager.startUpdateFlowForResult(it, launcher, options)
                appUpdateManager.unregisterListener(installStatusListener)
            } catch (exception: IntentSender.SendIntentException) {
                // A failed intent send goes to the crash logger; other exceptions are only logged
                // locally. Either way, the listener is still registered next.
                CrashLogger.logException(exception)
            } catch (exception: Exception) {
                Log.e(TAG, exception.localizedMessage
                        ?: "unable to unregister installStatusListener")
            }
            appUpdateManager.registerListener(installStatusListener)
            Unit
        }
        appUpdateManager.appUpdateInfo
                .addOnCompleteListener { it -> onUpdateInfoResult(onUpdateAvailable, it) }
    }

    private fun onUpdateInfoResult(
            callback: (AppUpdateInfo) -> Unit,
            appUpdateInfoTask: Task<AppUpdateInfo>
    ) {
        if (appUpdateInfoTask.isSuccessful) {
            val appUpdateInfo: AppUpdateInfo = appUpdateInfoTask.result
            // Availability value 2 runs the caller's callback, and value 3 re-registers the
            // listener and posts the current install state. Any other value posts nothing, but the
            // info is still cached below.
            if (appUpdateInfo.updateAvailability() == 2) {
                callback.invoke(appUpdateInfo)
            } else if (appUpdateInfo.updateAvailability() == 3) {
                try {
                    appUpdateManager.unregisterListener(installStatusListener)
                } catch (exception: Exception) {
                    Log.e(TAG, exception.localizedMessage
                            ?: "unable to unregister installStatusListener")
                }
                appUpdateManager.registerListener(installStatusListener)
                // AppUpdateInstallState builds an InstallState from the info itself, so observers
                // receive the current install status at once rather than waiting for the next
                // listener callback.
                _appUpdateStatusObservable.value = AppUpdateStatus(
                        appUpdateInfo,
                        AppUpdateInstallState(appUpdateInfo)
                )
            }
            this.appUpdateInfo = appUpdateInfo
        } else {
            // A failed lookup posts an empty status, whose availableVersionCode is 0 and whose
            // hasPendingUpdate is false.
            _appUpdateStatusObservable.setValue(AppUpdateStatus(null, null))
        }
    }

    /**
     * Declared after the methods but initialised during construction, so it exists before any of
     * them can run. It pairs each new install state with the cached info.
     */
    private val installStatusListener =
            InstallStateUpdatedListener { state ->
                if (appUpdateInfo != null) {
                    _appUpdateStatusObservable.setValue(AppUpdateStatus(
                            appUpdateInfo,
                            state
                    ))
                }
            }

    companion object {
        private const val TAG = "AppUpdateHelper"
    }
}
