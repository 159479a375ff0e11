/*
 * Glide decoder that renders SVG data into a bitmap: handles peeks at the start of the stream to
 * decide whether it is SVG, and decode parses it and draws it at the requested size, falling back
 * to the document's own size.
 */
package `in`.zennobex.android.common.media

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.caverock.androidsvg.SVG
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

@SuppressLint("CheckResult")
class SvgDecoder(private val context: Context) : ResourceDecoder<InputStream, Bitmap> {

    @Throws(IOException::class)
    override fun handles(source: InputStream, options: Options): Boolean {
        // The mark lets the stream be rewound after peeking, so the decoder that handles it still
        // reads from the start; only the first 1024 bytes are peeked so reset stays within the mark.
        source.mark(1024)
        val peeked = ByteArray(1024)
        var count = 0
        while (count < peeked.size) {
            val n = source.read(peeked, count, peeked.size - count)
            if (n < 0) break
            count += n
        }
        source.reset()
        // Only the first line of the peeked bytes is checked, so a stream whose first line does
        // not itself begin with <svg, such as one opening with an XML declaration, is not handled.
        val firstChars = BufferedReader(InputStreamReader(peeked.inputStream(0, count))).readLine() ?: ""
        return firstChars.startsWith("<svg", ignoreCase = true)
    }

    override fun decode(
        source: InputStream,
        width: Int,
        height: Int,
        options: Options,
    ): Resource<Bitmap>? {
        val svg = SVG.getFromInputStream(source)

        var actualWidth = width
        var actualHeight = height

        // A non-positive requested size falls back to the SVG's own document size; if that is also
        // not positive, nothing is decoded.
        if (actualWidth <= 0) {
            actualWidth = svg.documentWidth.toInt()
        }
        if (actualHeight <= 0) {
            actualHeight = svg.documentHeight.toInt()
        }

        if (actualWidth <= 0 || actualHeight <= 0) {
            return null
        }

        val bitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap).apply {
            drawARGB(0, 255, 255, 255)   // ensures canvas is always transparent
        }

        // The document is resized to the bitmap's dimensions before rendering so it is drawn at
        // the bitmap's size rather than its declared one.
        svg.setDocumentWidth(actualWidth.toFloat())
        svg.setDocumentHeight(actualHeight.toFloat())

        svg.renderToCanvas(canvas)

        // Wrapping the bitmap with Glide's bitmap pool lets Glide reuse it when the resource is
        // released.
        return BitmapResource.obtain(bitmap, Glide.get(context).bitmapPool)
    }
}
