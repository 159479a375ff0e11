package `in`.zennobex.android.appupdate

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.InstallState

/**
 *
 * Implementation of the InstallState which can used to create a fake stateUpdate event
 * for tracking inAppUpdate status.
 *
 * */
class AppUpdateInstallState(private val appUpdateInfo: AppUpdateInfo) : InstallState() {
    /**
     * Mirrors the values from AppUpdateInfo so a state can be published without a real install
     * event.
     */
    override fun installStatus(): Int {
        return appUpdateInfo.installStatus();
    }

    override fun installErrorCode(): Int {
        // No error code is available from AppUpdateInfo, so this always reports 0.
        return 0;
    }

    override fun bytesDownloaded(): Long {
        return appUpdateInfo.bytesDownloaded();
    }

    override fun packageName(): String {
        return appUpdateInfo.packageName();
    }

    override fun totalBytesToDownload(): Long {
        return appUpdateInfo.totalBytesToDownload();
    }
}
