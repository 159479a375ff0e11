/*
 * Immutable pair of an app update info and an install state, either of which may be null. The
 * query methods read these two values and return 0 or false when the one they need is missing.
 * equals and hashCode compare both fields and handle nulls. The four-argument constructor applies
 * defaults chosen by a bit mask.
 */
package in.zennobex.android.appupdate;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.InstallState;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AppUpdateStatus {

    private final AppUpdateInfo appUpdateInfo;

    private final InstallState installState;

    /**
     * Returns the available version code from the update info, or 0 when there is no update info.
     */
    public final int getUpdateAvailability() {
        Integer num = null;
        AppUpdateInfo appUpdateInfo = this.appUpdateInfo;
        if (appUpdateInfo != null) {
            num = Integer.valueOf(appUpdateInfo.availableVersionCode());
        }
        return num != null ? this.appUpdateInfo.availableVersionCode() : 0;
    }

    public final InstallState getInstallState() {
        return this.installState;
    }

    /**
     * Combines both fields as 31 × info hash + state hash, with a null field counting as 0.
     */
    public int hashCode() {
        AppUpdateInfo appUpdateInfo = this.appUpdateInfo;
        int stateHash = 0;
        int hashCode = (appUpdateInfo == null ? 0 : appUpdateInfo.hashCode()) * 31;
        InstallState installState = this.installState;
        if (installState != null) {
            stateHash = installState.hashCode();
        }
        return hashCode + stateHash;
    }

    /**
     * False when there is no install state; otherwise compares its status code with 11.
     */
    public final boolean isInstallDownloaded() {
        InstallState installState = this.installState;
        return installState != null && installState.installStatus() == 11;
    }

    public final boolean isInstallFailed() {
        InstallState installState = this.installState;
        // Checks for install status code 5.
        return installState != null && installState.installStatus() == 5;
    }

    /**
     * True only when both values are present.
     */
    public final boolean hasUpdateInfoAndState() {
        if (this.appUpdateInfo == null || this.installState == null) {
            return false;
        }
        return true;
    }

    public String toString() {
        return "AppUpdateStatus(appUpdateInfo=" + this.appUpdateInfo + ", installState=" + this.installState + ')';
    }

    /**
     * Mask 3 sets both bits, so both fields start as null.
     */
    public AppUpdateStatus() {
        this((AppUpdateInfo) null, (InstallState) null, 3, (DefaultConstructorMarker) null);
    }

    public AppUpdateStatus(AppUpdateInfo appUpdateInfo, InstallState installState) {
        this.appUpdateInfo = appUpdateInfo;
        this.installState = installState;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppUpdateStatus)) {
            return false;
        }
        AppUpdateStatus appUpdateStatus = (AppUpdateStatus) obj;
        if (!Intrinsics.areEqual((Object) this.appUpdateInfo, (Object) appUpdateStatus.appUpdateInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.installState, (Object) appUpdateStatus.installState)) {
            return false;
        }
        return true;
    }

    // Bits of defaultsMask select which arguments fall back to null
    public AppUpdateStatus(AppUpdateInfo appUpdateInfo, InstallState installState, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 nulls the update info and bit 2 nulls the install state; mask 1, for example,
        // keeps only the given install state.
        this((defaultsMask & 1) != 0 ? null : appUpdateInfo, (defaultsMask & 2) != 0 ? null : installState);
    }
}
