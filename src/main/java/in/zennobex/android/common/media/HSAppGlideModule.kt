/*
 * Configures Glide so network image loads go through an OkHttp client with 20-second read and
 * connect timeouts and the image-transform interceptor, and adds a decoder that turns SVG input
 * streams into bitmaps.
 */
package `in`.zennobex.android.common.media

import com.bumptech.glide.load.model.GlideUrl
import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.module.AppGlideModule
import java.io.InputStream
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

@GlideModule
class HSAppGlideModule : AppGlideModule() {
    override fun registerComponents(
        context: Context,
        glide: Glide,
        registry: Registry,
    ) {
        super.registerComponents(context, glide, registry)
        val client = OkHttpClient.Builder()
            .readTimeout(20, TimeUnit.SECONDS)
            .connectTimeout(20, TimeUnit.SECONDS)
            .addInterceptor(ImageTransformInterceptor())
            .build()

        // Replacing rather than appending makes this OkHttp loader the one used for GlideUrl, so
        // every such load passes through the interceptor.
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(client))
        registry.append("legacy_append", InputStream::class.java, Bitmap::class.java, SvgDecoder(context))
    }
}
