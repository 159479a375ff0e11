/*
 * Implements the lifecycle interface WebAppActivity forwards to: onStart must run before the page
 * reads cookies, onPause persists them, and onStop reads back whatever the page set meanwhile.
 * Both directions key on cookieStore.host; without a host neither does anything.
 */
package `in`.zennobex.android.ui.webapp

import android.webkit.CookieManager
import `in`.zennobex.android.core.providers.GsonProvider
import `in`.zennobex.android.core.repository.OrderAttributionRepository
import `in`.zennobex.android.core.util.AppLogger
import `in`.zennobex.android.core.webapp.repository.WebAppDataProvider
import `in`.zennobex.android.core.webapp.repository.WebAppLifecycleListener
import `in`.zennobex.android.remote.cookies.CookieStore

/**
 * Keeps the WebView's cookies and the app's cookie store in step while a web app screen is shown:
 * on start the stored cookies and the header parameters are handed to the WebView for the store's
 * host; on stop the WebView's cookies for that host are saved back and the WebView flushes.
 */
class WebAppCookieManager(
    private val cookieStore: CookieStore,
    private val webAppDataProvider: WebAppDataProvider,
    private val gsonProvider: GsonProvider,
    private val logger: AppLogger,
    private val orderAttributionRepository: OrderAttributionRepository
) : WebAppLifecycleListener {

    override fun onStart() {
        val host = cookieStore.host ?: return
        try {
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            for (cookie in cookieStore.cookies) {
                cookieManager.setCookie(host, cookie.toString())
            }
            // Parameters go in after the stored cookies, so one sharing a stored cookie's name
            // wins: stored city=a then parameter city=b leaves city=b.
            for ((name, value) in webAppDataProvider.params) {
                cookieManager.setCookie(host, "$name=$value")
            }
        } catch (e: Exception) {
            logger.logException(e)
        }
    }

    override fun onResume() {
    }

    override fun onPause() {
        CookieManager.getInstance().flush()
    }

    override fun onStop() {
        val host = cookieStore.host ?: return
        try {
            // getCookie returns only name=value pairs joined by "; ", without expiry or path; null
            // means none, and the store then keeps its previous set.
            val cookies = CookieManager.getInstance().getCookie(host) ?: return
            // "sid=1; city=b" becomes the set {"sid=1", "city=b"}; blank pieces are dropped and
            // the HashSet removes duplicates.
            cookieStore.saveCookies(HashSet(cookies.split("; ").filter { it.isNotBlank() }))
        } catch (e: Exception) {
            logger.logException(e)
        }
    }
}
