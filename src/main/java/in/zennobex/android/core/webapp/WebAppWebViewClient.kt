/*
 * Customises a WebView for the web app. It reports finished pages and renderer exits that were not
 * crashes to an optional listener, answers Safe Browsing hits, and serves some requests from local
 * files instead of the network. shouldInterceptRequest tries the mapper's bundled assets first,
 * then a cached file path from the same mapper, and otherwise lets WebView load the resource
 * normally. The listener is set after construction and may be null, in which case events are
 * dropped.
 */
package `in`.zennobex.android.core.webapp

import android.os.Build
import android.webkit.RenderProcessGoneDetail
import android.webkit.SafeBrowsingResponse
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import `in`.zennobex.android.common.util.StringHelpers
import `in`.zennobex.android.common.util.StringUtils2
import `in`.zennobex.android.core.util.AppLogger
import `in`.zennobex.android.core.webapp.repository.WebAppNavigationListener
import `in`.zennobex.android.core.webapp.resources.WebAppResourcesMapper
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.net.HttpURLConnection
import java.util.HashMap

class WebAppWebViewClient(
        private val webAppResourcesMapper: WebAppResourcesMapper,
        private val logger: AppLogger
) : WebViewClient() {


    private var webAppClientEventRepository: WebAppNavigationListener? = null

    fun setWebAppClientEventRepository(webAppClientEventRepository: WebAppNavigationListener?) {
        this.webAppClientEventRepository = webAppClientEventRepository
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        webAppClientEventRepository?.onUrlChanged(url)
    }

    override fun onRenderProcessGone(
            view: WebView,
            detail: RenderProcessGoneDetail?
    ): Boolean {
        // didCrash() exists from API 26. A false value means the system ended the renderer rather
        // than it crashing, and only then is the listener asked to close. A null detail never
        // closes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                detail?.didCrash() == false
        ) {
            webAppClientEventRepository?.onClose()
        }
        logger.logException(Exception("The webview rendering process stopped"))
        // Returning false tells WebView the loss was not handled, so the system ends the app
        // process.
        return false
    }

    override fun onSafeBrowsingHit(
            view: WebView,
            request: WebResourceRequest,
            threatType: Int,
            callback: SafeBrowsingResponse
    ) {
        // backToSafety exists from API 27, and passing true also sends a report to Safe Browsing.
        // Below that level the callback is not answered, but the log and the toast still happen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            callback.backToSafety(true)
        }
        logger.logException(Exception("Unsafe page blocked for request ${request.url}"))
        Toast.makeText(view.context, "Unsafe page blocked", Toast.LENGTH_LONG).show()
    }

    override fun shouldInterceptRequest(
            webView: WebView,
            webResourceRequest: WebResourceRequest
    ): WebResourceResponse? {
        val finalUrl = webResourceRequest.url.toString()
        // Takes everything after the last dot, so .../app.js gives js and .../app.js?v=2 gives
        // js?v=2. With no dot, lastIndexOf returns -1, so the whole URL becomes the extension.
        val urlExtension = if (finalUrl.isNotBlank()) {
            finalUrl.substring(finalUrl.lastIndexOf('.') + 1)
        } else {
            null
        }
        // Serve overridable file types from the bundled assets first
        if (webAppResourcesMapper.getOverridableExtensions().contains(urlExtension)) {
            logger.logJson("File Asset : $finalUrl")
            val assetUrl: String? = webAppResourcesMapper.resolveAssetUrl(finalUrl)
            // A blank asset URL or an unknown MIME type skips to the cache lookup below rather
            // than returning.
            if (StringUtils2.hasText(assetUrl)) {
                val mimeType = WebAppResourcesMapper.getMimeType(urlExtension)
                if (StringUtils2.hasText(mimeType)) {
                    return try {
                        logger.logJson(assetUrl)
                        webAppResourcesMapper.buildWebResponse(assetUrl, mimeType)
                    } catch (e: IOException) {
                        logger.logException(e)
                        super.shouldInterceptRequest(webView, webResourceRequest)
                    }
                }
            }
        }

        // Otherwise fall back to a locally cached copy of the file
        val assetFilePath = webAppResourcesMapper.getAssetFilePath(finalUrl)
        if (StringHelpers.BlankChecker.isNotNullOrEmpty(assetFilePath)) {
            val mimeType = WebAppResourcesMapper.getMimeType(urlExtension)
            if (StringHelpers.BlankChecker.isNotNullOrEmpty(mimeType)) {
                return try {
                    logger.logJson("File from cache : $assetFilePath")
                    if (assetFilePath.isNotBlank()) {
                        val bufferedInputStream =
                                FileInputStream(File(assetFilePath))
                        // A wildcard Access-Control-Allow-Origin lets scripts from any origin read
                        // the served file. The status is always 200 with UTF-8 encoding.
                        val responseHeaders = HashMap<String, String>()
                        responseHeaders["Access-Control-Allow-Origin"] =
                                "*"
                        WebResourceResponse(
                                mimeType,
                                "UTF-8",
                                HttpURLConnection.HTTP_OK,
                                "OK",
                                responseHeaders,
                                bufferedInputStream
                        )
                    } else {
                        null
                    }
                } catch (e: FileNotFoundException) {
                    logger.logException(e)
                    super.shouldInterceptRequest(webView, webResourceRequest)
                }
            }
        }
        // Reached when neither local source produced a response, so WebView fetches the resource
        // itself.
        return super.shouldInterceptRequest(webView, webResourceRequest)
    }

}
