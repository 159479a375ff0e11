package `in`.zennobex.android.util

import android.content.Context

/**
 * Answers whether the device is rooted using a Crashlytics utility. The check runs on the first
 * isRooted call and is cached for each instance.
 */
class RootChecker(context: Context) {
    private val isRootedValue: Boolean by lazy {
        com.google.firebase.crashlytics.internal.common.CommonUtils.isRooted()
    }

    fun isRooted(): Boolean {
        return isRootedValue
    }
}
