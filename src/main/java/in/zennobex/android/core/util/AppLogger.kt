package `in`.zennobex.android.core.util

import com.orhanobut.logger.a
import com.orhanobut.logger.f
import com.orhanobut.logger.h
import `in`.zennobex.android.core.providers.BuildTypeProvider

/**
 * A logger that prints only in debug builds and forwards exceptions to the remote exception logger
 */
class AppLogger(buildTypeProvider: BuildTypeProvider, private val remoteExceptionLogger: ErrorListener?) {
    private val isDebug: Boolean = buildTypeProvider.isDebug()

    init {
        val formatStrategyBuilder = h.b(null)
        // This tag is attached to every log line.
        formatStrategyBuilder.d = "Zennobex"
        // use the default log strategy when none is set
        if (formatStrategyBuilder.c == null) {
            formatStrategyBuilder.c = com.orhanobut.logger.e()
        }
        val formatStrategy = h(formatStrategyBuilder, null)

        f.a(object : a(formatStrategy) {
            // The adapter's loggable check follows the debug flag, so the library drops output in
            // release builds too.
            override fun a() = isDebug
        })
    }

    fun logInfo(message: String) {
        if (isDebug)
            f.c(message)
    }

    fun logDebug(message: String) {
        if (isDebug)
            f.d(message)
    }

    fun logException(e: Exception) {
        if (isDebug)
            // Uses an empty message when the exception has none.
            f.e(e, e.message ?: "")
        // The remote report is sent in every build type, not only in debug.
        remoteExceptionLogger?.onError(e)
    }

    fun logJson(json: String?) {
        if (isDebug)
            f.b(json)
    }
}
