/*
 * Maps the last digit of the app's versionCode to a CPU architecture name and stores it in cpuArch
 * for the rest of the process.
 */
package `in`.zennobex.android.util

import android.content.Context

object AbiResolver {
    @JvmStatic
    var cpuArch: String = ""
        private set

    @JvmStatic
    fun resolveCpuArch(context: Context) {
        try {
            val version =
                context.packageManager.getPackageInfo(context.packageName, 0).versionCode
                    .toString()
            // For example, versionCode 1052 gives "2", which maps to "arm64"; 0 and 4 to 9 fall to
            // "x86_64". On any exception cpuArch keeps its previous value, which starts as "".
            val arch = version.takeLast(1)
            val cpuArchResolved: Int = Integer.parseInt(arch)
            cpuArch = when (cpuArchResolved) {
                1 -> "armeabi"
                2 -> "arm64"
                3 -> "x86"
                else -> "x86_64"
            }
        } catch (e: Exception) {
            CrashLogger.logException(e)
        }
    }
}
