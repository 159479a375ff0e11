/*
 * Exposes methods to page JavaScript and routes the page's named events to an optional action
 * handler. jsEvent picks the handler call by event name and decodes JSON payloads with
 * WebAppEventParser where needed. getViewData hands the page whatever is popped from the view data
 * store. The handler is set after construction, and while it is null, events are ignored.
 */
package `in`.zennobex.android.core.webapp.js

import android.webkit.JavascriptInterface
import `in`.zennobex.android.core.util.AppLogger
import `in`.zennobex.android.core.webapp.repository.WebAppActionHandler
import `in`.zennobex.android.core.webapp.store.WebAppViewDataStore

class WebAppJsBridge(
        private val webAppEventProcessor: WebAppEventParser,
        private val webAppPreferencesDB: WebAppViewDataStore,
        private val logger: AppLogger,
) {

    private var webAppJavascriptEventRepository: WebAppActionHandler? = null

    fun setWebAppJavascriptEventRepository(webAppJavascriptEventRepository: WebAppActionHandler?) {
        this.webAppJavascriptEventRepository = webAppJavascriptEventRepository
    }

    /**
     * Callable from page JavaScript because of the annotation. It returns whatever the store's pop
     * yields, which may be null.
     */
    @JavascriptInterface
    fun getViewData(): String? {
        return webAppPreferencesDB.popWebAppViewData()
    }

    @JavascriptInterface
    fun jsEvent(event: String?, jsonString: String) {
        // JavaScript interface calls arrive on a WebView background thread, not the main thread. A
        // null or blank event name is dropped at once.
        if (event.isNullOrBlank()) return
        try {
            webAppJavascriptEventRepository?.run {
                // Unknown event names match no branch and do nothing. Some names go to handler
                // methods with different names: navigate goes to handleAddToCart, login to
                // handleCartItem, submitFormDone to handleWishlist, and webviewError passes the
                // raw JSON to handleNavigation.
                when (event) {
                    "cookies" -> {
                        handleRefresh()
                    }
                    "goBack" -> {
                        goBack()
                    }
                    "fireAnalyticsEvent" -> {
                        val webAnalyticsEvent = webAppEventProcessor.parseAnalyticsEvent(jsonString)
                        handleTrackingEvent(webAnalyticsEvent.event, webAnalyticsEvent.properties)
                    }
                    "pageLoadStarted" -> {
                        hideLoader()
                    }
                    "cookieNotFound" -> {
                        showLoader()
                    }
                    "navigate" -> {
                        val deepLinkData = webAppEventProcessor.parseNavigation(jsonString)
                        handleAddToCart(deepLinkData?.deepLink,
                                deepLinkData?.fromScreen,
                                deepLinkData?.fromLocation,
                                deepLinkData?.position,
                                deepLinkData?.feedSize
                        )
                    }

                    "wishlistNudgeInteraction" -> {
                        setRefreshEnabled(webAppEventProcessor
                                .parseWishlistNudge(jsonString)
                                .isPositiveResponse())
                    }

                    "cartUpdated" -> {
                        handleCartUpdate(webAppEventProcessor
                                .parseCartUpdate(jsonString))
                    }

                    "login" -> {
                        handleCartItem(webAppEventProcessor
                                .parseLogin(jsonString))
                    }

                    "submitFormDone" -> {
                        handleWishlist(webAppEventProcessor
                                .parseFormSubmit(jsonString))
                    }
                    "webviewError" -> {
                        handleNavigation(jsonString)
                    }
                }
            }
        } catch (e: Exception) {
            logger.logException(e)
        }
    }

}
