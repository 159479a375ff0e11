/*
 * Keeps an image aspect ratio as dash-separated text, with "5-7" used when it is null, and turns
 * it into a float.
 */
package `in`.zennobex.android.common.model

data class ImageConfig(
    private val aspectRatio: String?,
    private val imageLayout: String?,
    val transformation: String?
) {
    companion object {
        fun getDefaultImageConfig(): ImageConfig {
            return ImageConfig(aspectRatio = "5-7", imageLayout = null, transformation = "ar-5-7")
        }
    }

    fun getDefaultAspectRatio(): String {
        return aspectRatio ?: "5-7"
    }

    fun getProductAspectRatio(): Float {
        val ar = getDefaultAspectRatio().split("-")
        return if (ar.size > 1)
            // For "5-7" this gives 7 / 5 = 1.4, the same value as the fallback used when no dash
            // is present.
            ar[1].toFloat() / ar[0].toFloat()
        else 1.4f
    }
}
