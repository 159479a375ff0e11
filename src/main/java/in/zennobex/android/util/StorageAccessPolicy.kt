/*
 * True from API 29 (Q) upward, judged only by the device's SDK level.
 */
package `in`.zennobex.android.util

import android.os.Build

/**
 * From Android 10 (scoped storage) the app writes its shared images to its own external files
 * folder without asking for the storage permission.
 */
object StorageAccessPolicy {
    fun canWriteWithoutPermission(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}
