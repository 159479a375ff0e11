/*
 * Reads the debug flag once at construction and installs a tagged logcat adapter that passes
 * output only when that flag is set, and each log method also checks the flag before calling
 * Logger.
 */
package `in`.zennobex.android.core.util

import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.LogcatLogStrategy
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import `in`.zennobex.android.core.providers.BuildTypeProvider

/**
 * A logger that prints only in debug builds and forwards exceptions to the remote exception logger
 */
class AppLogger(buildTypeProvider: BuildTypeProvider, private val remoteExceptionLogger: ErrorListener?) {
    private val isDebug: Boolean = buildTypeProvider.isDebug()

    init {
        val formatStrategy = PrettyFormatStrategy.newBuilder()
            .tag("Zennobex")
            // the default log strategy
            .logStrategy(LogcatLogStrategy())
            .build()

        // addLogAdapter adds to the adapters already registered, so each new AppLogger adds
        // another one and a message prints once per registered adapter.
        Logger.addLogAdapter(object : AndroidLogAdapter(formatStrategy) {
            override fun isLoggable(priority: Int, tag: String?) = isDebug
        })
    }

    fun logInfo(message: String) {
        if (isDebug)
            Logger.i(message)
    }

    fun logDebug(message: String) {
        if (isDebug)
            Logger.d(message)
    }

    fun logException(e: Exception) {
        if (isDebug)
            Logger.e(e, e.message ?: "")
        // Runs whatever the debug flag is, and a null listener skips it.
        remoteExceptionLogger?.onError(e)
    }

    fun logJson(json: String?) {
        if (isDebug)
            Logger.json(json)
    }
}
