package `in`.zennobex.android.appupdate

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

/**
 *
 * Model class which contains the info used to track the status of the
 * AppUpdates.
 *
 * */
data class AppUpdateStatus(
    private val appUpdateInfo: AppUpdateInfo? = null,
    val installState: InstallState? = null
) {
    /**
     *
     * Property that contains the latest version info of the app available on
     * the Play Store
     *
     * @return 0 if the app update info is
     * unavailable
     * */
    val availableVersionCode: Int
        get() = appUpdateInfo?.availableVersionCode() ?: 0;

    /**
     *
     * Checks if the update has been downloaded and is ready to install.
     *
     * */
    fun isDownloaded(): Boolean {
        // False when there is no install state, since null never equals DOWNLOADED.
        return installState?.installStatus() == InstallStatus.DOWNLOADED
    }

    /**
     *
     * Checks if there is a pending app update
     *
     * */
    fun hasPendingUpdate(): Boolean {
        // True both for a fresh update and for one the developer already started; false when the
        // info is null.
        return (appUpdateInfo?.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                || appUpdateInfo?.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS)
    }

    fun isInstallFailed(): Boolean {
        // Compares against the failed status; false when there is no install state.
        return installState?.installStatus() == InstallStatus.FAILED
    }

}
