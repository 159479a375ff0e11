/*
 * Runs the guest checkout as the React Native module "HSCheckout" and acts as its native side.
 * One-way events arrive in onEvent; request events arrive in onEventCallback with a callback that
 * is resolved at once or handed to a Retrofit callback class. An order is placed through
 * placeOrderForGC and then paid in a PayU custom browser, a custom tab or PaymentStateActivity,
 * and the outcomes reach JS through emitEvent or the stored paymentCallback. The shared
 * placeOrderStarted flag blocks a second order while one is in flight, and the step that ends the
 * attempt clears it. Companion helpers expose private state and analytics to the callback classes.
 */
package `in`.zennobex.android.activity

import net.mischneider.MSREventBridgeReceiverCallback
import `in`.zennobex.android.db.AppPreferences
import `in`.zennobex.android.analytics.AnalyticsHelper
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.browser.customtabs.CustomTabsIntent
import com.facebook.react.ReactInstanceManager
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.payu.custombrowser.CustomBrowser
import com.payu.custombrowser.PayUCustomBrowserCallback
import com.payu.custombrowser.PayUWebChromeClient
import com.payu.custombrowser.PayUWebViewClient
import com.payu.custombrowser.bean.CustomBrowserConfig
import com.payu.india.Extras.PayUSdkDetails
import com.payu.india.Model.PayuConfig
import com.payu.india.Model.PayuHashes
import com.payu.india.Payu.Payu
import com.payu.paymentparamhelper.PaymentParams
import com.payu.paymentparamhelper.PostData
import com.segment.analytics.Properties
import com.segment.analytics.ValueMap
import `in`.zennobex.android.R
import `in`.zennobex.android.activity.base.OtpBaseActivity
import `in`.zennobex.android.activity.customerinfo.LoginActivity
import `in`.zennobex.android.api.RetrofitApiBuilder
import `in`.zennobex.android.api.factory.CheckoutApiFactory
import `in`.zennobex.android.api.factory.CustomerInfoApiFactory
import `in`.zennobex.android.api.factory.PayUApiFactory
import `in`.zennobex.android.api.factory.ShoppingCartApiFactory
import `in`.zennobex.android.api.factory.TrackingApiFactory
import `in`.zennobex.android.api.model.Bank
import `in`.zennobex.android.api.model.Card
import `in`.zennobex.android.api.model.CreditPromotionData
import `in`.zennobex.android.api.model.DialogDataItem
import `in`.zennobex.android.api.model.POLModel
import `in`.zennobex.android.api.model.PromoItem
import `in`.zennobex.android.api.model.PromotionData
import `in`.zennobex.android.api.response.BasePayUTextResponse
import `in`.zennobex.android.api.response.CheckIsDomesticPayUResponse
import `in`.zennobex.android.api.response.CheckVPAResponse
import `in`.zennobex.android.api.response.Error
import `in`.zennobex.android.api.response.GCAddressResponse
import `in`.zennobex.android.api.response.InitDortaRixResponse
import `in`.zennobex.android.api.response.LoginResponse
import `in`.zennobex.android.api.response.OrderConfirmationResponse
import `in`.zennobex.android.api.response.PaymentDetailResponse
import `in`.zennobex.android.api.response.PlaceOrderResponse
import `in`.zennobex.android.api.rest.HSRetrofitCallback
import `in`.zennobex.android.application.HsApplication
import `in`.zennobex.android.application.CartQuantityManager
import `in`.zennobex.android.application.ReactApplicationManager
import `in`.zennobex.android.common.util.AppPreferences as CommonAppPreferences
import `in`.zennobex.android.common.util.FieldPatterns.EmailValidator
import `in`.zennobex.android.common.util.GsonProvider
import `in`.zennobex.android.common.util.StringUtils2.PaymentGatewayChecker
import `in`.zennobex.android.common.util.StringHelpers
import `in`.zennobex.android.components.toast.ToastUtils
import `in`.zennobex.android.core.util.JsonKt
import `in`.zennobex.android.databinding.ReviewGuestCheckoutBinding
import `in`.zennobex.android.domain.model.payment.Wallet
import `in`.zennobex.android.helper.TimeTracker
import `in`.zennobex.android.model.PayURequestHelper
import `in`.zennobex.android.model.UserStatus
import `in`.zennobex.android.payment.PaymentStateActivity
import `in`.zennobex.android.ui.orders.OrdersMainActivity
import `in`.zennobex.android.util.AppForegroundTracker
import `in`.zennobex.android.util.AppUtils
import `in`.zennobex.android.util.CrashLogger
import `in`.zennobex.android.util.DeepLinkHelper
import `in`.zennobex.android.util.OtpReasonUtil
import `in`.zennobex.android.util.react.ReactJsonHelper
import net.mischneider.MSREventBridgeModule
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response
import java.util.ArrayList
import java.util.HashMap

/**
 * Implementing the event bridge receiver and instance manager provider lets the React root view
 * send its events here. BackButtonHandler lets the React instance hand unconsumed back presses to
 * handleBackPressed. AppStateListener feeds background intervals into TimeTracker, whose durations
 * are later reported by trackProductsOrdered.
 */
class ReviewGuestCheckoutActivity : OtpBaseActivity(), net.mischneider.MSREventBridgeEventReceiver, net.mischneider.MSREventBridgeInstanceManagerProvider, ReactApplicationManager.BackButtonHandler, AppForegroundTracker.AppStateListener {
    private lateinit var binding: ReviewGuestCheckoutBinding
    /**
     * Set from outside through setSavedLoginResponse and read by the "loggedInComplete" event.
     * That branch dereferences it with !!, so it must be non-null whenever JS sends that event,
     * and the branch sets it back to null once it has been used.
     */
    private var savedLoginResponse: LoginResponse? = null
    /**
     * Read from the launching Intent. When true, the delivery, mobile and review tracking helpers
     * add source "Buy now" to their events.
     */
    private var isFromBuyNow = false
    /**
     * Remembered from the first successful payment event that carries a non-empty "card" value. It
     * is later copied into order_failed and order_placed and passed to the order confirmation
     * screen.
     */
    private var cardType: String? = null
    /**
     * Remembered from successful delivery events. It feeds order_failed, order_placed,
     * PaymentStateActivity extras and the PayPal address preference in openCustomTab.
     */
    private var addressType: String? = null
    /**
     * Starts empty, is replaced in onCreate from the "saveCardMap" JSON string in the user bundle,
     * is replaced by "savePaymentLocally", and is set to null by "deleteLocalPayment" and
     * onDestroy. The finishing helpers serialize its current value into the result Intent, so the
     * caller gets back whatever JS last saved.
     */
    private var saveCardMap: Map<String, Any?>? = HashMap()

    /**
     * Written only by the placeOrderCod branch, which sets it to "COD". onOtpReceived sends it
     * along with an auto-read OTP, so until a COD order starts it goes out as null.
     */
    private  var paymentCode: String? = null
    /**
     * Installed from outside through setPaymentCallback. It is resolved when PaymentStateActivity
     * returns result 2000 (with null) or 1997 (with error data).
     */
    private  var paymentCallback: net.mischneider.MSREventBridgeReceiverCallback? = null
    /**
     * Overwritten from the "payment_retry" value of failed payment events. It is reported in
     * order_failed and order_placed and passed to the confirmation screen.
     */
    private var paymentRetryCount = 0
    /**
     * Holds the address params of a save that the server answered with action "failure" (see
     * handleSaveAddressFailure). They are replayed, without email, when request 2058 comes back
     * with isFromAddAddress.
     */
    private var saveAddressReadableMap: ReadableMap? = null
    private var fromScreen: String? = null
    private var fromLocation: String? = null
    /**
     * Set from outside through setBackButtonPressedWhilePOL. While true, both back paths finish
     * through reloadCartAndFinish, and handleBackPressed adds reloadCart=true to its result.
     */
    private var backButtonPressedWhilePOL: Boolean = false
    /**
     * Guards against placing a second order. The COD, DortaRix, credits and card/bank/VPA paths
     * check it before starting. It is cleared on failures, by PayU browser errors, cancels and
     * failures, by startPayUPayment when it cannot launch, and by any result for request 1998.
     */
    private var placeOrderStarted = false
    /**
     * Epoch millis taken just before the PayU browser opens. The cancel, failure and completion
     * events and the confirmation launch compute elapsed time as now minus this value.
     */
    private var startPayuTime: Long = 0
    private var enableAutoApprove = false
    private var orderIdForPayPal: Long = 0
    private var orderBarcodeForPayPal: String? = null

    /**
     * Request code for the payment custom tab started by openCustomTab. onActivityResult matches
     * it to treat the tab's return as a possible cancel.
     */
    private var CUSTOM_TABS_INTENT: Int = 8907
    /**
     * Registered enabled in onCreate, so system back presses come here first. Pending Retrofit
     * requests are cancelled before the press goes to the React instance manager, which lets JS
     * handle it or pass it back through handleBackPressed. If a POL payment flagged the back
     * press, the cart is reloaded and the activity finishes.
     */
    val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            RetrofitApiBuilder.getInstance().cancelAllRequests()
            ReactApplicationManager.getInstance().reactInstanceManager.onBackPressed()

