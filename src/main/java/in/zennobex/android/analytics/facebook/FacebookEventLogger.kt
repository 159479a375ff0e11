/*
 * Wraps one AppEventsLogger, created per instance from the given context, and maps shop actions to
 * Facebook standard app events. Each method builds a fresh Bundle, usually tags it as content type
 * "product" in INR, adds custom keys such as Value, Brand and Gender, and logs it immediately. No
 * state besides the logger is kept, so the methods can be called in any order.
 */
package `in`.zennobex.android.analytics.facebook

import android.content.Context
import android.os.Bundle
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import java.math.BigDecimal
import java.util.Currency

class FacebookEventLogger(private val context: Context) {
    private val appEventsLogger: AppEventsLogger

    init {
        appEventsLogger = AppEventsLogger.newLogger(context)
    }

    /**
     * Logs the added-payment-info event without parameters.
     */
    fun logAddPaymentInfo() {
        appEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_PAYMENT_INFO, null)
    }

    /**
     * Logs the initiated-checkout event with the total value in INR.
     */
    fun logInitiatedCheckout(contentId: String, totalValueInr: Float) {
        // For checkout the description is always sent as an empty string, and the total goes only
        // into the standard summed-value parameter.
        val payload = Bundle()
        payload.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product")
        payload.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, contentId)
        payload.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "INR")
        payload.putString(AppEventsConstants.EVENT_PARAM_DESCRIPTION, "")
        payload.putFloat(AppEventsConstants.EVENT_PARAM_VALUE_TO_SUM, totalValueInr)
        appEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT, payload)
    }


    /**
     * Logs the added-to-cart event; the category goes into the description parameter.
     */
    fun logAddToCart(
        contentId: String?,
        value: Float,
        brand: String?,
        gender: String?,
        category: String?
    ) {
        val payload = Bundle()
        payload.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product")
        payload.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, contentId)
        payload.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "INR")
        payload.putString(AppEventsConstants.EVENT_PARAM_DESCRIPTION, category)
        // The value is sent twice: as the standard summed-value parameter and as the custom Value
        // key. Brand and gender may be null and are then stored as null.
        payload.putFloat(AppEventsConstants.EVENT_PARAM_VALUE_TO_SUM, value)
        payload.putFloat("Value", value)
        payload.putString("Brand", brand)
        payload.putString("Gender", gender)
        appEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART, payload)
    }

    /**
     * Logs the added-to-wishlist event; nothing is logged without a content id.
     */
    fun logAddToWishlist(contentId: String?, brand: String?, price: Float, gender: String?) {
        // An empty content id still passes this check; only null stops the event.
        if (null == contentId) return
        val payload = Bundle()
        payload.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product")
        payload.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, contentId)
        payload.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "INR")
        payload.putFloat("Value", price)
        payload.putString("Brand", brand)
        payload.putString("Gender", gender)
        // The price is passed as the logEvent valueToSum argument and is also kept in the custom
        // Value key, with no standard description.
        appEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_WISHLIST, price.toDouble(), payload)
    }

    /**
     * Logs a completed registration by phone.
     */
    fun logCompleteRegistration() {
        val params = Bundle()
        params.putString(
            AppEventsConstants.EVENT_PARAM_REGISTRATION_METHOD,
            "phone"
        )
        params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "INR")
        // Logged with a valueToSum of 0.0, so the INR currency in the parameters carries no
        // amount.
        appEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION, 0.0, params)
    }

    /**
     * Logs the viewed-content event for a product.
     */
    fun logContentView(
        contentId: String?,
        value: Float,
        brand: String?,
        gender: String?,
        description: String?
    ) {
        val payload = Bundle()
        payload.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product")
        payload.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, contentId)
        payload.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "INR")
        payload.putString(AppEventsConstants.EVENT_PARAM_DESCRIPTION, description)
        payload.putFloat("Value", value)
        payload.putString("Brand", brand)
        payload.putString("Gender", gender)
        // Unlike logAddToCart, the value goes in as the logEvent valueToSum argument rather than
        // the summed-value parameter, plus the custom Value key.
        appEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, value.toDouble(), payload)
    }

    /**
     * Logs a purchase in INR; the coupon is added only when given.
     */
    fun logPurchase(
        contentId: String,
        brands: String,
        items: Int,
        totalValueInr: Float,
        coupon: String?
    ) {
        val bundle = Bundle()
        bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, contentId)
        bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product")
        bundle.putFloat(AppEventsConstants.EVENT_PARAM_VALUE_TO_SUM, totalValueInr)
        bundle.putString("Brands", brands)
        bundle.putInt("Items", items)
        bundle.putFloat("Value", totalValueInr)
        // An empty coupon string is still sent; only null omits the Coupon key.
        if (null != coupon) bundle.putString("Coupon", coupon)

        appEventsLogger.logPurchase(
            BigDecimal.valueOf(totalValueInr.toDouble()),
            Currency.getInstance("INR"), bundle
        )
    }

    /**
     * Logs a search with the given search string.
     */
    fun logSearch(searchString: String?) {
        val parameters = Bundle()
        parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product")
        // A null search string is stored in the bundle as null rather than being skipped.
        parameters.putString(AppEventsConstants.EVENT_PARAM_SEARCH_STRING, searchString)
        appEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_SEARCHED, parameters)
    }
}
