/*
 * Rewrites each image request before it is sent: the width and arTransformation query parameters
 * are folded into one tr parameter, and Accept and User-Agent headers are added.
 */
package `in`.zennobex.android.common.media

import `in`.zennobex.android.common.util.AppPreferences
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class ImageTransformInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val originalUrl = originalRequest.url
        val defaultTransformation = "q_80"

        // Example: width=300 and arTransformation=1 with a configured transformation "x" gives
        // tr=q_80,w-300,x; with neither parameter tr is just q_80.
        val transformationRuleBuilder = StringBuilder(defaultTransformation)

        originalUrl.queryParameter("width")?.takeIf { it.isNotEmpty() }?.let {
            transformationRuleBuilder.append(",w-$it")
        }

        // A missing or non-numeric arTransformation resolves to NORMAL, so the configured
        // transformation is appended only for the value 1.
        val transformationMode =
            TransformMode.fromValue(originalUrl.queryParameter("arTransformation")?.toIntOrNull())
        val transformationFromConfig = AppPreferences.imageConfig.transformation

        if (transformationMode == TransformMode.APP_CONFIG && !transformationFromConfig.isNullOrEmpty()) {
            transformationRuleBuilder.append(",$transformationFromConfig")
        }


        val urlBuilder = originalUrl.newBuilder()
        // The value is added as already encoded, so its commas and hyphens go into the URL
        // unescaped.
        urlBuilder.addEncodedQueryParameter("tr", transformationRuleBuilder.toString())
        // remove width from the original query params
        urlBuilder.removeAllQueryParameters("width")
        // remove arTransformation from the original query params
        urlBuilder.removeAllQueryParameters("arTransformation")

        val url = urlBuilder.build()

        val newRequest = originalRequest.newBuilder()
            .url(url)
            .addHeader("Accept", "image/webp, image/gif")
            .addHeader("User-Agent", "android_8.7.0")
            .build()

        return chain.proceed(newRequest)
    }
}
