/*
 * Dispatches cart-related EventBus events by their runtime subtype, and ignores any event no
 * branch matches. Cart JSON is parsed and stored through AppUtils, together with a normalized
 * add-to-cart user type kept in AppPreferences. Later events read that shared state back: the
 * pincode sheet is prefilled from the stored cart, and the cart-viewed analytics read the stored
 * user type. A cart response therefore has to be handled first for those values to exist. The
 * remaining branches enrich the event's own map with properties and send analytics, or launch the
 * promo screen.
 */
package `in`.zennobex.android.application.observers

import android.content.Intent
import android.text.TextUtils
import com.google.gson.Gson
import `in`.zennobex.android.R
import `in`.zennobex.android.analytics.AnalyticsHelper
import `in`.zennobex.android.analytics.CommonPropertiesHelper
import `in`.zennobex.android.api.model.ShoppingBagResponse
import `in`.zennobex.android.application.HsApplication
import `in`.zennobex.android.common.helper.DEFAULT_VALUE
import `in`.zennobex.android.common.helper.putIfNotEmpty
import `in`.zennobex.android.common.util.GsonProvider
import `in`.zennobex.android.components.observers.CheckoutClickedEvent
import `in`.zennobex.android.components.observers.CheckoutEvent
import `in`.zennobex.android.components.observers.CartResponseEvent
import `in`.zennobex.android.components.observers.EnterPincodeEvent
import `in`.zennobex.android.components.observers.EventBus
import `in`.zennobex.android.components.observers.OpenPromoPageEvent
import `in`.zennobex.android.components.observers.ProductWishListedEvent
import `in`.zennobex.android.components.observers.SendCartViewedEvent
import `in`.zennobex.android.components.observers.SpanClickEvent
import `in`.zennobex.android.fragment.PinCodeBottomSheet
import `in`.zennobex.android.helper.TimeTracker
import `in`.zennobex.android.model.FirstCartLoad
import `in`.zennobex.android.model.UserStatus
import `in`.zennobex.android.db.AppPreferences
import `in`.zennobex.android.ui.promos.ui.PromosActivity
import `in`.zennobex.android.util.AppUtils
import `in`.zennobex.android.util.HelpCenterUtil
import `in`.zennobex.android.util.findAppCompatActivity

object CartEventHandler {

    /**
     * A single Gson instance is reused for every cart response parse.
     */
    private val gson: Gson = Gson()

