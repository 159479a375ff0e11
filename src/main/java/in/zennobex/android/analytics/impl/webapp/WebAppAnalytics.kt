package `in`.zennobex.android.analytics.impl.webapp

import `in`.zennobex.android.analytics.AnalyticsHelper
import `in`.zennobex.android.analytics.facebook.FacebookEventLogger
import `in`.zennobex.android.core.webapp.repository.WebAppEventSender

class WebAppAnalytics(
        private val analyticsHelper: AnalyticsHelper,
        private val facebookAppEventsHelper: FacebookEventLogger,
) : WebAppEventSender {
    override fun sendEvent(
            eventName: String?,
            params: Map<String, Any>,
            includeCommon: Boolean,
            includeSession: Boolean,
    ) {
        // Every event is forwarded to the main tracker first, so a Facebook mapping failure below
        // cannot stop it.
        AnalyticsHelper.trackEvent(eventName, params, includeCommon, includeSession)
        when (eventName) {
            "product_added_to_cart" -> {
                // These are checked casts: a missing key or a wrong type skips the Facebook logging.
                // The price may arrive as any numeric type (for example a Double).
                val pid = params["sku"] as? String ?: return
                val price = params["price"] as? Number ?: return
                val brand = params["brand"] as? String ?: return
                val gender = params["gender"] as? String ?: return
                val name = params["name"] as? String ?: return

                // The numeric price is converted to Float because that is the type the Facebook
                // logger takes.
                facebookAppEventsHelper.logAddToCart(pid, price.toFloat(), brand, gender, name)
            }
        }
    }
}
