/*
 * Builds one full-screen WebView in onCreate from the injected client and script bridge, loads the
 * url extra, and passes start, resume, pause and stop on to the injected lifecycle listener.
 * clearCookiesAndReload uses both the WebView reference kept from onCreate and that same listener.
 * The companion builds the launching intent; of the extras it writes, only the url is read back by
 * this screen.
 */
package `in`.zennobex.android.ui.webapp

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.WebView
import `in`.zennobex.android.core.providers.GsonProvider
import `in`.zennobex.android.core.repository.OrderAttributionRepository
import `in`.zennobex.android.core.util.AppLogger
import `in`.zennobex.android.core.webapp.WebAppWebViewClient
import `in`.zennobex.android.core.webapp.js.WebAppJsBridge
import `in`.zennobex.android.core.webapp.repository.WebAppEventSender
import `in`.zennobex.android.core.webapp.repository.WebAppLifecycleListener
import `in`.zennobex.android.core.webapp.store.WebAppViewDataStore
import `in`.zennobex.android.ui.base.BaseHiltActivity

/**
 * Shows a web app page (offers, wishlist, listing pages) in a WebView with the injected client,
 * JS bridge and cookie handler; the page URL comes in the intent built by createIntent.
 */
class WebAppActivity : BaseHiltActivity() {

    lateinit var webAppJavascriptInterface: WebAppJsBridge
    lateinit var webAppAnalyticsRepository: WebAppEventSender
    lateinit var webAppClient: WebAppWebViewClient
    lateinit var webAppCookieRepository: WebAppLifecycleListener
    lateinit var orderAttributionDataRepository: OrderAttributionRepository
    lateinit var webAppPreferencesDB: WebAppViewDataStore
    lateinit var gsonProvider: GsonProvider
    lateinit var logger: AppLogger

    private var webView: WebView? = null
    /**
     * Guards against a second injection when inject() is called more than once, which would
     * replace lateinit fields already handed to the WebView.
     */
    private var injected = false

    override fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as WebAppActivityInjector).injectWebAppActivity(this)
        }
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun onCreate(savedInstanceState: Bundle?) {
        // The client and bridge are read just below, so injection must be done by the time
        // super.onCreate returns, or the lateinit access throws
        // UninitializedPropertyAccessException.
        super.onCreate(savedInstanceState)
        val view = WebView(this)
        // JavaScript must be on for page scripts to reach the bridge added below;
        // domStorageEnabled turns on localStorage and sessionStorage, which WebView leaves off by
        // default.
        view.settings.javaScriptEnabled = true
        view.settings.domStorageEnabled = true
        view.webViewClient = webAppClient
        // Exposes the bridge's @JavascriptInterface methods to page scripts as a global object
        // under this name.
        view.addJavascriptInterface(webAppJavascriptInterface, JS_INTERFACE)
        setContentView(view)
        // Kept for clearCookiesAndReload; before onCreate it is null, and that method then wipes
        // cookies but skips the reload.
        webView = view
        // A missing url extra leaves the WebView blank; no default page is loaded.
        intent.getStringExtra(EXTRA_URL)?.let { view.loadUrl(it) }
    }

    override fun onStart() {
        super.onStart()
        webAppCookieRepository.onStart()
    }

    override fun onResume() {
        super.onResume()
        webAppCookieRepository.onResume()
    }

    override fun onPause() {
        webAppCookieRepository.onPause()
        super.onPause()
    }

    override fun onStop() {
        webAppCookieRepository.onStop()
        super.onStop()
    }

    /**
     * After a login started from the page succeeds: the WebView's cookies are dropped and the page
     * loads again, so it is rebuilt with the cookies of the new session.
     */
    fun clearCookiesAndReload() {
        // removeAllCookies works asynchronously; only in its callback, once the wipe has finished,
        // does the listener's start step run again and the page reload, so neither races the
        // deletion.
        CookieManager.getInstance().removeAllCookies {
            webAppCookieRepository.onStart()
            webView?.reload()
        }
    }

    companion object {
        /**
         * Page scripts must use exactly this name to reach the bridge.
         */
        private const val JS_INTERFACE = "WebAppInterface"
        const val EXTRA_URL = "url"

        /**
         * Each extra goes under its parameter's own name except url, which goes under EXTRA_URL;
         * null strings are stored as null extras, and the other overloads all end here.
         */
        @JvmStatic
        fun createIntent(
            context: Context, url: String?, fromScreen: String?, fromLocation: String?,
            secureTrack: Boolean, isWishList: Boolean, showBottomNav: Boolean, ctrTrack: Boolean,
            CTR_NAME: String?, showProfile: Boolean, showCart: String?
        ): Intent = Intent(context, WebAppActivity::class.java)
            .putExtra(EXTRA_URL, url)
            .putExtra("fromScreen", fromScreen)
            .putExtra("fromLocation", fromLocation)
            .putExtra("secureTrack", secureTrack)
            .putExtra("isWishList", isWishList)
            .putExtra("showBottomNav", showBottomNav)
            .putExtra("ctrTrack", ctrTrack)
            .putExtra("CTR_NAME", CTR_NAME)
            .putExtra("showProfile", showProfile)
            .putExtra("showCart", showCart)

        /**
         * The form the Java callers use: two more flags after secureTrack (every caller passes
         * true for both); this screen reads neither, so the intent is the one above.
         */
        @JvmStatic
        fun createIntent(
            context: Context, url: String?, fromScreen: String?, fromLocation: String?,
            secureTrack: Boolean, showToolbar: Boolean, showBack: Boolean, isWishList: Boolean,
            showBottomNav: Boolean, ctrTrack: Boolean, CTR_NAME: String?, showProfile: Boolean,
            showCart: String?
        ): Intent = createIntent(context, url, fromScreen, fromLocation, secureTrack, isWishList,
            showBottomNav, ctrTrack, CTR_NAME, showProfile, showCart)

        @JvmStatic
        fun buildIntent(
            context: Context, url: String?, fromScreen: String?, fromLocation: String?,
            secureTrack: Boolean, isWishList: Boolean, showBottomNav: Boolean, ctrTrack: Boolean,
            CTR_NAME: String?, showProfile: Boolean, showCart: String?
        ): Intent = createIntent(context, url, fromScreen, fromLocation, secureTrack, isWishList,
            showBottomNav, ctrTrack, CTR_NAME, showProfile, showCart)
    }
}