            val activity = this@ReviewGuestCheckoutActivity
            // Reads the flag through the companion accessor, since this code runs inside the
            // anonymous callback object.
            if (isBackButtonPressedWhilePOL(activity)) {
                activity.reloadCartAndFinish()
            }
        }
    }

    /**
     * Builds the React root, passes launch data as initial props, restores the saved payment map
     * and registers the back callback. The receiver and back handler are set up before the React
     * application starts, so the first events from JS find a handler.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ReviewGuestCheckoutBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // Sends React back presses that JS does not consume to handleBackPressed. onDestroy clears
        // the registration so a finished activity is not called.
        ReactApplicationManager.getInstance().setReactInstanceManagerBackButtonHandler(this)

        // Connects events from this root view to onEvent and onEventCallback.
        binding.reactRootView.setEventBridgeEventReceiver(this)

        isFromBuyNow = intent.getBooleanExtra("isFromBuyNow", false)
        // The !! makes a "userData" bundle in the launching Intent a precondition; without it,
        // onCreate throws.
        val bundle = intent.getBundleExtra("userData")!!
        // The current login status goes into the bundle so JS starts with it, instead of asking
        // for it later.
        bundle.putBoolean("isLoggedIn", UserStatus.getInstance().loginStatus)
        // A device counts as low-end when its stored profile is empty or equals "low" in any case.
        // For example "" and "LOW" give true, and "high" gives false.
        bundle.putBoolean("isLowEndDevice", TextUtils.isEmpty(AppPreferences.getDeviceProfile()) || AppPreferences.getDeviceProfile().equals("low", ignoreCase = true))
        bundle.putString("learnMoreLink", CommonAppPreferences.cardTokenizationLearnMoreLink)
        // "HSCheckout" is the registered JS module name, and the bundle becomes its initial props.
        binding.reactRootView.startReactApplication(ReactApplicationManager.getInstance().reactInstanceManager, "HSCheckout", bundle)
        @Suppress("UNCHECKED_CAST")
        saveCardMap = GsonProvider.getInstance().gson.fromJson(bundle.getString("saveCardMap"), HashMap::class.java) as Map<String, Any?>?
        AnalyticsHelper.trackCheckoutResult(null, isFromBuyNow, true)

        // Adding the callback after the layout is set up puts it at the top of the dispatcher's
        // callback stack for this activity.
        this.onBackPressedDispatcher.addCallback(backPressCallback)
    }

    /**
     * Detaches from the React instance in reverse order of setup: the back handler first, then the
     * manager's destroy hook, then the unmount of the root view.
     */
    override fun onDestroy() {
        ReactApplicationManager.getInstance().setReactInstanceManagerBackButtonHandler(null)
        ReactApplicationManager.getInstance().onActivityDestroy(this)
        binding.reactRootView.unmountReactApplication()

        super.onDestroy()
        // Clearing the flag and the map after super.onDestroy drops order state for this instance.
        // Companion helpers that still hold a reference will then see no saved card.
        placeOrderStarted = false
        saveCardMap = null

    }


    /**
     * Lifecycle is forwarded to ReactApplicationManager before super, so the shared React instance
     * follows this activity.
     */
    override fun onPause() {
        ReactApplicationManager.getInstance().onActivityPause(this)
        super.onPause()
    }

    /**
     * The manager is told about the resume before super runs, matching the order used in onPause.
     */
    override fun onResume() {
        ReactApplicationManager.getInstance().onActivityResume(this)
        super.onResume()
    }


    /**
     * Starts a TimeTracker background interval. trackProductsOrdered later reads TimeTracker
     * durations.
     */
    override fun onBackground() {
        TimeTracker.startBackground()
    }

    /**
     * Ends the background interval that onBackground started.
     */
    override fun onForeground() {
        TimeTracker.endBackground()
    }


    /**
     * Continues a pending send-OTP request kept in the inherited sendOtpParams and
     * sendOtpCallback. The path, login id and reason are read from those stored params, not from
     * the arguments. If loginId and otpReason are both present, the OTP request is sent. Otherwise
     * the pending JS callback is resolved with null and the stored data is dropped.
     */
    override fun onActionResult(pathUri: String?, models: Boolean) {
        val otpParams = sendOtpParams
        if (otpParams != null && sendOtpCallback != null) {
            val loginId = OtpBaseActivity.getStringOrNull(otpParams, "loginId")
            val otpReason = OtpBaseActivity.getStringOrNull(otpParams, "otpReason")
            val uri = OtpBaseActivity.getStringOrNull(otpParams, "pathUri")
            // from_location is kept for later deep links, the login popup and login success
            // extras, and is only replaced by a non-empty value.
            if (otpParams.hasKey("from_location") && !TextUtils.isEmpty(otpParams.getString("from_location"))) {
                fromLocation = otpParams.getString("from_location")
            }
            if (!TextUtils.isEmpty(loginId) && !TextUtils.isEmpty(otpReason)) {
                val params: HashMap<String, Any?> = HashMap()
                params["loginId"] = loginId
                params["otpReason"] = otpReason
                // The SMS listeners are registered only when EmailValidator.isLongNumber accepts
                // the login id, so an email login id does not register them.
                if (EmailValidator.isLongNumber(loginId)) {
                    registerSmsListeners()
                }
                // Returns without clearing the pending data, so sendOtpParams and sendOtpCallback
                // stay set while SendPathOtpCallback handles the response.
                CustomerInfoApiFactory.getInstance().sendPathOTP(uri, params, SendPathOtpCallback(this))
                return
            }
            // Reached when loginId or otpReason is empty. JS gets a null result, and the pending
            // state is cleared so a later action result does not resend the OTP.
            resolveCallback(sendOtpCallback, null)
            clearPendingLoginData()
        }
    }

    /**
     * Drops both pending OTP fields inherited from OtpBaseActivity. The apply blocks run only when
     * a field is non-null, which has the same effect as assigning null directly.
     */
    fun clearPendingLoginData() {
        sendOtpParams?.apply {
            sendOtpParams = null
        }
        sendOtpCallback?.apply {
            sendOtpCallback = null
        }
    }

    /**
     * Sends an auto-read OTP to JS as "autoReadOTP" together with the current paymentCode. Any
     * failure while building or emitting the map is only logged, so JS gets no event in that case.
     */
    override fun onOtpReceived(otp: String?) {
        val params: JSONObject = JSONObject()
        try {
            params.put("OTP", otp)
            params.put("paymentCode", paymentCode)
            emitEvent("autoReadOTP", ReactJsonHelper.toWritableMap(params))
        } catch (e: Exception) {
            CrashLogger.logException(e)
        }

    }

    /**
     * Handles one-way events from JS. Names are compared case-insensitively, only the first
     * matching branch runs, and a null or empty name does nothing. Unknown names fall through
     * without effect.
     */
    override fun onEvent(eventName: String?, params: ReadableMap?) {
        if (!TextUtils.isEmpty(eventName)) {
            when {
                eventName.equals("exitCheckoutModule", ignoreCase = true) -> {
                    handleBackPressed()
                }

                // authenticationType from JS is optional. When it is missing, validationType stays
                // null and is forwarded as null.
                eventName.equals("loggedInComplete", ignoreCase = true) -> {
                    var validationType: String? = null
                    if (params != null && params.hasKey("authenticationType") && !TextUtils.isEmpty(params.getString("authenticationType"))) {
                        validationType = params.getString("authenticationType")
                    }
                    // A response that is not logged in only identifies the contact for analytics
                    // and is then dropped. A logged-in response goes through the full
                    // login-success path below.
                    if (!(savedLoginResponse!!.isLoggedIn)) {
                        AnalyticsHelper.getInstance().identifyWithContact(savedLoginResponse!!.email, savedLoginResponse!!.phoneNumber, savedLoginResponse!!.userId, savedLoginResponse!!.userName, savedLoginResponse!!.mobileStatus, false)
                        savedLoginResponse = null
                    } else {
                        // Clearing the stored token and the sent flag before calling
                        // sendDeviceTokenIfNeeded makes the sender treat the token as not yet
                        // sent.
                        AppPreferences.clearGcmToken()
                        AppPreferences.setDeviceTokenSent(false)
                        HsApplication.getInstance().deviceTokenSender.sendDeviceTokenIfNeeded()
                        var isRegister = false
                        if (params != null && params.hasKey("isRegister")) {
                            isRegister = params.getBoolean("isRegister")
                        }
                        // validationType is always "OTP" in these extras, while authenticationType
                        // carries the value sent by JS.
                        val extra: HashMap<String, String?> = HashMap()
                        extra["fromScreen"] = fromScreen
                        extra["fromLocation"] = fromLocation
                        extra["fromRedirect"] = null
                        extra["validationType"] = "OTP"
                        extra["authenticationType"] = validationType
                        extra["authenticationType"] = validationType
                        extra["fromValidationType"] = null
                        // Runs after the extras are built, with isRegister taken from JS and false
                        // when the key is missing.
                        AppUtils.onLoginSuccess(this@ReviewGuestCheckoutActivity, savedLoginResponse, isRegister, extra, "OTP")
                        if (savedLoginResponse != null) {
                            savedLoginResponse = null
                        }
                    }
                }

                "placeOrder".equals(eventName, ignoreCase = true) -> synchronized(this) {
                    // Locks the activity instance, the same monitor used by the @Synchronized
                    // placeOrder methods, so the guard check and the order start cannot interleave
                    // with them.
                    if (params != null) {
                        try {
                            // The ReadableMap is turned into JSON text and parsed with a fresh
                            // Gson into POLModel. A malformed map surfaces as a JSONException from
                            // the conversion, which the catch below handles.
                            val poldata = com.google.gson.GsonBuilder().create().fromJson(ReactJsonHelper.toJsonObject(params).toString(), POLModel::class.java) as POLModel?

                            if (poldata != null && PaymentGatewayChecker.isValid(poldata.paymentGateway) && poldata.paymentGateway.equals("PAYPAL", ignoreCase = true)) {
                                // PayPal goes through placeOrder with no card, bank or wallet.
                                // Only the gateway and vpa are passed. This branch and the CASH
                                // branch do not check placeOrderStarted themselves.
                                placeOrder(null, null, null, null, poldata.paymentGateway, poldata.vpa)
                            } else if (poldata!!.walletData != null && poldata.paymentGateway != null && poldata.paymentGateway.equals("CASH", ignoreCase = true)) {
                                // CASH requires walletData and passes the wallet only. The vpa is
                                // dropped on this path.
                                placeOrder(null, null, null, poldata.walletData, poldata.paymentGateway, null)
                            } else if (poldata.cardData != null || poldata.bankData != null && !TextUtils.isEmpty(poldata.bankData.bankCode) || !TextUtils.isEmpty(poldata.vpa)) {
                                // This branch runs when there is card data, when there is a bank
                                // with a non-empty code (&& binds tighter than ||), or when the
                                // vpa is non-empty. For example, a bank with an empty code and no
                                // card or vpa matches none of the branches, and nothing happens.
                                val card: Card? = poldata.cardData
                                var cvv: String? = null
                                // The CVV is taken only when the card carries a non-empty one.
                                // Otherwise null goes to placeOrder.
                                if (card != null && !TextUtils.isEmpty(card.getCvvCode())) {
                                    cvv = poldata.cardData.getCvvCode()
                                }

                                // Only this branch checks placeOrderStarted. A second "placeOrder"
                                // event while one is in flight is ignored here.
                                if (!placeOrderStarted) {
                                    val bank = poldata.bankData
                                    // A selected bank first triggers a PayU netbanking status
                                    // request for its bank code. The order is not placed here;
                                    // GuestCheckoutPayUListener gets the bank together with the
                                    // response.
                                    if (bank != null) {
                                        val callback = GuestCheckoutPayUListener(this, bank)
                                        val bankCodes = arrayOf(bank.bankCode)
                                        PayURequestHelper.getApiPayURequest(this, R.string.command_netbanking_status, false, BasePayUTextResponse::class.java, callback, *bankCodes)
                                    } else {
                                        // Reached for a card or a VPA without a bank. Card, cvv
                                        // and vpa go straight to placeOrder.
                                        placeOrder(card, cvv, bank, null, poldata.paymentGateway, poldata.vpa)
                                    }
                                }
                            }
                        } catch (e: JSONException) {
                            // JS is sent "placeOrderCompleted" with null so it learns the attempt
                            // ended even though no order request was made.
                            CrashLogger.logException(e)
                            emitEvent("placeOrderCompleted", null)
                        }
                    }
                }

                // Handles in-app links from JS messages. The URI host is matched against two
                // string resources, and anything else goes through DeepLinkHelper.
                eventName.equals("messageDeeplink", ignoreCase = true) -> if (params != null && params.hasKey("deeplink")) {
                    val deeplink = params.getString("deeplink")
                    val scheme = Uri.parse(deeplink).host
                    // The cart deep link ends checkout with a cart reload instead of opening a new
                    // screen.
                    if (scheme == this.getString(R.string.reviewCartDeeplink)) {
                        reloadCartAndFinish()
                    } else if (scheme == this.getString(R.string.openAddressDeeplink)) {
                        // launch add address screen
                        emitEvent("openAddress", null)
                    } else if (!TextUtils.isEmpty(deeplink)) {
                        // If DeepLinkHelper gives no intent for the link, the event is dropped.
                        val intent = DeepLinkHelper.getDeepLinkIntent(this, deeplink, "", null, null, fromScreen, fromLocation, null) ?: return
                        // The current JS route is mapped to a screen name for the "fromRedirect"
                        // extra. For example "LOGIN_WITH_EMAIL" gives "Login" and "OTP_SCREEN"
                        // gives "OTP". A route that is not listed puts a null extra.
                        if (params.hasKey("currentRouteName")) {
                            var screen_name: String? = null
                            val currentRouteName = params.getString("currentRouteName")
                            if (!TextUtils.isEmpty(currentRouteName)) {
                                when {
                                    currentRouteName.equals("LOGIN_WITH_OTP", ignoreCase = true) || currentRouteName.equals("LOGIN_WITH_EMAIL", ignoreCase = true) ->
                                        screen_name = "Login"

                                    currentRouteName.equals("SIGN_UP", ignoreCase = true) -> // this is the join screen
                                        screen_name = "Join"

                                    currentRouteName.equals("VERIFY_EMAIL", ignoreCase = true) -> screen_name = "Forgot password"

                                    currentRouteName.equals("OTP_SCREEN", ignoreCase = true) -> screen_name = "OTP"
                                }
                            }
                            intent.putExtra("fromRedirect", screen_name)
                        }
                        // Request 2058 is matched in onActivityResult, which replays a stashed
                        // address when the result data says isFromAddAddress.
                        startActivityForResult(intent, 2058)
                    }
                }

                "segmentEvent".equals(eventName, ignoreCase = true) -> {
                    // params!! makes a non-null payload required for "segmentEvent". The local
                    // eventName shadows the parameter and selects the tracking case below.
                    val eventName = params!!.getString("eventName")
                    when (eventName) {
                        "checkout_mobile" -> trackMobileEvent(params, "checkout_mobile", true)

                        "checkout_delivery" -> trackDeliveryEvent(params, "checkout_delivery", true)
                        "checkout_review" -> trackReviewEvent(params, "checkout_review", true)
                        "checkout_payment" -> {
                            // A successful payment step also logs an add-payment-info event to the
                            // Facebook analytics instance after the regular tracking.
                            trackPaymentEvent(params, "checkout_payment", true)
                            HsApplication.getInstance().facebookAnalytics.logAddPaymentInfo()
                        }

                        "checkout_payment_failed" -> trackPaymentEvent(params, "checkout_payment_failed", false)
                        "checkout_mobile_failed" -> trackMobileEvent(params, "checkout_mobile_failed", false)
                        "checkout_review_failed" -> trackReviewEvent(params, "checkout_review_failed", false)
                        "checkout_payment_viewed" -> {
                            // The order matters: amounts are added first and session params
                            // afterwards, so any key present in both ends up with the session
                            // value.
                            val map = (ReactJsonHelper.toHashMap(params.getMap("eventData")) as HashMap<String, Any?>)
                            addOrderAmountsTo(map)
                            map.putAll(AnalyticsHelper.getSessionParams(false) as Map<String, Any>)
                            AnalyticsHelper.trackEvent("checkout_payment_viewed", map, false, false)
                        }

                        "order_place_clicked" -> {
                            // Here session params go in first and amounts afterwards, so for this
                            // event the cart amounts win on shared keys.
                            val orderMap = (ReactJsonHelper.toHashMap(params.getMap("eventData")) as HashMap<String, Any?>)
                            orderMap.putAll(AnalyticsHelper.getSessionParams(true) as Map<String, Any>)
                            addOrderAmountsTo(orderMap)
                            AnalyticsHelper.trackEvent("order_place_clicked", orderMap, false, false)
                        }

                        "order_failed" -> {
                            // Starts from a copy of the JS data and adds the remembered address
                            // type, retry count and card type. Below, only discount, discount
                            // percentage, shipping and the promo fields are taken from the cached
                            // cart, not the full set that addOrderAmountsTo adds.
                            val map = (ReactJsonHelper.toHashMap(params.getMap("eventData")) as HashMap<String, Any?>)

                            val properties = HashMap(map)
                            if (!TextUtils.isEmpty(addressType)) {
                                properties["address"] = addressType
                            }
                            properties["payment_retry"] = paymentRetryCount
                            if (!TextUtils.isEmpty(cardType)) {
                                properties["card"] = cardType
                            }

                            val cartData = AppUtils.getCartResponse()
                            val orderData = HashMap<String, Any?>()
                            if (cartData != null) {
                                if (cartData.orderDetails != null) {
                                    // discount and discount_percentage are added only when
                                    // positive. shipping is always written and is 0 when not
                                    // positive.
                                    if (cartData.orderDetails.discount > 0) {
                                        orderData["discount"] = cartData.orderDetails.discount
                                    }
                                    if (cartData.orderDetails.discountPercentage > 0) {
                                        orderData["discount_percentage"] = cartData.orderDetails.discountPercentage
                                    }
                                    if (cartData.orderDetails.shipping > 0) {
                                        orderData["shipping"] = cartData.orderDetails.shipping
                                    } else {
                                        orderData["shipping"] = 0
                                    }

                                    // Credit promotion codes are used when that wrapper and its
                                    // list both exist. Otherwise the plain promotion codes are
                                    // used, and the list stays empty when neither exists.
                                    var promoList: List<PromoItem?> = ArrayList()
                                    val promoDataWrapper = cartData.creditPromotionData
                                    val creditPromocodes: List<PromoItem?>? = promoDataWrapper?.orderPromocodes

                                    if (promoDataWrapper != null && creditPromocodes != null) {
                                        promoList = creditPromocodes
                                    } else {
                                        val promoData = cartData.promotionData
                                        if (promoData != null) {
                                            if (promoData.orderPromocodes != null) {
                                                promoList = promoData.orderPromocodes
                                            }
                                        }
                                    }

                                    // Every applied promo with a code and a positive discount
                                    // overwrites the previous one, so the last such item in the
                                    // list is reported. For example, with A(applied, 50) followed
                                    // by B(applied, 20), B and 20 are reported.
                                    if (promoList.size > 0) {
                                        for (i in promoList.indices) {
                                            if (promoList[i]!!.applied) {
                                                if (!TextUtils.isEmpty(promoList[i]!!.code)) {
                                                    if (promoList[i]!!.discount > 0) {
                                                        orderData["promo_code"] = promoList[i]!!.code
                                                        orderData["promotion_discount"] = promoList[i]!!.discount
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // Cart fields are merged last, so they replace any same-named keys
                            // that came from JS.
                            if (orderData.size > 0) {
                                properties.putAll(orderData)
                            }

                            AnalyticsHelper.trackWithExtras("order_failed", properties, false, false)
                        }

                        "otp_sent" -> {
                            // OTP events are passed through with their JS data only, without
                            // session params or amounts.
                            val map = (ReactJsonHelper.toHashMap(params.getMap("eventData")) as HashMap<String, Any?>)
                            AnalyticsHelper.trackEvent("otp_sent", map, false, false)
                        }

                        "otp_verified" -> {
                            val map = (ReactJsonHelper.toHashMap(params.getMap("eventData")) as HashMap<String, Any?>)
                            AnalyticsHelper.trackEvent("otp_verified", map, false, false)
                        }

                        "checkout_delivery_failed" -> trackDeliveryEvent(params, "checkout_delivery_failed", false)
                        "upi_failed" -> {
                            // upi_failed adds session params first and then amounts, so amounts
                            // win on shared keys.
                            val upiMap = (ReactJsonHelper.toHashMap(params.getMap("eventData")) as HashMap<String, Any?>)

                            //Adding session params
                            upiMap.putAll(AnalyticsHelper.getSessionParams(false) as Map<String, Any>)

                            // adding amounts param
                            addOrderAmountsTo(upiMap)
                            AnalyticsHelper.trackEvent("upi_failed", upiMap, false, false)
                        }
                    }
                }

                "identification".equals(eventName, ignoreCase = true) -> {
                    // Identifies the user again for analytics unless the same mobile number and
                    // status arrive from the mobile step. The stored preference is rewritten with
                    // number plus status on both branches.
                    val userId = params!!.getString("user_id")
                    val email = params.getString("email")
                    val newMobileNumber = params.getString("phone_no")
                    val userName = params.getString("name")
                    val newMobileStatus = params.getString("mobile_status")
                    val isFromMobile = params.getBoolean("isFromMobile")
                    var oldMobileStatus = ""
                    var oldMobileNumber = ""
                    // The stored value is a 10-character number followed by the status text. For
                    // example "1234567890verified" splits into "1234567890" and "verified".
                    val storedNumberAndStatus: String? = AppPreferences.getPreferences().getString("mobile_number_and_status", null)

                    // A stored value of 10 characters or fewer leaves both old values empty, so
                    // the comparison below fails and identification runs.
                    if (storedNumberAndStatus != null && storedNumberAndStatus.length > 10) {
                        oldMobileNumber = storedNumberAndStatus.substring(0, 10)
                        oldMobileStatus = storedNumberAndStatus.substring(oldMobileNumber.length, storedNumberAndStatus.length)
                    }
                     if (isFromMobile && oldMobileNumber.equals(newMobileNumber,ignoreCase = true) && oldMobileStatus.equals(newMobileStatus,ignoreCase = true)) {
                         AppPreferences.setMobileNumberAndStatus(newMobileNumber + newMobileStatus)
                     } else {
                         AppPreferences.setMobileNumberAndStatus(newMobileNumber + newMobileStatus)
                         AnalyticsHelper.getInstance().identifyWithContact(email, newMobileNumber, userId, userName, newMobileStatus, false)
                     }
                }
                "savePaymentLocally".equals(eventName, ignoreCase = true) -> saveCardMap = (ReactJsonHelper.toHashMap(params) as HashMap<String, Any?>)
                "reloadCart".equals(eventName, ignoreCase = true) -> reloadCartAndFinish()
                "unregisterSMSListener".equals(eventName, ignoreCase = true) -> unregisterSmsListener()
                "deleteLocalPayment".equals(eventName, ignoreCase = true) -> saveCardMap = null
                // Opens the popup login in SIGN_UP mode and forwards loginId only when JS sent it.
                // params!! makes a payload required.
                eventName.equals("signUp", ignoreCase = true) -> {
                    val loginPayload = Bundle()
                    if (params!!.hasKey("loginId")) {
                        loginPayload.putString("loginId", params.getString("loginId"))
                    }
                    LoginActivity.startPopupLogin(this, fromScreen, fromLocation, "SIGN_UP", "", loginPayload)
                }
            }
        }
    }

    /**
     * Tells JS the PayU session was cancelled and reports elapsed time measured from
     * startPayuTime. Failures while building the event are only printed.
     */
    fun reportPayUCancelled() {
        val params: JSONObject = JSONObject()
        try {
            params.put("payutime", System.currentTimeMillis() - startPayuTime)
            emitEvent("payuUserCancelled", ReactJsonHelper.toWritableMap(params))
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Same elapsed-time measurement as reportPayUCancelled, but JS receives the event as
     * "payUFail".
     */
    fun reportPayUFailure() {
        val params: JSONObject = JSONObject()
        try {
            params.put("payutime", System.currentTimeMillis() - startPayuTime)
            emitEvent("payUFail", ReactJsonHelper.toWritableMap(params))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Handles request events from JS. Most branches either give the callback to a Retrofit
     * callback class or resolve it with null on missing or invalid input. When placeOrderStarted
     * is already set, the order-placing branches do neither.
     */
    override fun onEventCallback(eventName: String?, params: ReadableMap?, callback: MSREventBridgeReceiverCallback?) {
        if (!TextUtils.isEmpty(eventName)) {
            if (eventName!!.equals("loadPayment", ignoreCase = true)) {
                // The callback is kept by GuestOrderSummaryCallback and resolved when the order
                // summary response arrives.
                CheckoutApiFactory.getInstance().gcOrderSummary(GuestOrderSummaryCallback(this, callback))
            } else if (eventName.equals("getCheckoutData", ignoreCase = true)) {
                try {
                    resolveCallback(callback, ReactJsonHelper.toWritableMap(JSONObject("")))
                } catch (e: JSONException) {
                    CrashLogger.logException(e)
                    resolveCallback(callback, null)
                }
            } else if (eventName.equals("saveAddress", ignoreCase = true)) {
                // Saving an address needs params and a complete address map including email. The
                // original params also go to GuestAddressCallback so a "failure" answer can stash
                // them for the OTP replay.
                if (params == null) {
                    resolveCallback(callback, null)
                } else {
                    val addressMap = buildAddressMap(params, true)
                    if (addressMap == null) {
                        resolveCallback(callback, null)
                    } else {
                        CustomerInfoApiFactory.getInstance().saveNewGCAddress(addressMap, GuestAddressCallback(this, callback, params))
                    }
                }
            } else if (eventName.equals("updateAddress", ignoreCase = true)) {
                // Builds the update body inline instead of using buildAddressMap. addressId is
                // required as well, landmark and email are optional, and defaultAddress is false
                // unless sent.
                if (params == null) {
                    resolveCallback(callback, null)
                } else {
                    var addressId: String? = null
                    var shipToName: String? = null
                    var city: String? = null
                    var zipCode: String? = null
                    var streetAddress: String? = null
                    var landmark: String? = null
                    var cellPhone: String? = null
                    var state: String? = null
                    var email: String? = null
                    var defaultAddress = false
                    if (params.hasKey("addressId")) {
                        // addressId arrives as a number and is sent as text. For example 42
                        // becomes "42".
                        addressId = params.getInt("addressId").toString()
                    }
                    if (params.hasKey("shipToName")) {
                        shipToName = params.getString("shipToName")
                    }
                    if (params.hasKey("city")) {
                        city = params.getString("city")
                    }
                    if (params.hasKey("zipCode")) {
                        zipCode = params.getString("zipCode")
                    }
                    if (params.hasKey("streetAddress")) {
                        streetAddress = params.getString("streetAddress")
                    }
                    if (params.hasKey("landmark")) {
                        landmark = params.getString("landmark")
                    }
                    if (params.hasKey("cellPhone")) {
                        cellPhone = params.getString("cellPhone")
                    }
                    if (params.hasKey("state")) {
                        state = params.getString("state")
                    }
                    if (params.hasKey("email")) {
                        email = params.getString("email")
                    }
                    if (params.hasKey("defaultAddress")) {
                        defaultAddress = params.getBoolean("defaultAddress")
                    }
                    // Any missing required field resolves the callback with null and makes no
                    // request. Landmark and email are not part of this check.
                    if (AppUtils.isAnyEmpty(addressId, shipToName, city, zipCode, streetAddress, cellPhone, state)) {
                        resolveCallback(callback, null)
                    } else {
                        val map: HashMap<String, Any?> = HashMap()
                        map["shipToName"] = shipToName
                        map["city"] = city

                        map["zipCode"] = zipCode
                        map["streetAddress"] = streetAddress

                        if (!TextUtils.isEmpty(landmark)) {
                            map["landmark"] = landmark
                        }

                        map["cellPhone"] = cellPhone
                        map["state"] = state
                        map["defaultAddress"] = defaultAddress
                        if (!TextUtils.isEmpty(email)) {
                            map["email"] = email
                        }

                        CustomerInfoApiFactory.getInstance().updateGCAddress(addressId, map, GCAddressResponseCallback(this, callback))
                    }
                }
            } else if (eventName.equals("getAddressList", ignoreCase = true)) {
                CustomerInfoApiFactory.getInstance().getGCDeliveryAddresses(GuestCheckoutAddressCallback(this, callback))
            } else if (eventName.equals("pincodeCheck", ignoreCase = true)) {
                // A missing or empty "pincode" resolves the callback with null without calling the
                // API.
                var pinCode: String? = null
                if (params != null && params.hasKey("pincode")) {
                    pinCode = params.getString("pincode")
                }
                if (!TextUtils.isEmpty(pinCode)) {
                    CustomerInfoApiFactory.getInstance().checkPinCode(pinCode, false, CheckPinCodeResponseCallback(this, callback))
                } else {
                    resolveCallback(callback, null)
                }
            } else if (eventName.equals("selectDeliveryAddress", ignoreCase = true)) {
                if (params == null) {
                    resolveCallback(callback, null)
                } else {
                    var addressId: String? = null
                    if (params.hasKey("addressId")) {
                        // Like updateAddress, the id is read as an int and turned into text. A
                        // missing key leaves it null, which the isAnyEmpty check then rejects.
                        addressId = params.getInt("addressId").toString()
                    }
                    if (AppUtils.isAnyEmpty(addressId)) {
                        resolveCallback(callback, null)
                    } else {
                        CustomerInfoApiFactory.getInstance().selectGCAddress(addressId, AddressSelectCallback(this, callback, addressId))
                    }
                }
            } else if (eventName.equals("proceedToShipping", ignoreCase = true)) {
                val phoneMap: HashMap<String, Any?> = HashMap()

                // params!! and getString make "accountMobile" an expected part of the payload.
                phoneMap["accountMobile"] = params!!.getString("accountMobile")
                CustomerInfoApiFactory.getInstance().getAccountMobile(phoneMap, GuestCheckoutLoginCallback(this, callback))
            } else if (eventName.equals("sendOTP", ignoreCase = true)) {
                // The OTP request is delegated to startOtpAction in OtpBaseActivity.
                // onActionResult later continues the pending request it stores.
                startOtpAction(params, callback, eventName)
            } else if (eventName.equals("verifyOTP", ignoreCase = true)) {
                if (params == null) {
                    resolveCallback(callback, null)
                } else {
                    // The array gathers loginId, the code and otpReason so a single isAnyEmpty
                    // call can reject the request when any of them is missing.
                    val otp = arrayOfNulls<String>(3)
                    val loginId = OtpBaseActivity.getStringOrNull(params, "loginId")
                    val otpReason = OtpBaseActivity.getStringOrNull(params, "otpReason")
                    val code = OtpBaseActivity.getStringOrNull(params, "otpNumber")
                    otp[0] = loginId
                    otp[2] = otpReason
                    otp[1] = code
                    if (AppUtils.isAnyEmpty(*otp)) {
                        resolveCallback(callback, null)
                    } else {
                        val paramsMap: HashMap<String, Any?> = HashMap()
                        paramsMap["loginId"] = loginId
                        paramsMap["otpReason"] = otpReason
                        paramsMap["otp"] = code
                        CustomerInfoApiFactory.getInstance().verifyOTP(paramsMap, GuestCheckoutOtpLoginCallback(this, callback))
                    }
                }
            } else if (eventName.equals("getAddressList", ignoreCase = true)) {
                CustomerInfoApiFactory.getInstance().getGCDeliveryAddresses(GuestCheckoutAddressCallback(this, callback))
            } else if (eventName.equals("checkDomestic", ignoreCase = true)) {
                // The card BIN from JS is sent to PayU's domestic-card check. The listener later
                // builds its JSON through buildDomesticJson.
                val binNumber = arrayOf(params!!.getString("bin"))
                PayURequestHelper.getApiPayURequest(this, R.string.command_check_is_domestic, false, CheckIsDomesticPayUResponse::class.java, GuestCheckoutDomesticCardListener(this, callback), *binNumber)
            } else if (eventName.equals("reviewCart", ignoreCase = true)) {
                // Leaving for cart review uses the same exit as a back press: requests are
                // cancelled and the result is returned without a forced cart reload unless the POL
                // flag is set.
                handleBackPressed()
            } else if (eventName.equals("addCredit", ignoreCase = true)) {
                Log.e(TAG, "addCredit: ")
                val creditName = params!!.getString("creditName")
                // A logged-out user gets {loginStatus: false} back and no credit request is made.
                // If building that object fails, the callback gets null.
                if (!UserStatus.getInstance().loginStatus) {
                    try {
                        val response: JSONObject = JSONObject()
                        response.put("loginStatus", false)
                        resolveCallback(callback, ReactJsonHelper.toWritableMap(response))
                    } catch (e: JSONException) {
                        CrashLogger.logException(e)
                        resolveCallback(callback, null)
                    }
                } else {
                    ShoppingCartApiFactory.getInstance().gcAddCredit(creditName, GuestCheckoutCreditCallback(this, callback))
                }
            } else if (eventName.equals("removeCredit", ignoreCase = true)) {
                // Removing a credit does not check login status, unlike adding one.
                val creditName = params!!.getString("creditName")
                ShoppingCartApiFactory.getInstance().gcRemoveCredit(creditName, GuestCheckoutCreditCallback(this, callback))
            } else if (eventName.equals("getSavedCards", ignoreCase = true)) {
                PayUApiFactory.getInstance().getUserCards(SavedCardsCallback(this, callback))
            } else if (eventName.equals("placeOrderCod", ignoreCase = true)) {
                // The guard is read before taking the lock and set inside it. COD is recorded in
                // paymentCode, so later OTP auto-read events report "COD".
                if (!placeOrderStarted) {
                    synchronized(this) {
                        paymentCode = "COD"
                        placeOrderStarted = true
                        val placeOrderMap: HashMap<String, Any> = HashMap()
                        placeOrderMap["paymentCode"] = "COD"
                        CheckoutApiFactory.getInstance().placeOrderForGC(placeOrderMap, CodPlaceOrderCallback(this, callback))
                    }
                }
            } else if ("getNetbankingList".equals(eventName, ignoreCase = true)) {
                PayUApiFactory.getInstance().getBanks(ReviewGuestCheckoutNetBankCallback(this, callback))
            } else if (eventName.equals("buyNow", ignoreCase = true)) {
                // Asks the server for an immediate order with "dismiss" set to false.
                // GuestBuyNowCallback receives the response.
                val buyNowParams: HashMap<String, Any> = HashMap()
                buyNowParams["dismiss"] = false
                CheckoutApiFactory.getInstance().gcOrderNow(buyNowParams, GuestBuyNowCallback(this, callback))
            } else if (eventName.equals("checkVPA", ignoreCase = true)) {
                // The VPA from the "param" key goes to PayU's VPA validation through the UPI
                // request helper.
                val vpaList = arrayOf(params!!.getString("param"))
                PayURequestHelper.getApiPayUUPIRequest(this, R.string.command_validate_vpa, false, CheckVPAResponse::class.java, CheckVpaCallback(this, callback), *vpaList)
            } else if (eventName.equals("payViaDortaRix", ignoreCase = true)) {
                // Ignored while an order is in flight, which also leaves the JS callback
                // unresolved.
                if (!placeOrderStarted) {
                    placeOrderWithDortaRix(callback, params)
                }
            } else if (eventName.equals("creditsCodPay", ignoreCase = true)) {
                // params!! makes a payload required. The credits flag and payment code are read
                // from it in placeOrderWithCredits.
                if (!placeOrderStarted) {
                    placeOrderWithCredits(callback, params!!)
                }
            }
        }
    }

    /**
     * The flag is set before the login check and reset when the user is logged out, so a
     * logged-out call leaves no order in flight and does not resolve the callback.
     */
    @Synchronized
    fun placeOrderWithCode(callback: MSREventBridgeReceiverCallback?, paymentCode: String?, creditsApplied: Boolean) {
        placeOrderStarted = true
        if (UserStatus.getInstance().loginStatus) {
            val placeOrderMap: HashMap<String, Any?> = HashMap()
            placeOrderMap["paymentCode"] = paymentCode
            placeOrderMap["creditsApplied"] = creditsApplied
            CheckoutApiFactory.getInstance().placeOrderForGC(placeOrderMap, GuestCheckoutOrderCallback(this, callback))
        } else {
            placeOrderStarted = false
        }
    }

    /**
     * Both "credits" and "paymentCode" must be present. Otherwise nothing is placed and the
     * callback is left unresolved.
     */
    @Synchronized
    fun placeOrderWithCredits(callback: MSREventBridgeReceiverCallback?, params: ReadableMap) {
        if (params.hasKey("credits") && params.hasKey("paymentCode")) {
            val creditsApplied = params.getBoolean("credits")
            val paymentCode = params.getString("paymentCode")
            placeOrderWithCode(callback, paymentCode, creditsApplied)
        }
    }

    /**
     * Runs only for logged-in users and sends a POL order. creditsApplied is true only when the
     * "credits" key exists and is true, and DortaRixPlaceOrderCallback receives the params for the
     * following payment step.
     */
    @Synchronized
    fun placeOrderWithDortaRix(callback: MSREventBridgeReceiverCallback?, params: ReadableMap?) {
        if (UserStatus.getInstance().loginStatus) {
            placeOrderStarted = true
            val placeOrderMap: HashMap<String, Any> = HashMap()
            placeOrderMap["paymentCode"] = "POL"
            placeOrderMap["creditsApplied"] = (params!!.hasKey("credits") && params.getBoolean("credits"))
            CheckoutApiFactory.getInstance().placeOrderForGC(placeOrderMap, DortaRixPlaceOrderCallback(this, params, callback))
        }
    }

    /**
     * Creates a POL order, then picks the payment path from paymentMode. PayPal goes to a gateway
     * request. Everything else, including a null mode, builds a PayU payment request for
     * makePolPaymentForGC. On paths that start a payment the flag stays set for the payment flow
     * to clear.
     */
    @Synchronized
    fun placeOrder(selectedCard: Card?, cvv: String?, selectedBank: Bank?, selectedWallet: Wallet?, paymentMode: String?, vpa: String?) {
        placeOrderStarted = true

        val placeOrderMap: HashMap<String, Any> = HashMap()
        placeOrderMap["paymentCode"] = "POL"
        CheckoutApiFactory.getInstance().placeOrderForGC(placeOrderMap, object : HSRetrofitCallback<PlaceOrderResponse>() {
            // A network failure shows the error, tells JS the attempt ended and frees the guard so
            // the user can try again.
            override fun onFailure(tr: Throwable) {
                displayFailureMessage(this@ReviewGuestCheckoutActivity, null)
                emitEvent("placeOrderCompleted", null)
                clearPlaceOrderStarted(this@ReviewGuestCheckoutActivity)
            }

            override fun onResponse(response: Response<PlaceOrderResponse>?) {
                val activity = this@ReviewGuestCheckoutActivity
                if (response != null && response.isSuccessful) {
                    // A successful response whose action is "failure" and that carries a dialog
                    // ends checkout and hands the dialog to the caller. It returns before JS is
                    // notified.
                    if (response.body() != null && "failure".equals(response.body()!!.action, ignoreCase = true) && response.body()!!.dialog != null) {
                        finishWithDialog(activity, response.body()!!.dialog, null)
                        return
                    }
                    val placeOrderResponse = response.body()
                    try {
                       // The response is round-tripped through Gson JSON into a WritableMap, so JS
                       // receives every serialized field of PlaceOrderResponse. If that conversion
                       // fails, JS gets null instead.
                       val params: WritableMap? = toWritableMap(GsonProvider.getInstance().gson.toJson(placeOrderResponse))
                        emitEvent("placeOrderCompleted", params)
                    } catch (e: Exception) {
                        CrashLogger.logException(e)
                        emitEvent("placeOrderCompleted", null)
                    }
                    // Only the "success" action starts a payment. Any other action falls through
                    // to clear the guard.
                    if (placeOrderResponse != null && "success".equals(placeOrderResponse.action, ignoreCase = true)) {
                        // A mode that is set and is not PAYU, UPI or CASH takes the first branch,
                        // which only acts on PayPal. For example "PAYPAL" goes to the gateway
                        // request, while null, "UPI" or "PayU" go to the PayU body below.
                        if (paymentMode != null && !paymentMode.equals("PAYU", ignoreCase = true) && !paymentMode.equals("UPI", ignoreCase = true) && !paymentMode.equals("CASH", ignoreCase = true)) {
                            if (PaymentGatewayChecker.isValid(paymentMode) && paymentMode.equals("PAYPAL", ignoreCase = true)) {

                                val orderId = placeOrderResponse.orderId
                                val recordId = placeOrderResponse.recordId
                                val barCode = placeOrderResponse.orderBarcode
                                // The PayPal request carries the order and record ids.
                                // PaymentActionCallback gets the order id and barcode to continue
                                // the flow.
                                val paymentPostData = hashMapOf<String, Any?>("paymentCode" to "POL", "paymentSystemType" to "PAYPAL")
                                val postData = hashMapOf<String, Any>("orderId" to orderId, "recordId" to recordId)
                                CheckoutApiFactory.getInstance().makePaymentGatewayRequest(postData, paymentPostData, PaymentActionCallback(this@ReviewGuestCheckoutActivity, orderId, barCode))
                            }

                        } else {
                            val recordId = placeOrderResponse.recordId
                            val orderId = placeOrderResponse.orderId
                            val orderBarcode = placeOrderResponse.orderBarcode
                            // Later blocks overwrite payuPaymentGateway: a card sets its
                            // card_mode, a bank with a code changes it to "NB", UPI with a
                            // non-blank vpa changes it to "UPI", and CASH with a wallet changes it
                            // to "CASH".
                            val payUPayment = HashMap<String, Any?>()
                            if (selectedCard != null) {
                                payUPayment["cardToken"] = selectedCard.card_token
                                payUPayment["ccname"] = selectedCard.card_name
                                payUPayment["ccvv"] = cvv
                                payUPayment["payuPaymentGateway"] = selectedCard.card_mode
                                // PayU expects storeCard as 1 or 0, so the boolean is converted.
                                payUPayment["storeCard"] = if (selectedCard.isStoreCard) 1 else 0
                            }
                            if (selectedBank != null && !TextUtils.isEmpty(selectedBank.bankCode)) {
                                payUPayment["bankcode"] = selectedBank.bankCode
                                payUPayment["payuPaymentGateway"] = "NB"
                            }
                            // The UPI fields are written only when the vpa is non-blank. A blank
                            // vpa leaves any card or bank fields as they are.
                            if (paymentMode != null &&  paymentMode.equals("UPI", ignoreCase = true)) {
                                if (StringHelpers.BlankChecker.isNotEmpty(vpa)) {
                                    payUPayment["payuPaymentGateway"] = "UPI"
                                    payUPayment["pg"] = "UPI"
                                    payUPayment["vpa"] = vpa

                                    payUPayment["enforce_paymethod"] = "UPI"
                                    payUPayment["paymentType"] = "UPI"
                                    payUPayment["bankcode"] = "UPI"
                                }

                            }
                            // CASH needs a wallet, whose bankCode becomes the PayU bankcode.
                            if (paymentMode != null &&  paymentMode.equals("CASH", ignoreCase = true) && selectedWallet != null) {
                                payUPayment["payuPaymentGateway"] = "CASH"
                                payUPayment["pg"] = "CASH"
                                payUPayment["enforce_paymethod"] = "CASH"

                                payUPayment["paymentType"] = "CASH"
                                payUPayment["bankcode"] = selectedWallet.bankCode
                            }

                            // recordId from the placed order ties this payment request to that
                            // order.
                            payUPayment["recordId"] = recordId

                            // The original selection (card, cvv, bank, wallet, mode) goes along
                            // with the order id and barcode, so the response handler has
                            // everything needed to build PayU parameters.
                            CheckoutApiFactory.getInstance().makePolPaymentForGC(payUPayment, PaymentDetailCallback(this@ReviewGuestCheckoutActivity, orderId, orderBarcode, selectedCard, cvv, selectedBank, selectedWallet, paymentMode))
                        }
                        // the payment flow now owns the started state
                        return
                    }
                } else {
                    // Non-successful responses show the failure and tell JS the attempt ended. The
                    // guard is then cleared below.
                    displayFailureMessage(this@ReviewGuestCheckoutActivity, response)
                    emitEvent("placeOrderCompleted", null)
                }
                // Reached when the response failed or its action was not "success". Both cases
                // free the guard for a retry.
                clearPlaceOrderStarted(this@ReviewGuestCheckoutActivity)
            }
        })
    }

    /**
     * Opens PayU's custom browser for an order. Each browser outcome reports analytics and, except
     * success, clears the guard. Success and back-out both fetch the order confirmation for
     * orderId, and key is reused by the PayU web view client.
     */
    fun launchPayUBrowser(orderId: Long, orderBarcode: String?, config: PayuConfig, txnId: String, key: String) {
        val browserCallback = object : PayUCustomBrowserCallback() {
            // A browser error is tracked as a failed PayU payment and frees the guard, but JS
            // receives no event for it.
            override fun onCBErrorReceived(code: Int, errorMessage: String?) {
                val activity = this@ReviewGuestCheckoutActivity
                val duration = System.currentTimeMillis() - getStartPayuTime(activity)
                AnalyticsHelper.trackPayuPayment(duration, true)
                clearPlaceOrderStarted(activity)
            }

            // A payment failure sends JS "payUFail" before tracking the duration and clearing the
            // guard.
            override fun onPaymentFailure(payuResponse: String?, merchantResponse: String?) {
                val activity = this@ReviewGuestCheckoutActivity
                activity.reportPayUFailure()
                val duration = System.currentTimeMillis() - getStartPayuTime(activity)
                AnalyticsHelper.trackPayuPayment(duration, true)
                clearPlaceOrderStarted(activity)
            }

            // Installs PayU's chrome and web view clients on the browser's WebView. The client is
            // built with the merchant key.
            override fun setCBProperties(view: WebView, bank: com.payu.custombrowser.Bank) {
                view.webChromeClient = PayUWebChromeClient(bank)
                view.webViewClient = PayUWebViewClient(bank, key)
            }

            // Called when the user confirms leaving the payment page. The cancel is tracked with
            // the time since launch, JS is told, and the order confirmation is still fetched with
            // the success flag false.
            override fun onBackApprove() {
                val activity = this@ReviewGuestCheckoutActivity
                val backgroundTime = System.currentTimeMillis() - getStartPayuTime(activity)
                val cancelParams = hashMapOf<String, Any?>("from_screen" to "Checkout")
                cancelParams["background_time"] = backgroundTime
                AnalyticsHelper.trackEvent("payu_payment_cancelled", cancelParams, true, true)
                activity.reportPayUCancelled()
                CustomerInfoApiFactory.getInstance().getOrderConfirmation(orderId, OrderConfirmationCallback(activity, false, orderId, orderBarcode))
                clearPlaceOrderStarted(activity)
            }

            // Success tracks the duration and fetches the confirmation with the success flag true.
            // The guard is not cleared here.
            override fun onPaymentSuccess(payuResponse: String?, merchantResponse: String?) {
                val activity = this@ReviewGuestCheckoutActivity
                val duration = System.currentTimeMillis() - getStartPayuTime(activity)
                AnalyticsHelper.trackPayuPayment(duration, false)
                CustomerInfoApiFactory.getInstance().getOrderConfirmation(orderId, OrderConfirmationCallback(activity, true, orderId, orderBarcode))
            }
        }
        // Built from the merchant key and the transaction id. The back-button dialog stays
        // enabled, and SMS permission requests and OTP auto-select are turned off.
        val browserConfig = CustomBrowserConfig(key, txnId)
        browserConfig.setViewPortWideEnable(false)
        browserConfig.setDisableBackButtonDialog(false)
        browserConfig.setSdkVersionName(PayUSdkDetails().sdkVersionName)
        browserConfig.setPostURL("https://secure.payu.in/_payment")
        // The post data built by startPayUPayment is what the browser submits to the payment
        // endpoint.
        browserConfig.setPayuPostData(config.data)
        browserConfig.setMerchantSMSPermission(false)
        browserConfig.setAutoSelectOTP(false)
        // Set just before the browser opens, so every elapsed time is measured from launch.
        startPayuTime = System.currentTimeMillis()
        CustomBrowser().addCustomBrowser(this, browserConfig, browserCallback)
    }

    /**
     * The address type is remembered only from successful delivery events that have a non-empty
     * "address". Amounts are added before session params, so session values win on shared keys.
     */
    fun trackDeliveryEvent(params: ReadableMap, eventName: String, isSuccess: Boolean) {
        val properties = (ReactJsonHelper.toHashMap(params.getMap("eventData")) as HashMap<String, Any?>)
        if (!TextUtils.isEmpty(properties["address"] as String?) && isSuccess) {
            addressType = properties["address"] as String?
        }
        if (isFromBuyNow) {
            properties["source"] = "Buy now"
        }
        addOrderAmountsTo(properties)
        properties.putAll(AnalyticsHelper.getSessionParams(isSuccess) as Map<String, Any>)
        AnalyticsHelper.trackEvent(eventName, properties, false, false)
    }

    /**
     * Same pattern as delivery tracking without touching any stored state. Buy-now source, then
     * amounts, then session params.
     */
    fun trackMobileEvent(params: ReadableMap, eventName: String, isSuccess: Boolean) {
        val properties = (ReactJsonHelper.toHashMap(params.getMap("eventData")) as HashMap<String, Any?>)
        if (isFromBuyNow) {
            properties["source"] = "Buy now"
        }
        addOrderAmountsTo(properties)
        properties.putAll(AnalyticsHelper.getSessionParams(isSuccess) as Map<String, Any>)
        AnalyticsHelper.trackEvent(eventName, properties, false, false)
    }

    /**
     * Failures update the retry count and successes update the card type. Session params are added
     * before amounts, so amounts win on shared keys. The retry value is cast to Int, so it must
     * arrive as an integer.
     */
    fun trackPaymentEvent(params: ReadableMap, eventName: String, isSuccess: Boolean) {
        val properties = (ReactJsonHelper.toHashMap(params.getMap("eventData")) as HashMap<String, Any?>)
        if (!isSuccess && properties.containsKey("payment_retry")) {
            paymentRetryCount = properties["payment_retry"] as Int
        }
        if (properties.containsKey("card") && !TextUtils.isEmpty(properties["card"] as String?) && isSuccess) {
            cardType = properties["card"] as String?
        }
        properties.putAll(AnalyticsHelper.getSessionParams(isSuccess) as Map<String, Any>)
        addOrderAmountsTo(properties)
        AnalyticsHelper.trackEvent(eventName, properties, false, false)
    }

    /**
     * Session params go in before amounts, the same order as payment tracking.
     */
    fun trackReviewEvent(params: ReadableMap, eventName: String, isSuccess: Boolean) {
        val properties = (ReactJsonHelper.toHashMap(params.getMap("eventData")) as HashMap<String, Any?>)
        if (isFromBuyNow) {
            properties["source"] = "Buy now"
        }
        properties.putAll(AnalyticsHelper.getSessionParams(isSuccess) as Map<String, Any>)
        addOrderAmountsTo(properties)
        AnalyticsHelper.trackEvent(eventName, properties, false, false)
    }

    /**
     * Handles three result sources by request code. 2058 comes back from a deep-linked screen,
     * CUSTOM_TABS_INTENT from the payment tab, and 1998 from PaymentStateActivity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 2058) {//get result from otp verification during address saving
            // Only a result that says isFromAddAddress replays the stashed address. It is rebuilt
            // without email and saved, with ReviewGuestCheckoutAddressCallback taking the
            // response.
            if (data != null && data.getBooleanExtra("isFromAddAddress", false)) {
                val addressMap = buildAddressMap(saveAddressReadableMap, false)
                if (addressMap != null) {
                    CustomerInfoApiFactory.getInstance().saveNewGCAddress(addressMap, ReviewGuestCheckoutAddressCallback(this))
                }
            }
        } else if (requestCode == CUSTOM_TABS_INTENT) {
            // Any return from the custom tab is reported to JS as a cancel. The order confirmation
            // is then fetched with the success flag false, using the order id and barcode read
            // from AppPreferences.
            reportPayUCancelled()
            val orderId = AppPreferences.getOrderIdForPayPal()
            val orderBar = AppPreferences.getOrderBarCodeForPayPal()
            AppPreferences.getOrderIdForPayPal()
            CustomerInfoApiFactory.getInstance().getOrderConfirmation(orderId, OrderConfirmationCallback(this, false, orderId, orderBar))
        } else if (requestCode == 1998) {
            // The guard is cleared for every result code before the code is examined.
            placeOrderStarted = false
            when (resultCode) {
                1999 -> reloadCartAndFinish()
                // data!! requires result data. The order (ORDER_ID, 0 when missing) is reported as
                // failed to the server, and the stored JS payment callback is resolved with null.
                2000 -> {
                    val orderId = data!!.getLongExtra("ORDER_ID", 0)
                    val params: HashMap<String, Any> = HashMap()
                    params["orderId"] = orderId
                    CheckoutApiFactory.getInstance().orderFail(params, GuestCheckoutActionCallback(this))

                    if (paymentCallback != null) resolveCallback(paymentCallback, null)
                }

                // Error data from the payment screen is serialized with Gson and resolved to the
                // stored payment callback. Without an "errorData" extra nothing is resolved.
                1997 -> if (data != null && data.hasExtra("errorData")) {
                    val errorData = JSONObject()
                    try {

                        val error = data.getSerializableExtra("errorData") as Error?
                        if (error != null) {
                            errorData.put("errorData", JSONObject(GsonProvider.getInstance().gson.toJson(error)))
                            val errorMap = ReactJsonHelper.toWritableMap(errorData)
                            resolveCallback(paymentCallback, errorMap)
                        }
                    } catch (e: Exception) {
                        CrashLogger.logException(e)
                        paymentCallback?.apply { resolveCallback(paymentCallback, null) }
                    }
                }
            }
        }
    }

    /**
     * Repeats the steps of backPressCallback directly: cancel requests, pass the press to React,
     * and reload and finish when the POL flag is set.
     */
    override fun onBackPressed() {
        RetrofitApiBuilder.getInstance().cancelAllRequests()
        ReactApplicationManager.getInstance().reactInstanceManager.onBackPressed()
        if (backButtonPressedWhilePOL) {
            reloadCartAndFinish()
        }
    }

    /**
     * The shared exit used by React back handling and the exit and review events. The isDestroyed
     * check stops a late call from setting a result on a destroyed activity.
     */
    override fun handleBackPressed() {
        if (isDestroyed) return

        RetrofitApiBuilder.getInstance().cancelAllRequests()

        val focusedView = currentFocus
        if (focusedView != null) {
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            inputMethodManager?.hideSoftInputFromWindow(focusedView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }

        val data = Intent()
        // saveCardMap is serialized even when it is null, in which case Gson writes the JSON
        // literal null.
        val serializedSaveCardMap = GsonProvider.getInstance().gson.toJson(saveCardMap)
        // reloadCart is added only when the POL flag is set. Otherwise the caller gets just the
        // card map.
        if (backButtonPressedWhilePOL) {
            data.putExtra("reloadCart", true)
        }
        data.putExtra("saveCardMap", serializedSaveCardMap)
        setResult(Activity.RESULT_OK, data)
        finish()
    }


    /**
     * Like handleBackPressed, but reloadCart is always true. It does not cancel requests or check
     * isDestroyed.
     */
    fun reloadCartAndFinish() {
        val focusedView = currentFocus
        if (focusedView != null) {
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            inputMethodManager?.hideSoftInputFromWindow(focusedView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }

        val data = Intent()
        val serializedSaveCardMap = GsonProvider.getInstance().gson.toJson(saveCardMap)
        data.putExtra("saveCardMap", serializedSaveCardMap)
        data.putExtra("reloadCart", true)
        setResult(Activity.RESULT_OK, data)
        finish()
    }


    /**
     * Gives the event bridge the shared React instance that the root view was started with in
     * onCreate.
     */
    override fun getEventBridgeReactInstanceManager(): ReactInstanceManager {
        return ReactApplicationManager.getInstance().reactInstanceManager
    }

    /**
     * Sends a named event to JS through this root view. It needs binding, so it works only after
     * onCreate has run.
     */
    fun emitEvent(eventName: String, params: WritableMap?) {
        MSREventBridgeModule.emitEventForActivity(this, binding.reactRootView, this, eventName, params)
    }


    companion object {
        /**
         * Tag used by the log call in the addCredit branch.
         */
        private const val TAG = "ReviewGuestCheckoutActi"
        const val NO_ERROR = 0

        /**
         * Adds amounts from the cached cart response to the given map. Each amount is added only
         * when positive, and shipping is always written. For example productAmount 1200, discount
         * 0 and shipping 0 give total_item_price 1200 and shipping 0, with no discount key.
         * Existing keys with these names are overwritten, and without a cached cart the map is
         * unchanged.
         */
        @JvmStatic
        fun addOrderAmountsTo(map: HashMap<String, Any?>) {
            val cartData = AppUtils.getCartResponse()
            val orderData: HashMap<String, Any?> = HashMap()
            if (cartData != null) {
                if (cartData.orderDetails != null) {
                    if (cartData.orderDetails.productAmount > 0) {
                        orderData["total_item_price"] = cartData.orderDetails.productAmount
                    }
                    if (cartData.orderDetails.totalAmount > 0) {
                        orderData["total_amount"] = cartData.orderDetails.totalAmount
                    }
                    if (cartData.orderDetails.discount > 0) {
                        orderData["discount"] = cartData.orderDetails.discount
                    }
                    if (cartData.orderDetails.discountPercentage > 0) {
                        orderData["discount_percentage"] = cartData.orderDetails.discountPercentage
                    }
                    if (cartData.orderDetails.shipping > 0) {
                        orderData["shipping"] = cartData.orderDetails.shipping
                    } else {
                        orderData["shipping"] = 0
                    }
                    if (cartData.orderDetails.payAmount > 0) {
                        orderData["net_amount"] = cartData.orderDetails.payAmount
                    }
                    if (cartData.orderDetails.itemCount > 0) {
                        orderData["total_quantity"] = cartData.orderDetails.itemCount
                    }
                }

                // sku_count is the number of cart entries, while total_quantity above comes from
                // the order's itemCount.
                if (cartData.cartItems != null) {
                    if (cartData.cartItems.size > 0) {
                        orderData["sku_count"] = cartData.cartItems.size
                    }
                }

                var list: List<PromoItem?>? = ArrayList()

                // Promo codes are chosen the same way as in order_failed: credit promotions when
                // their list exists, else plain promotions, else an empty list.
                val creditPromotionData: CreditPromotionData? = cartData.creditPromotionData
                var orderPromoCodeList: List<PromoItem?>? = creditPromotionData?.orderPromocodes

                if (creditPromotionData != null && orderPromoCodeList != null) {
                    list = orderPromoCodeList
                } else {
                    val promotionData: PromotionData? = cartData.promotionData
                    if (promotionData != null) {
                        orderPromoCodeList = promotionData.orderPromocodes
                        if (orderPromoCodeList != null) {
                            list = orderPromoCodeList
                        }
                    }
                }

                // The last applied promo with a code and a positive discount wins, because each
                // match overwrites the previous one.
                if (list!!.size > 0) {

                    for (i in list.indices) {
                        if (list[i]!!.applied) {
                            if (!TextUtils.isEmpty(list[i]!!.code)) {
                                if (list[i]!!.discount > 0) {
                                    orderData["promo_code"] = list[i]!!.code
                                    orderData["promotion_discount"] = list[i]!!.discount
                                }
                            }
                        }
                    }
                }
            }
            map.putAll(orderData)
        }

        /**
         * Gives null when params are null or any of name, city, zip, street, phone or state is
         * empty. Landmark is included only when non-empty and email only when it is non-empty and
         * shouldIncludeEmail is true. defaultAddress is false unless sent, so the saveAddress
         * branch includes email and the OTP replay drops it.
         */
        @JvmStatic
        fun buildAddressMap(params: ReadableMap?, shouldIncludeEmail: Boolean): HashMap<String, Any?>? {
            if (params == null) {
                return null
            }

            var shipToName: String? = null
            var city: String? = null
            var zipCode: String? = null
            var streetAddress: String? = null
            var landmark: String? = null
            var cellPhone: String? = null
            var state: String? = null
            var email: String? = null
            var defaultAddress = false
            if (params.hasKey("shipToName")) {
                shipToName = params.getString("shipToName")
            }
            if (params.hasKey("city")) {
                city = params.getString("city")
            }
            if (params.hasKey("zipCode")) {
                zipCode = params.getString("zipCode")
            }
            if (params.hasKey("streetAddress")) {
                streetAddress = params.getString("streetAddress")
            }
            if (params.hasKey("landmark")) {
                landmark = params.getString("landmark")
            }
            if (params.hasKey("cellPhone")) {
                cellPhone = params.getString("cellPhone")
            }
            if (params.hasKey("state")) {
                state = params.getString("state")
            }
            if (params.hasKey("email")) {
                email = params.getString("email")
            }
            if (params.hasKey("defaultAddress")) {
                defaultAddress = params.getBoolean("defaultAddress")
            }

            if (AppUtils.isAnyEmpty(shipToName, city, zipCode, streetAddress, cellPhone, state)) {
                return null
            } else {
                val map: HashMap<String, Any?> = HashMap()
                if (shipToName != null) {
                    map["shipToName"] = shipToName
                }
                if (city != null) {
                    map["city"] = city
                }
                if (zipCode != null) {
                    map["zipCode"] = zipCode
                }
                if (streetAddress != null) {
                    map["streetAddress"] = streetAddress
                }
                if (!TextUtils.isEmpty(landmark)) {
                    map["landmark"] = landmark
                }
                if (cellPhone != null) {
                    map["cellPhone"] = cellPhone
                }
                if (state != null) {
                    map["state"] = state
                }
                map["defaultAddress"] = defaultAddress
                if (!TextUtils.isEmpty(email) && shouldIncludeEmail) {
                    map["email"] = email
                }
                return map
            }
        }

        /**
         * Resolves a JS callback once through onSuccess. A null callback is ignored, so callers
         * can pass an optional callback.
         */
        @JvmStatic
        fun resolveCallback(callback: net.mischneider.MSREventBridgeReceiverCallback?, params: WritableMap?) {
            if (callback != null) {
                (callback as MSREventBridgeReceiverCallback).onSuccess(params)
            }
        }

         /**
          * Parses JSON text into a WritableMap. Invalid JSON throws, and callers catch it and
          * resolve or emit null.
          */
         @JvmStatic
         @Throws(Exception::class)
         fun toWritableMap(json: String): WritableMap {
             val params: JSONObject = JSONObject(json)
             return ReactJsonHelper.toWritableMap(params)
         }

        @JvmStatic
        fun getAddressType(activity: ReviewGuestCheckoutActivity): String? = activity.addressType

        @JvmStatic
        fun isBackButtonPressedWhilePOL(activity: ReviewGuestCheckoutActivity): Boolean = activity.backButtonPressedWhilePOL

        @JvmStatic
        fun getCardType(activity: ReviewGuestCheckoutActivity): String? = activity.cardType

        @JvmStatic
        fun isFromBuyNow(activity: ReviewGuestCheckoutActivity): Boolean = activity.isFromBuyNow

        @JvmStatic
        fun getPaymentRetryCount(activity: ReviewGuestCheckoutActivity): Int = activity.paymentRetryCount

        @JvmStatic
        fun getSaveCardMap(activity: ReviewGuestCheckoutActivity): Map<String, Any?>? = activity.saveCardMap

        @JvmStatic
        fun getStartPayuTime(activity: ReviewGuestCheckoutActivity): Long = activity.startPayuTime

        /**
         * Lets a callback class mark that back was pressed during a POL payment, which switches
         * both back paths to a cart reload.
         */
        @JvmStatic
        fun setBackButtonPressedWhilePOL(activity: ReviewGuestCheckoutActivity, backButtonPressedWhilePOL: Boolean) {
            activity.backButtonPressedWhilePOL = backButtonPressedWhilePOL
        }

        @JvmStatic
        fun setEnableAutoApprove(activity: ReviewGuestCheckoutActivity, enableAutoApprove: Boolean) {
            activity.enableAutoApprove = enableAutoApprove
        }

        /**
         * Stores the JS callback that onActivityResult resolves when PaymentStateActivity returns
         * result 2000 or 1997.
         */
        @JvmStatic
        fun setPaymentCallback(activity: ReviewGuestCheckoutActivity, paymentCallback: net.mischneider.MSREventBridgeReceiverCallback?) {
            activity.paymentCallback = paymentCallback
        }

        /**
         * Frees the order guard. Used by the failure, cancel and error paths of placing and
         * paying.
         */
        @JvmStatic
        fun clearPlaceOrderStarted(activity: ReviewGuestCheckoutActivity) {
            activity.placeOrderStarted = false
        }

        /**
         * Must be called with a response before JS sends "loggedInComplete", which dereferences
         * it.
         */
        @JvmStatic
        fun setSavedLoginResponse(activity: ReviewGuestCheckoutActivity, savedLoginResponse: LoginResponse?) {
            activity.savedLoginResponse = savedLoginResponse
        }

        // Builds a card from the locally saved payment data when it holds a newly entered card
        @JvmStatic
        fun getNewCardFromSaveCardMap(activity: ReviewGuestCheckoutActivity): Card? {
            val saveCardMap = activity.saveCardMap
            if (saveCardMap != null && saveCardMap.size > 0) {
                // A non-empty map must hold a "cardData" map. The cast throws if the key is
                // missing or holds another type.
                val cardData = activity.saveCardMap!!["cardData"] as Map<*, *>
                // "isNewCard" must be a Boolean when present. Maps without it give null, so saved
                // tokenized cards are not rebuilt here.
                if (cardData.containsKey("isNewCard") && cardData["isNewCard"] as Boolean) {
                    // The card is rebuilt field by field and marked primary. No CVV or token is
                    // set on it.
                    val card = Card()
                    card.card_bin = cardData["card_bin"] as String?
                    card.card_no = cardData["card_no"] as String?
                    card.card_type = cardData["card_type"] as String?
                    card.expiry_year = cardData["expiry_year"] as String?
                    card.expiry_month = cardData["expiry_month"] as String?
                    card.isDomestic = cardData["isDomestic"] as String?
                    card.card_mode = cardData["card_mode"] as String?
                    card.card_brand = cardData["card_brand"] as String?
                    card.name_on_card = cardData["name_on_card"] as String?
                    card.isPrimary = true
                    card.card_name = cardData["card_name"] as String?
                    return card
                }
            }
            return null
        }

        /**
         * Logs a purchase to the Facebook analytics instance from the cached cart. SKUs and brands
         * go in cart order as list text, for example "[A1, B2]", and the promo code is the first
         * credit promotion code whether or not it was applied. Any exception is logged instead of
         * thrown.
         */
        @JvmStatic
        fun sendCartAnalytics(activity: ReviewGuestCheckoutActivity) {
            try {
                val cartResponse = AppUtils.getCartResponse()
                if (cartResponse != null && cartResponse.orderDetails != null) {
                    val skus = ArrayList<String?>()
                    val brands = ArrayList<String?>()
                    val cartItems = cartResponse.cartItems
                    if (cartItems != null && !cartItems.isEmpty()) {
                        for (i in cartItems.indices) {
                            skus.add(cartItems[i].sku)
                            brands.add(cartItems[i].brandName)
                        }
                    }
                    val creditPromotionData = cartResponse.creditPromotionData
                    var promoCode: String? = null
                    if (creditPromotionData != null && creditPromotionData.orderPromocodes != null && creditPromotionData.orderPromocodes.size > 0) {
                        promoCode = cartResponse.creditPromotionData.orderPromocodes[0].code
                    }
                    val facebookAnalytics = HsApplication.getInstance().facebookAnalytics
                    facebookAnalytics.logPurchase(skus.toString(), brands.toString(), cartResponse.orderDetails.itemCount, cartResponse.orderDetails.totalAmount, promoCode)
                }
            } catch (e: Exception) {
                CrashLogger.logException(e)
            }
        }

        /**
         * Builds "Order Completed" from the confirmation and the cached cart, with the currency
         * fixed as INR. Each product's price is orderPrice times quantity, for example 250 × 2
         * gives 500, and products are added only when a cart response is cached.
         */
        @JvmStatic
        fun trackOrderCompleted(activity: ReviewGuestCheckoutActivity, response: OrderConfirmationResponse) {
            val properties = HashMap<String, Any?>()
            val orderDetails = response.orderDetails
            if (orderDetails != null) {
                properties["order_id"] = orderDetails.orderId
                properties["order_bar_code"] = response.orderDetails.orderBarCode
            }
            val orderSummary = response.orderSummary
            if (orderSummary != null) {
                val totalOrderAmount = orderSummary.totalOrderAmount
                if (totalOrderAmount != null) {
                    properties["revenue"] = totalOrderAmount.value
                }
            }
            properties["currency"] = "INR"
            if (AppUtils.getCartResponse() != null) {
                val cartResponse = AppUtils.getCartResponse()!!
                val products = ArrayList<ValueMap>()
                for (i in 0 until cartResponse.cartItems.size) {
                    val item = cartResponse.cartItems[i]
                    if (item != null) {
                        val product: ValueMap = Properties.Product("${item.productId}", item.sku, item.orderPrice * item.quantity)
                        product.put("quantity", item.quantity)
                        product.put("name", item.productName)
                        product.put("brand", item.brandName)
                        products.add(product)
                    }
                }
                properties["products"] = products
            }
            AnalyticsHelper.trackEvent("Order Completed", properties, false, false)
        }

        /**
         * Builds "order_placed" from the confirmation plus this activity's remembered address
         * type, card type, retry count and payu_time. Session params are added last, so they
         * override same-named fields.
         */
        @JvmStatic
        fun trackOrderPlaced(activity: ReviewGuestCheckoutActivity, response: OrderConfirmationResponse) {
            val properties = HashMap<String, Any?>()
            val orderDetails = response.orderDetails
            if (orderDetails != null) {
                properties["order_id"] = orderDetails.orderId
                if (response.orderDetails.firstOrder) {
                    properties["first_order"] = "Yes"
                }
                properties["discount"] = response.orderDetails.discount
                properties["discount_percentage"] = response.orderDetails.discountPercentage
                properties["promotion_discount"] = response.orderDetails.promoDiscount
                properties["promo_code"] = response.orderDetails.promoCode
                properties["total_amount"] = response.orderDetails.totalAmount
                properties["shipping"] = response.orderDetails.shipping
                properties["total_quantity"] = response.orderDetails.totalQuantity
                properties["total_item_price"] = response.orderDetails.productAmount
                properties["net_amount"] = response.orderDetails.payAmount
                properties["sku_count"] = response.orderDetails.itemCount
                properties["credit"] = response.orderDetails.totalCredit
            }
            val paymentDetails = response.paymentDetails
            if (paymentDetails != null) {
                // A payment method of "NB" in any case is reported as "Net banking". Other methods
                // pass through, and "CARD" is changed to "Card" further down.
                properties["payment_mode"] = if (paymentDetails.paymentMethod.equals("NB", ignoreCase = true)) "Net banking" else response.paymentDetails.paymentMethod
                val payuBankAvailableAPi = response.paymentDetails.payuBankAvailableAPi
                if (payuBankAvailableAPi != null && payuBankAvailableAPi.containsKey("displayname") && response.paymentDetails.payuBankAvailableAPi["displayname"] != null) {
                    properties["netbanking_bank"] = response.paymentDetails.payuBankAvailableAPi["displayname"].toString()
                } else {
                    properties["netbanking_bank"] = "none"
                }
            }
            val address = response.address
            if (address != null) {
                properties["delivery_city"] = address.city
                properties["state"] = response.address.state
                properties["pincode"] = response.address.zipCode
            }
            // A single message bar is preferred. It gives message_count "1" as text, a list gives
            // its size as a number, and neither gives "0" and "none".
            if (response.messageBar != null) {
                properties["message_count"] = "1"
                val messages = arrayOfNulls<String>(1)
                messages[0] = response.messageBar.message
                properties["message_bar"] = messages
            } else {
                val messageBars = response.messageBars
                if (messageBars != null) {
                    properties["message_count"] = messageBars.size
                    val messages = arrayOfNulls<String>(response.messageBars.size)
                    for (i in 0 until response.messageBars.size) {
                        messages[i] = response.messageBars[i].message
                    }
                    properties["message_bar"] = messages
                } else {
                    properties["message_count"] = "0"
                    properties["message_bar"] = "none"
                }
            }
            val header = response.header
            if (header != null) {
                val items = header.items
                // The banner is the action of the second header item, so at least two items are
                // needed.
                if (items != null && items.size > 1 && response.header.items[1] != null) {
                    properties["banner"] = response.header.items[1].action
                }
            }
            properties["payu_time"] = activity.startPayuTime
            if (!TextUtils.isEmpty(activity.addressType)) {
                properties["address"] = activity.addressType
            }
            properties["payment_retry"] = activity.paymentRetryCount
            if (!TextUtils.isEmpty(activity.cardType)) {
                properties["card"] = activity.cardType
            }
            if (properties.containsKey("payment_mode") && !TextUtils.isEmpty(properties["payment_mode"] as String?) && (properties["payment_mode"] as String) == "CARD") {
                properties["payment_mode"] = "Card"
            }
            properties["paymentOffersActive"] = response.paymentOffersActive
            val confirmedOrderDetails = response.orderDetails
            if (confirmedOrderDetails != null) {
                val promoApplied = confirmedOrderDetails.promoApplied
                // Applied promos are sent as one JSON array string, and only when the list is
                // non-empty.
                if (promoApplied != null && !promoApplied.isEmpty()) {
                    properties["promoApplied"] = JsonKt.toJsonString(JsonKt.toJsonArray(response.orderDetails.promoApplied))
                }
            }
            properties.putAll(AnalyticsHelper.getSessionParams(true) as Map<String, Any>)
            AnalyticsHelper.trackEvent("order_placed", properties, false, false)
        }

        /**
         * Sends one "product_ordered" event per ordered item with the shared order fields and that
         * item's fields. Both durations are read once before the loop, so every item reports the
         * same values.
         */
        @JvmStatic
        fun trackProductsOrdered(activity: ReviewGuestCheckoutActivity, response: OrderConfirmationResponse) {
            val properties = HashMap<String, Any?>()
            val paymentDetails = response.paymentDetails
            if (paymentDetails != null) {
                properties["payment_mode"] = if (paymentDetails.paymentMethod.equals("NB", ignoreCase = true)) "Net banking" else response.paymentDetails.paymentMethod
                val payuBankAvailableAPi = response.paymentDetails.payuBankAvailableAPi
                if (payuBankAvailableAPi != null && payuBankAvailableAPi.containsKey("displayname") && response.paymentDetails.payuBankAvailableAPi["displayname"] != null) {
                    properties["netbanking_bank"] = response.paymentDetails.payuBankAvailableAPi["displayname"].toString()
                } else {
                    properties["netbanking_bank"] = "none"
                }
            }
            val address = response.address
            if (address != null) {
                properties["delivery_city"] = address.city
                properties["state"] = response.address.state
                properties["pincode"] = response.address.zipCode
            }
            if (!TextUtils.isEmpty(AppPreferences.getCheckoutFlowUserType())) {
                properties["checkout_user"] = AppPreferences.getCheckoutFlowUserType()
            }
            if (properties.containsKey("payment_mode") && !TextUtils.isEmpty(properties["payment_mode"] as String?) && (properties["payment_mode"] as String) == "CARD") {
                properties["payment_mode"] = "Card"
            }
            properties["step_duration"] = TimeTracker.getTimeSinceLastEvent(true)
            properties["total_duration"] = TimeTracker.getTimeSinceFirstEvent()
            val orderDetails = response.orderDetails
            if (orderDetails != null) {
                properties["order_id"] = orderDetails.orderId
                if (response.orderDetails.firstOrder) {
                    properties["first_order"] = "Yes"
                }
                if (response.orderDetails.items != null) {
                    for (i in 0 until response.orderDetails.items.size) {
                        val item = response.orderDetails.items[i]
                        val product = HashMap<String, Any?>()
                        product["product_id"] = item.productId
                        product["sku"] = item.sku
                        product["price"] = item.retailPrice
                        product["mrp"] = item.regularPrice
                        product["discount_percentage"] = item.discountPercentage
                        product["quantity"] = item.quantity
                        product["revenue"] = item.priceAfterAllDiscount
                        product["delivery_days"] = item.deliveryDays
                        product["name"] = item.productName
                        product["category"] = item.category
                        product["subcategory"] = item.subcategory
                        product["product_type"] = item.productType
                        product["subproduct_type"] = item.subProductType
                        product["brand"] = item.brandName
                        product["gender"] = item.gender
                        product["from_age"] = item.fromAge
                        product["to_age"] = item.toAge
                        product["preorder"] = item.isPresale
                        product["sale"] = item.onSale
                        product["colour"] = item.color
                        product["size"] = item.size
                        product["image_url"] = item.imgSrc
                        properties.putAll(product)
                        // Extra tracking params for the item's SKU are merged in when the lookup
                        // returns any.
                        if (!TextUtils.isEmpty(properties["sku"] as String?)) {
                            val sku = properties["sku"] as String?
                            val productParams = AnalyticsHelper.getProductTrackingParams(sku)
                            if (productParams.size > 0) {
                                properties.putAll(productParams as Map<String, Any?>)
                            }
                        }
                        AnalyticsHelper.trackEvent("product_ordered", properties, false, false)
                    }
                }
            }
        }

        /**
         * Tells JS a POL payment finished, with the elapsed time since the PayU browser opened.
         */
        @JvmStatic
        fun sendPayuTimeEvent(activity: ReviewGuestCheckoutActivity) {
            val params = JSONObject()
            try {
                params.put("payutime", System.currentTimeMillis() - activity.startPayuTime)
                activity.emitEvent("paymentPolCompleted", ReactJsonHelper.toWritableMap(params))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Opens the order confirmation when the result reports success, otherwise falls back to the given order or the order list
        @JvmStatic
        fun handlePayUResult(activity: ReviewGuestCheckoutActivity, orderBarcode: String?, orderId: Long, result: String?) {
            if (!TextUtils.isEmpty("payUResult")) {
                try {
                    // On normal parsing, the confirmation opens only when "field9" equals
                    // "success" and "orderId" is non-empty. It then uses the order id from the
                    // result JSON; any other parsed result does nothing. Bad JSON, a missing key
                    // or a non-numeric id reaches the catch instead. For example "{}" throws on
                    // "field9".
                    val resultJson = JSONObject(result)
                    if (resultJson.get("field9").toString().equals("success", ignoreCase = true) && !TextUtils.isEmpty(resultJson.getString("orderId"))) {
                        CartQuantityManager.setCartQuantity(0, activity)
                        OrderConfirmationActivityNew.launch(activity, resultJson.getString("orderId").toLong(), orderBarcode, activity.addressType, activity.cardType, activity.paymentRetryCount, activity.intent.getStringExtra("ADDRESS"), activity.intent.getStringExtra("CARD"), System.currentTimeMillis() - activity.startPayuTime, false, false)
                        activity.finish()
                    }
                } catch (e: Exception) {
                    // The fallback posts the raw result to tracking, resets the cart count and
                    // opens the given order, flagged with true. When orderId is 0 it opens the
                    // orders list instead. The activity finishes either way.
                    try {
                        val trackingData = HashMap<String, Any?>()
                        trackingData["postData"] = "{\"log\": \"Payment Error\", \"errorString\": $result}"
                        TrackingApiFactory.getInstance().postTrackingData(trackingData, NoOpActionCallback(activity))
                    } catch (e1: Exception) {
                        CrashLogger.logException(e1)
                    }
                    CrashLogger.logException(e)
                    CartQuantityManager.setCartQuantity(0, activity)
                    if (orderId != 0L) {
                        OrderConfirmationActivityNew.launch(activity, orderId, orderBarcode, activity.addressType, activity.cardType, activity.paymentRetryCount, activity.intent.getStringExtra("ADDRESS"), activity.intent.getStringExtra("CARD"), System.currentTimeMillis() - activity.startPayuTime, true, false)
                    } else {
                        val intent = OrdersMainActivity.newIntent(activity, "Checkout", false, OrdersMainActivity.OpenScreen.LISTING)
                        intent.putExtra("FROM_CHECKOUT", true)
                        intent.putExtra("payutime", System.currentTimeMillis() - activity.startPayuTime)
                        activity.startActivity(intent)
                    }
                    activity.finish()
                }
            }
        }

        /**
         * Copies PayU's domestic-check fields into a JSON object. A put failure is only printed,
         * so a partly filled object can be returned.
         */
        @JvmStatic
        fun buildDomesticJson(activity: ReviewGuestCheckoutActivity, response: CheckIsDomesticPayUResponse): JSONObject {
            val cardJson = JSONObject()
            try {
                cardJson.put("cardType", response.cardType)
                cardJson.put("cardBrand", response.cardBrand)
                cardJson.put("cardCategory", response.cardCategory)
                cardJson.put("isDomestic", response.isDomestic)
                cardJson.put("issuingBank", response.issuingBank)
                cardJson.put("msg", response.msg)
                cardJson.put("status", response.status)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return cardJson
        }

        /**
         * A "failure" save stashes the address params for the OTP replay after request 2058 and
         * records the server's OTP reason when it is non-empty.
         */
        @JvmStatic
        fun handleSaveAddressFailure(activity: ReviewGuestCheckoutActivity, response: GCAddressResponse, saveAddressReadableMap: ReadableMap?) {
            val action = response.action
            if (action != null && action.equals("failure", ignoreCase = true)) {
                activity.saveAddressReadableMap = saveAddressReadableMap
                val otpReason = response.otpReason
                if (otpReason != null && !TextUtils.isEmpty(otpReason)) {
                    OtpReasonUtil.getInstance().setOtpReason(response.otpReason)
                }
            }
        }

        /**
         * Turns a payment detail response into PayU post data and opens the browser. When the post
         * params come back with code 0, the browser opens and the guard stays set for its
         * callbacks. Otherwise a snackbar shows the result, JS gets "payUFail", and the guard is
         * cleared, as it is after any exception.
         */
        @JvmStatic
        fun startPayUPayment(activity: ReviewGuestCheckoutActivity, orderId: Long, orderBarcode: String?, response: PaymentDetailResponse, card: Card?, cvv: String?, bank: Bank?, wallet: Wallet?, paymentMode: String?) {
            // Keeps "CASH" only for the CASH-with-wallet path. Every other path replaces it with
            // the gateway type chosen below.
            var paymentType = "CASH"
            Payu.setInstance(activity)
            val hashes = PayuHashes()
            hashes.setPaymentHash(response.hash)
            hashes.setPaymentRelatedDetailsForMobileSdkHash(response.detailsForMobileSdkHash)
            hashes.setMerchantIbiboCodesHash(response.merchantCodesHash)
            hashes.setVasForMobileSdkHash(response.mobileSdkHash)
            val params = PaymentParams()
            params.setAmount(response.amount.toString())
            params.setTxnId(response.txnId)
            params.setProductInfo(response.productinfo)
            params.setUserCredentials(response.user_credentials)
            params.setFirstName(response.firstName)
            params.setEmail(response.email)
            params.setHash(hashes.getPaymentHash())
            params.setPhone(response.phone)
            // The success and failure URLs are relative paths in the response, so they are
            // prefixed with the API base.
            params.setSurl("https://www.store.example/api" + response.surl)
            params.setFurl("https://www.store.example/api" + response.furl)
            if (card != null) {
                // A new card sends its full details and storeCard flag, while a saved card sends
                // only its token. The CVV is sent in both cases.
                if (card.isNewCard) {
                    params.setCardNumber(card.card_no)
                    params.setCardName(card.card_name)
                    params.setNameOnCard(card.name_on_card)
                    params.setCardBin(card.card_bin)
                    params.setExpiryMonth(card.expiry_month)
                    params.setExpiryYear(card.expiry_year)
                    params.setStoreCard(if (card.isStoreCard) 1 else 0)
                } else {
                    params.setCardToken(card.card_token)
                }
                params.setCvv(cvv)
                // Only a masked form of the card number is kept as last_used_card.
                AppPreferences.getEditor().putString("last_used_card", maskCardNumber(card.card_no)).apply()
            } else if (bank != null) {
                params.setBankCode(bank.bankCode)
            }
            params.setUdf1("")
            params.setUdf2("")
            params.setUdf3("")
            params.setUdf4("")
            params.setUdf5("")
            try {
                activity.packageManager.getApplicationInfo(activity.packageName, 128)
                val key = response.key
                params.setKey(key)
                // Card gives "CC" and anything else "NB". UPI with a non-blank vpa changes it to
                // "upi". For example mode "UPI" with a blank vpa keeps "CC" or "NB".
                var gatewayType = if (card != null) "CC" else "NB"
                if (paymentMode != null && paymentMode.equals("UPI", ignoreCase = true)) {
                    if (StringHelpers.BlankChecker.isNotEmpty(response.vpa)) {
                        gatewayType = "upi"
                        params.setPg("UPI")
                        params.setBankCode("UPI")
                        params.setVpa(response.vpa)
                    }
                }
                if (paymentMode != null && paymentMode.equals("CASH", ignoreCase = true) && wallet != null) {
                    params.setBankCode(wallet.bankCode)
                    params.setPg("CASH")
                } else {
                    paymentType = gatewayType
                }
                val paymentPostParams: PostData = com.payu.paymentparamhelper.PaymentPostParams(params, paymentType).paymentPostParams
                // Code 0 from PaymentPostParams means the post data was built, and its result is
                // passed to the browser config. Any other code shows the result text to the user.
                if (paymentPostParams.code == 0) {
                    val config = PayuConfig()
                    config.setEnvironment(0)
                    config.setData(paymentPostParams.result)
                    activity.launchPayUBrowser(orderId, orderBarcode, config, response.txnId, key)
                    return
                }
                ToastUtils.showSnackbar(activity.applicationContext, 1, paymentPostParams.result)
                activity.reportPayUFailure()
            } catch (e: Exception) {
                CrashLogger.logException(e)
                activity.reportPayUFailure()
            }
            activity.placeOrderStarted = false
        }

        /**
         * Keeps the first 6 and last 4 characters and replaces the rest with X. For example
         * "1234567812345678" becomes "123456XXXXXX5678". Null or 10 characters or fewer are
         * returned unchanged.
         */
        private fun maskCardNumber(cardNo: String?): String? {
            if (cardNo == null || cardNo.length <= 10) {
                return cardNo
            }
            return cardNo.substring(0, 6) + "X".repeat(cardNo.length - 10) + cardNo.substring(cardNo.length - 4)
        }

        /**
         * Shows a snackbar only for a non-empty message.
         */
        @JvmStatic
        fun showMessage(activity: ReviewGuestCheckoutActivity, message: String?) {
            if (!TextUtils.isEmpty(message)) {
                ToastUtils.showSnackbar(activity.applicationContext, 1, message)
            }
        }

        @JvmStatic
        fun showToast(activity: ReviewGuestCheckoutActivity, message: String?) = showMessage(activity, message)

        /**
         * Ends checkout so the caller can show a server dialog. The pending JS callback is
         * resolved with null first, the keyboard is hidden, and the result carries the card map,
         * showDialogData and the dialog.
         */
        @JvmStatic
        fun finishWithDialog(activity: ReviewGuestCheckoutActivity, dialogData: DialogDataItem?, callback: net.mischneider.MSREventBridgeReceiverCallback?) {
            if (callback != null) {
                resolveCallback(callback, null)
            }
            val focusedView = activity.currentFocus
            if (focusedView != null) {
                val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                inputMethodManager?.hideSoftInputFromWindow(focusedView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
            val data = Intent()
            data.putExtra("saveCardMap", GsonProvider.getInstance().gson.toJson(activity.saveCardMap))
            data.putExtra("showDialogData", true)
            data.putExtra("dialogData", dialogData)
            activity.setResult(Activity.RESULT_OK, data)
            activity.finish()
        }

        /**
         * Hands the DortaRix response and order id to PaymentStateActivity. Its result comes back
         * under request 1998, where the guard is cleared.
         */
        @JvmStatic
        fun startDortaRixPayment(activity: ReviewGuestCheckoutActivity, dortaRixResponse: InitDortaRixResponse?, placeOrderResponse: PlaceOrderResponse) {
            val intent = Intent(activity, PaymentStateActivity::class.java)
            intent.putExtra("addressType", activity.addressType)
            intent.putExtra("dortarixResponse", dortaRixResponse)
            intent.putExtra("dortarixPayment", true)
            intent.putExtra("ORDER_ID", placeOrderResponse.orderId)
            activity.startActivityForResult(intent, 1998)
        }

        /**
         * The address type is saved to preferences before the tab opens. The tab's return is
         * handled under CUSTOM_TABS_INTENT as a possible cancel.
         */
        @JvmStatic
        fun openCustomTab(activity: ReviewGuestCheckoutActivity, url: String?) {
            AppPreferences.setAddressTypeForPaypal(activity.addressType)
            val customTabsIntent = CustomTabsIntent.Builder().build()
            val uri = Uri.parse(url)
            val intent = customTabsIntent.intent
            intent.data = uri
            activity.startActivityForResult(intent, activity.CUSTOM_TABS_INTENT)
        }
    }

}
