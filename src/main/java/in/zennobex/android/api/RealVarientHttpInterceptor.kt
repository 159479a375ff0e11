/*
 * Supplies two OkHttp debugging interceptors: a Chucker interceptor on the application context,
 * whose collector shows a notification and keeps captured calls for one hour, and an
 * HttpLoggingInterceptor.
 */
package `in`.zennobex.android.api

import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.chuckerteam.chucker.api.RetentionManager
import `in`.zennobex.android.application.HsApplication
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

class RealVarientHttpInterceptor : VarientHttpInterceptor {
    override fun getChuckerInterceptor(): Interceptor {
        val context = HsApplication.getInstance().applicationContext

        val collector = ChuckerCollector(
                context,
                showNotification = true,
                retentionPeriod = RetentionManager.Period.ONE_HOUR
        )

        val builder = ChuckerInterceptor.Builder(context)
                .collector(collector)
        return builder.build()
    }

    override fun getHttpInterceptor(): HttpLoggingInterceptor {
        val httpInterceptor = HttpLoggingInterceptor()
        // BODY logs headers plus full request and response bodies, so payloads appear in logs.
        httpInterceptor.level = HttpLoggingInterceptor.Level.BODY
        return httpInterceptor
    }
}
