/*
 * Maps remote web-app asset URLs to local files and builds WebView responses from bundled assets.
 * resolveAssetUrl looks the URL up in the assets map persisted by WebAppAssetsDB. getAssetFilePath
 * turns a URL's last path segment into a path under webapp/assets in the external files directory,
 * and returns that path only if the file exists. buildWebResponse opens a file from the APK assets
 * and wraps it with a CORS header. getMimeType knows only css and js, the same two extensions
 * listed as overridable.
 */
package `in`.zennobex.android.core.webapp.resources

import android.content.Context
import android.webkit.WebResourceResponse
import `in`.zennobex.android.core.util.AppLogger
import `in`.zennobex.android.core.webapp.store.WebAppAssetsDB
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection

class WebAppResourcesMapper(
    private val webAppAssetsDB: WebAppAssetsDB,
    private val context: Context,
    private val logger: AppLogger
) {
    companion object {
        fun getFileName(url: String?): String {
            var fileName = ""
            if (!url.isNullOrBlank()) {
                val lastSlashIndex = url.split("/")
                fileName = lastSlashIndex.dropLastWhile { it.isEmpty() }.lastOrNull() ?: ""
            }
            return fileName
        }

        /**
         * Matching ignores case, so "CSS" gives "text/css"; any other extension, null or blank,
         * gives "".
         */
        fun getMimeType(extension: String?): String {
            return when {
                extension.isNullOrBlank() -> ""
                extension.equals("css", true) -> "text/css"
                extension.equals("js", true) -> "text/javascript"
                else -> ""
            }
        }
    }

    private val overridableExtensions: List<String> = arrayListOf("js", "css")

    /**
     * Will return the mapped local available file url for the corresponding remote url.
     * Else will return return empty string.
     */
    fun resolveAssetUrl(remoteUrl: String): String? {
        // A blank URL returns "" without reading the preferences.
        if (remoteUrl.isBlank()) {
            return ""
        }

        // Returns "" both when no map has been stored and when the map's own lookup yields null.
        return webAppAssetsDB.getAssetsMap()?.resolveAssetUrl(remoteUrl) ?: ""
    }

    /**
     * Will return the local asset file path
     */
    fun getAssetFilePath(assetUrl: String?): String {
        // Only the last path segment is kept, so URLs in different directories with the same file
        // name resolve to the same local file.
        val webAppAssetsDBFile = getFileName(assetUrl)
        var assetFilePath: String? = null
        // This is null when getExternalFilesDir returns null, as when external storage is
        // unavailable, and the method then returns "".
        val dirExistStatus = context.getExternalFilesDir(null)?.run {
            val filePath = "${this}/webapp/assets/${webAppAssetsDBFile}"
            logger.logJson(" File Path $filePath")
            File(filePath).exists()
        }

        if (dirExistStatus != null) {
            if (dirExistStatus) {
                // Without this check a blank name would point at the assets directory itself,
                // which can exist.
                if (!webAppAssetsDBFile.isNullOrBlank()) {
                    assetFilePath = context.getExternalFilesDir(null)
                        ?.run { "${this}/webapp/assets/${webAppAssetsDBFile}" }
                }

                if (assetFilePath != null) {
                    return assetFilePath
                }
            }
        }

        return ""
    }

    fun getOverridableExtensions(): List<String> {
        return overridableExtensions
    }

    @Throws(IOException::class)
    fun buildWebResponse(fileName: String?, mime: String?): WebResourceResponse? {
        // A null name yields no response rather than an exception.
        if (fileName.isNullOrBlank()) {
            return null
        }

        // Reads from the APK assets, not the external directory used by getAssetFilePath. A
        // missing file throws IOException to the caller. The stream is handed to the response and
        // is not closed here.
        val inputStream = context.assets.open(fileName)
        // Allows any origin to read the response.
        val headers = hashMapOf("Access-Control-Allow-Origin" to "*")
        return WebResourceResponse(
            mime,
            "UTF-8",
            HttpURLConnection.HTTP_OK,
            "OK",
            headers,
            inputStream
        )
    }
}
