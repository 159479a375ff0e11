/*
 * Fetches the web app asset manifest and downloads single asset files with blocking Retrofit
 * execute() calls, so both methods must run off the Android main thread. Each method returns null
 * on an unsuccessful status, a missing service or an IOException. Only IOExceptions are caught and
 * logged; other exceptions propagate.
 */
package `in`.zennobex.android.remote.impl.webapp

import `in`.zennobex.android.common.util.StringUtils2
import `in`.zennobex.android.core.util.AppLogger
import `in`.zennobex.android.core.webapp.model.WebAppAssetFileData
import `in`.zennobex.android.core.webapp.model.WebAppAssetsData
import `in`.zennobex.android.core.webapp.repository.WebAppTag
import `in`.zennobex.android.remote.service.ZennobexApiServiceFactory
import java.io.IOException
import okhttp3.ResponseBody
import retrofit2.Response

class WebAppRemoteSource(
    private val zennobexApiServiceFactory: ZennobexApiServiceFactory
) : WebAppTag {
    /**
     * Must be assigned before either method catches an IOException, otherwise logging throws
     * UninitializedPropertyAccessException.
     */
    lateinit var logger: AppLogger


    override fun fetchWebAppAssets(): WebAppAssetsData? {
        try {
            val response: Response<WebAppAssetsData>? =
                zennobexApiServiceFactory.getWebAppService()
                    ?.getWebAppAssets("https://www.kidstore.example/v2/assets.json")
                    ?.execute()

            if (response?.isSuccessful == true) {
                return response.body()
            }

        } catch (e: IOException) {
            logger.logException(e)
        }
        return null
    }

    override fun downloadWebAsset(
        downloadUrl: String?
    ): WebAppAssetFileData? {
        try {
            // A null or invalid URL returns null without making any network call.
            if (downloadUrl != null && StringUtils2.isValid(downloadUrl)) {
                val response: Response<ResponseBody>? =
                    zennobexApiServiceFactory.getWebAppService()
                        ?.downloadWebAssetFile(downloadUrl)?.execute()

                if (response?.isSuccessful == true && response.body() != null) {
                    // The caller owns this body: whoever consumes WebAppAssetFileData must close
                    // the stream, and contentLength is -1 when the server sends no length.
                    val responseBody = response.body() as ResponseBody
                    return WebAppAssetFileData(
                        contentLength = responseBody.contentLength(),
                        inputStream = responseBody.byteStream()
                    )
                }
            }
        } catch (e: IOException) {
            logger.logException(e)
        }
        return null
    }
}
