/*
 * Reports a checkout page's WebView events to an ErrorListener and logs failures through
 * AppLogger. The listener and the CheckoutResponse are set through setters and read later by the
 * WebView callbacks. Both may be null: with no listener, events are only logged, and with no
 * response, no URL is intercepted. The response must therefore be set before navigation for
 * success and back URLs to be caught.
 */
package `in`.zennobex.android.hscheckout.communicator

import android.os.Build
import android.webkit.RenderProcessGoneDetail
import android.webkit.SafeBrowsingResponse
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import `in`.zennobex.android.components.toast.ToastUtils
import `in`.zennobex.android.core.util.AppLogger
import `in`.zennobex.android.hscheckout.domain.model.CheckoutResponse
import `in`.zennobex.android.hscheckout.listener.ErrorListener

class CheckoutWebViewClient(private val logger: AppLogger) : WebViewClient() {

    private var listener: ErrorListener? = null
    /**
     * Supplies the successUrl and backUrl that shouldOverrideUrlLoading compares against each
     * requested URL.
     */
    private var shopFloResponse: CheckoutResponse? = null

    fun setListener(listener: ErrorListener?) {
        this.listener = listener
    }

    fun setShopFloResponse(shopFloResponse: CheckoutResponse?) {
        this.shopFloResponse = shopFloResponse
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // Fires after each finished page load and carries no URL or status.
        listener?.onReload()
    }

    override fun onReceivedError(
        view: WebView?, request: WebResourceRequest?,
        error: WebResourceError? //NOSONAR
    ) {
        super.onReceivedError(view, request, error)
        logger.logException(Exception("The WebView received http error $error"))
        // WebResourceError.getDescription exists only from API 23; a null error gives the text
        // "null" through toString rather than a null argument.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            listener?.onUrlLoaded(error?.description.toString())
        } else {
            listener?.onUrlLoaded("Received Http Error")
        }
    }

    override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail?): Boolean{
        var handled = false
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Render process was stopped by the system rather than crashing
            if (detail != null && !detail.didCrash()) {
                listener?.onUrlLoaded("Render Process Crashed")
                handled = true
            }
        }
        logger.logException(Exception("The WebView rendering process stopped"))
        // Returning true marks a system-stopped render process as handled; a crash stays unhandled,
        // so the system ends the app's process.
        return handled
    }

    override fun onSafeBrowsingHit(
        view: WebView,
        request: WebResourceRequest,
        threatType: Int,
        callback: SafeBrowsingResponse
    ) {
        // backToSafety needs API 27, so older devices skip it but still log the URL and show the
        // snackbar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            // Block malicious resources by default.
            callback.backToSafety(true)
        }
        logger.logException(Exception("Unsafe page blocked for request ${request.url}"))
        ToastUtils.showSnackbarIfAllowed(view.context, Toast.LENGTH_LONG, "Unsafe page blocked")
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A null request becomes the string "null", which matches neither URL, so the method
        // returns false.
        val requestedUrl = request?.url.toString()
        if (requestedUrl == shopFloResponse?.successUrl) {
            // The listener gets a fixed code plus the URL's query string, which is null when the
            // URL has no query.
            listener?.onErrorCode(
                101890,
                request?.url?.query
            )
        } else if (requestedUrl == shopFloResponse?.backUrl) {
            listener?.onErrorCode(
                102090,
                request?.url?.query
            )
        }
        // Returning true stops the WebView from loading the success or back URL itself; any other
        // URL loads normally.
        return requestedUrl == shopFloResponse?.successUrl || requestedUrl == shopFloResponse?.backUrl
    }

}
