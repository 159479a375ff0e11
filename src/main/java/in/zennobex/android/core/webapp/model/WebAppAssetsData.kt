/*
 * Gson fills these fields from the JSON keys hash and urls, and either may be null.
 */
package `in`.zennobex.android.core.webapp.model

import com.google.gson.annotations.SerializedName

data class WebAppAssetsData(
    @SerializedName("hash")
    val assetsHash: Long?,
    @SerializedName("urls")
    val urls: List<String>?
)
