/*
 * Holds a string-to-string map that Gson reads from the assets_map key, and looks up one URL in
 * it.
 */
package `in`.zennobex.android.core.webapp.model

import com.google.gson.annotations.SerializedName

class WebAppAssetsMap(
    @SerializedName("assets_map") var assetsMap: Map<String, String>?
) {
    fun resolveAssetUrl(webUrl: String): String? {
        val nonNullMap = assetsMap
        // Returns null for a null or empty map, a blank URL or a key not in the map. A blank URL
        // such as " " gives null.
        return if (nonNullMap.isNullOrEmpty() || webUrl.isBlank() || !nonNullMap.containsKey(webUrl)) null else nonNullMap[webUrl]
    }
}
