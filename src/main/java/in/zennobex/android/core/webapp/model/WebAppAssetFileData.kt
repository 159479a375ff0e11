/*
 * Pairs an optional input stream with an optional content length that stays private.
 */
package `in`.zennobex.android.core.webapp.model

import java.io.InputStream

data class WebAppAssetFileData(
    private val contentLength: Long?,
    val inputStream: InputStream?
)
