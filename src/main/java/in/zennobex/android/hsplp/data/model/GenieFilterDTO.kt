/*
 * Pairs a nullable key with a nullable param string.
 */
package `in`.zennobex.android.hsplp.data.model

data class GenieFilterDTO(
    val key: String?,
    val param: String?
)
