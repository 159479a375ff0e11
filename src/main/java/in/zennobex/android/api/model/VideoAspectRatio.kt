/*
 * Links an aspect ratio string to normal and full-screen values, either of which may be null.
 */
package `in`.zennobex.android.api.model

data class VideoAspectRatio(
    val aspectRatio: String,
    val normal: String?,
    val fullScreen: String?
)