    fun handleEvent(event: EventBus.Event) {
        if (event is SpanClickEvent) {
            HelpCenterUtil.getInstance().openHelpCenterWithLogin(event.context)
        } else if (event is CartResponseEvent) {
            // An empty payload is skipped, which leaves the previously stored cart and user type
            // untouched. Malformed JSON makes Gson throw before anything is stored.
            if (event.cartResponse.isNotEmpty()) {
                val cartResponse: ShoppingBagResponse = gson.fromJson(event.cartResponse, ShoppingBagResponse::class.java)
                AppUtils.setShoppingBagResponse(cartResponse)
                if (cartResponse.trackingData != null) {
                    if (!cartResponse.trackingData?.atcUser.isNullOrEmpty()) {
                        var atcUserType: String? = cartResponse.trackingData?.atcUser
                        // Logged-in users have the guest codes GU, GUNB and GURB, as well as NULL
                        // and NONE, turned into "unknown"; logged-out users only have NULL and
                        // NONE replaced. For example, "gunb" becomes "unknown" when logged in but
                        // is kept as "gunb" when logged out, since the comparison ignores case.
                        atcUserType = if (UserStatus.getInstance().getLoginStatus()) {
                            // The !! relies on the isNullOrEmpty check on the value above.
                            if (atcUserType!!.equals(
                                    "GU",
                                    ignoreCase = true
                                ) ||
                                atcUserType.equals(
                                    "GUNB",
                                    ignoreCase = true
                                ) ||
                                atcUserType.equals(
                                    "GURB",
                                    ignoreCase = true
                                ) ||
                                atcUserType.equals(
                                    "NULL",
                                    ignoreCase = true
                                ) ||
                                atcUserType.equals(
                                    "NONE",
                                    ignoreCase = true
                                )
                            ) {
                                "unknown"
                            } else {
                                atcUserType
                            }
                        } else {
                            if (atcUserType!!.equals(
                                    "NULL",
                                    ignoreCase = true
                                ) ||
                                atcUserType.equals(
                                    "NONE",
                                    ignoreCase = true
                                )
                            ) {
                                "unknown"
                            } else {
                                atcUserType
                            }
                        }
                        if (!TextUtils.isEmpty(atcUserType)) {
                            AppPreferences.setAtcUserType(atcUserType)
                        } else {
                            AppPreferences.setAtcUserType("unknown")
                        }
                    }
                }
            }
        } else if (event is EnterPincodeEvent) {
            val enterPinCodeBottomSheet = PinCodeBottomSheet()
            // Kind 0 wraps the event's Kotlin listener as an ActionResponseCallback. The sheet's
            // response is then converted to a BaseResponse before the listener receives it.
            enterPinCodeBottomSheet.setDeliveryPinCodeResponseListener(
                FunctionalCallbackWrapper(0, event.listener)
            )
            enterPinCodeBottomSheet.markFromCart()
            // The product id starts at DEFAULT_VALUE and is passed to the sheet only when the
            // first cart item has an id greater than zero.
            var productId = DEFAULT_VALUE
            var pincode: String? = null
            val shoppingBagResponse = AppUtils.getShoppingBagResponse()
            if (null != shoppingBagResponse) {
                if (shoppingBagResponse.cartItems != null && !shoppingBagResponse.cartItems.isEmpty()) {
                    productId = shoppingBagResponse.cartItems.get(0).productId
                    if (productId > 0) {
                        // Reads the stored cart again, which is the same object checked above.
                        enterPinCodeBottomSheet.setProductId(AppUtils.getShoppingBagResponse().cartItems.get(0).productId)
                    }
                }
                if (shoppingBagResponse.deliveryPincode != null) {
                    pincode = shoppingBagResponse.deliveryPincode.pincode
                    // A stored pincode is prefilled only when it is non-empty; otherwise the sheet
                    // opens without a starting pincode.
                    if (null != pincode && pincode.isNotEmpty()) {
                        enterPinCodeBottomSheet.setFromPincode(shoppingBagResponse.deliveryPincode.pincode)
                    }
                }
            }
            enterPinCodeBottomSheet.setDialogTitle(event.context.getString(R.string.deliver_to))
            // When no AppCompatActivity can be found from the context, the sheet is configured but
            // never shown.
            val activity = event.context.findAppCompatActivity()
            if (activity != null) {
                enterPinCodeBottomSheet.show(
                    activity.supportFragmentManager,
                    PinCodeBottomSheet::class.simpleName
                )
            }
        } else if (event is SendCartViewedEvent) {
            // The event's map is changed in place, so the caller's map also gains these
            // properties.
            val map = event.map
            if (AppUtils.isFirstScreen()) {
                CommonPropertiesHelper.getInstance().addCommonProperty(
                    "First screen"
                )
            }
            // The flag has to be read here before it is cleared below. Only the first cart view
            // reports "Yes", until some other code sets the flag back to true.
            map.put(
                "first_load",
                if (FirstCartLoad.getInstance().getFirstCartLoad())
                    "Yes" else "No"
            )
            // Uses the user type stored while handling CartResponseEvent.
            map.putIfNotEmpty("atc_user", AppPreferences.getAtcUserType())
            AnalyticsHelper.getInstance().trackAppLaunched("Cart")
            FirstCartLoad.getInstance().setFirstCartLoad(false)
            AnalyticsHelper.trackEvent("cart_viewed", map, true, true)
        } else if (event is OpenPromoPageEvent) {
            val context = event.context
            if (null != context) {
                // A null context means nothing is parsed and no screen is launched. Otherwise the
                // cart JSON is parsed again and passed to the promo screen.
                val shoppingBagResponse = GsonProvider.getInstance().getGson().fromJson(event.shoppingBagResponse, ShoppingBagResponse::class.java)
                val intent: Intent = PromosActivity.newIntent(
                    context, event.totalCartAmount,
                    event.fromShipping, event.fromNetAmount,
                    shoppingBagResponse, event.fromScreen,
                    event.productId
                )
                event.promoLauncher.launch(intent, null)
            }
        } else if (event is CheckoutClickedEvent) {
            // Records the current user type as the checkout-flow user type before any tracking is
            // done.
            AppPreferences.setCheckoutFlowUserType(AppPreferences.getUserType())
            val ids = event.commaSeparatedIds
            // The Facebook checkout event is logged only when there are product ids; the amount is
            // converted to Float.
            if (ids != null && ids.isNotEmpty()) {
                HsApplication.getInstance().facebookAnalytics.logInitiatedCheckout(
                    ids.toString(),
                    event.totalCartAmount.toFloat()
                )
            }
            // Track checkout analytics
            AnalyticsHelper.trackCheckoutClicked(event.isFromBuyNow)

            // Mark the event time
            TimeTracker.markEvent()

            // The listener runs last and receives the current login status.
            event.listener.invoke(UserStatus.getInstance().getLoginStatus())
        } else if (event is ProductWishListedEvent) {
            // The !! throws if no tracking params exist for this SKU.
            val propertiesMap = AnalyticsHelper.getProductTrackingParams(event.sku)!!
            // Missing or null keys become the string "none" rather than being left out.
            val taste = getStringOrDefault("taste", propertiesMap)
            val hbt = getStringOrDefault("hbt", propertiesMap)
            val merchandiseType = getStringOrDefault("merch_type", propertiesMap)
            val viewedProductCountry = getStringOrDefault("v_country", propertiesMap)
            val style = getStringOrDefault("style", propertiesMap)
            val season = getStringOrDefault("season", propertiesMap)
            val pattern = getStringOrDefault("pattern", propertiesMap)
            val character = getStringOrDefault("character", propertiesMap)
            val weave = getStringOrDefault("weave", propertiesMap)
            val map = event.map
            // This uses getUserType, whereas the cart-viewed branch uses getAtcUserType.
            map.putIfNotEmpty("atc_user", AppPreferences.getUserType())
            map.putIfNotEmpty("taste", taste)
            map.putIfNotEmpty("hbt", hbt)
            map.putIfNotEmpty("merch_type", merchandiseType)
            map.putIfNotEmpty("v_country", viewedProductCountry)
            map.putIfNotEmpty("style", style)
            map.putIfNotEmpty("season", season)
            map.putIfNotEmpty("pattern", pattern)
            map.putIfNotEmpty("character", character)
            map.putIfNotEmpty("weave", weave)
            AnalyticsHelper.trackEvent(
                "product_added_to_wishlist",
                event.map, true, true
            )
            // A null price is sent as 0.0f.
            HsApplication.getInstance().facebookAnalytics.logAddToWishlist(
                event.sku,
                event.brandName,
                event.price ?: 0.0f,
                event.gender
            )
        } else if (event is CheckoutEvent) {
            AnalyticsHelper.trackCheckoutResult(
                event.message,
                event.fromBuyNow,
                event.checkoutStarted
            )
        }
    }

    /**
     * A missing key or a null value returns "none"; any other value goes through toString, so a
     * value of 42 becomes "42".
     */
    fun getStringOrDefault(key: String, map: HashMap<*, *>): String {
        return map[key]?.toString() ?: "none"
    }
}
