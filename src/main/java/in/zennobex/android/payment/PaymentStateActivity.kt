/*
 * Hosts a payment step run through HyperServiceHolder and then settles the order's outcome and its
 * analytics. onCreate reads the serialized init response and the order id from the intent, wires
 * the holder to a PaymentStateCallback, initiates the holder if it is not yet initialised, and
 * then runs MoveToPaymentContinuation on the IO dispatcher. Later steps arrive through objects
 * that are handed this activity, and the companion extension functions act on its private state:
 * exitedFromDortarix, orderId, paymentFragment, payStatusWork and workManager. handlePaymentResult
 * chooses how it ends: fetch the confirmation, open the orders listing, or finish with result code
 * 1997.
 */
package `in`.zennobex.android.payment

import `in`.zennobex.android.analytics.AnalyticsHelper
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.segment.analytics.Properties

import `in`.zennobex.android.api.factory.CheckoutApiFactory
import `in`.zennobex.android.api.factory.CustomerInfoApiFactory
import `in`.zennobex.android.api.model.PromoItem
import `in`.zennobex.android.api.model.ShoppingBagResponse
import `in`.zennobex.android.api.response.Error
import `in`.zennobex.android.api.response.InitDortaRixResponse
import `in`.zennobex.android.api.response.OrderConfirmationResponse
import `in`.zennobex.android.api.response.PaymentState
import `in`.zennobex.android.application.HsApplication
import `in`.zennobex.android.core.util.fromJson
import `in`.zennobex.android.core.util.toJson2
import `in`.zennobex.android.databinding.ActivityPaymentStateBinding
import `in`.zennobex.android.db.AppPreferences
import `in`.zennobex.android.helper.TimeTracker
import `in`.zennobex.android.ui.orders.OrdersMainActivity
import `in`.zennobex.android.util.AppUtils
import `in`.zennobex.android.util.CrashLogger
import `in`.zennobex.android.util.DortarixPayloadBuilder
import `in`.zennobex.android.util.toMap
import `in`.dortarix.hyperinteg.HyperServiceHolder
import `in`.zennobex.android.hscheckout.ui.ProcessingBottomSheetFragment
import `in`.zennobex.android.hscheckout.worker.PaymentWorker

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

/**
 * Implements DismissListener so the processing bottom sheet can ask the activity to stop polling
 * and close, through onDismissRequested.
 */
class PaymentStateActivity : AppCompatActivity(), ProcessingBottomSheetFragment.DismissListener {

    /**
     * Starts false, and the shown code only ever sets it to true: in onDortarixExited,
     * markExitedFromDortarix and onDismissRequested. The back-press handler reads it to decide
     * whether to show the processing sheet.
     */
    private var exitedFromDortarix: Boolean = false
    /**
     * Stays null until onCreate builds it, so every use goes through a safe call. A back press or
     * activity result that arrives earlier is then ignored instead of throwing.
     */
    internal var hyperServicesHolder: HyperServiceHolder? = null
    lateinit var binding: `in`.zennobex.android.databinding.ActivityPaymentStateBinding
    /**
     * Assigned in onCreate from the required "dortarixResponse" extra.
     */
    internal var dortaRixResponse: InitDortaRixResponse? = null
    /**
     * 0 stands for "no order id". It is read by onDortarixExited, schedulePayStatusWork,
     * fetchOrderConfirmation and onDismissRequested, so all of them use the value taken from the
     * intent.
     */
    private var orderId: Long = 0
    /**
     * Holds the sheet most recently shown by the back-press handler, so onDismissRequested can
     * dismiss it.
     */
    private var paymentFragment: ProcessingBottomSheetFragment? = null
    /**
     * Lazy, because WorkManager.getInstance needs a context. The instance is first created when
     * work is scheduled or cancelled.
     */
    private val workManager: WorkManager by lazy { WorkManager.getInstance(this) }
    /**
     * Assigned only in schedulePayStatusWork. Reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var payStatusWork: OneTimeWorkRequest
    /**
     * Enabled from construction, so it takes every system back press. onOptionsItemSelected also
     * calls it directly for the toolbar up button.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // The Dortarix SDK gets the first chance at a back press. The processing dialog opens
            // only when the SDK did not consume it, the user has already left the Dortarix flow, and
            // the activity is not finishing, so a stale press cannot attach a fragment to a dying
            // activity.
            if (hyperServicesHolder?.onBackPressed() != true) {
                if (exitedFromDortarix && !isFinishing) {
                    val dortarixPaymentFragment = ProcessingBottomSheetFragment()
                    dortarixPaymentFragment.show(supportFragmentManager, ProcessingBottomSheetFragment::class.java.name)
                    // Keeps the reference so onDismissRequested can dismiss this sheet later.
                    paymentFragment = dortarixPaymentFragment
                }
            }
        }
    }

    companion object {
        /**
         * Fallback for the ORDER_ID extra. onCreate widens it to Long, so a missing extra yields
         * 0L.
         */
        const val DEFAULT_VALUE = 0

        /**
         * Marks the Dortarix flow as exited before anything else, so later back presses show the
         * processing dialog. The status check runs only when a real order id arrived; 0 is the
         * default used when the intent carried none.
         */
        fun PaymentStateActivity.onDortarixExited() {
            exitedFromDortarix = true
            if (orderId != 0L) {
                // The status result goes to a PaymentStatusCallback that holds this activity. This
                // function itself does nothing after making the call.
                CheckoutApiFactory.getInstance().checkOrderStatus(orderId,
                    PaymentStatusCallback(this@onDortarixExited)
                )
            }
        }

        @JvmStatic
        fun PaymentStateActivity.schedulePayStatusWork(retries: Long) {
            val inputData = Data.Builder().apply {
                putLong("ORDER_ID", orderId)
                putLong("retries", retries)
            }.build()

            payStatusWork = OneTimeWorkRequest.Builder(PaymentWorker::class.java)
                .setInputData(inputData)
                .setConstraints(Constraints.NONE)
                .build()

            // The request is enqueued first and observed afterwards, by the same id. The LiveData
            // is bound to this activity's lifecycle, so PaymentStatusHandler gets updates only
            // while the activity is started and stops when it is destroyed.
            workManager.enqueue(payStatusWork)

            workManager.getWorkInfoByIdLiveData(payStatusWork.id)
                .observe(this@schedulePayStatusWork, PaymentStatusHandler(this@schedulePayStatusWork))

        }

        /**
         * Sends one purchase event built from the cached shopping bag, and only when both the bag
         * and its orderDetails exist. Any Exception raised while building or logging it goes to
         * CrashLogger and is swallowed, so the payment flow continues.
         */
        fun PaymentStateActivity.trackFacebookCheckout() {
            try {
                val shoppingBagItemsResponse: ShoppingBagResponse? = AppUtils.getShoppingBagResponse()
                if (shoppingBagItemsResponse != null && shoppingBagItemsResponse.orderDetails != null) {

                    val listItemSkuNames = mutableListOf<String>()
                    val listItemBrands = mutableListOf<String>()

                    val listCartItem = shoppingBagItemsResponse.cartItems
                    if (listCartItem.isNotEmpty()) {
                        for (i in listCartItem.indices) {
                            listItemSkuNames.add(listCartItem[i].sku)
                            listItemBrands.add(listCartItem[i].brandName)
                        }
                    }

                    var couponCode: String? = null

                    if (shoppingBagItemsResponse.creditPromotionData != null) {
                        val listPromocodes =
                            shoppingBagItemsResponse.creditPromotionData.orderPromocodes
                        // Only the first credit promo code is used, whether or not it is applied.
                        // With no credit promotion data the coupon stays null.
                        if (listPromocodes != null && listPromocodes.size > 0) {
                            couponCode =
                                shoppingBagItemsResponse.creditPromotionData.orderPromocodes[0].code
                        }
                    }
                    val facebookAnalytics = HsApplication.getInstance().facebookAnalytics
                    // The lists are passed as their toString form. For example, skus A1 and B2
                    // become the single string "[A1, B2]".
                    facebookAnalytics
                        .logPurchase(listItemSkuNames.toString(), listItemBrands.toString(),
                            shoppingBagItemsResponse.orderDetails.itemCount,
                            shoppingBagItemsResponse.orderDetails.totalAmount, couponCode)
                }
            } catch (e: Exception) {
                CrashLogger.logException(e)
            }
        }

        @JvmStatic
        fun PaymentStateActivity.handlePaymentResult(
            paymentState: PaymentState?,
            error: Error?,
            paymentMode: String?
        ) {
            if (error != null) {
                trackOrderFailed(error, paymentMode)
                setResult(1997, Intent().apply { putExtra("errorData", error) })
                finish()
            } else {
                when (paymentState) {
                    PaymentState.SUCCESS -> {
                        fetchOrderConfirmation()
                    }

                    PaymentState.FAILURE -> {
                        trackOrderFailed(error, paymentMode)
                        openOrdersListing()
                    }

                    PaymentState.PENDING -> {
                        trackOrderPending(error, paymentMode)
                        openOrdersListing()
                    }

                    else -> {
                        openOrdersListing()
                    }
                }
            }
        }


        /**
         * Nothing is tracked when eventInfo is null or its "value" is missing or is not an object.
         * A missing label becomes an empty string through optString.
         */
        fun PaymentStateActivity.trackJsonEvent(eventInfo: JSONObject?) {
            if (eventInfo != null) {
                val label = eventInfo.optString("label")
                val jsonValue: JSONObject? = eventInfo.optJSONObject("value")
                if (jsonValue != null) {
                    // Later puts overwrite earlier ones. JSON values come first, then cart
                    // discount params, then session params. For example, value {"discount":5} with
                    // a cart discount of 10.0 is sent as discount 10.0.
                    val paramsMap = jsonValue.toMap().toMutableMap()
                    val discountParams = buildDiscountParams()
                    if (discountParams.isNotEmpty()) {
                        paramsMap.putAll(discountParams)
                    }

                    paramsMap.putAll(AnalyticsHelper.getSessionParams(true) as Map<String, Any?>)
                    AnalyticsHelper.trackEvent(label, paramsMap, true, true)
                }
            }
        }

        fun PaymentStateActivity.trackOrderCompleted(response: OrderConfirmationResponse){
            // order_id and order_bar_code appear only when orderDetails exists, and revenue only
            // when totalOrderAmount exists. currency is always "INR".
            val orderDetailParam = HashMap<String, Any>().apply {

                if (response.orderDetails != null) {
                    put("order_id", response.orderDetails.orderId)
                    put("order_bar_code", response.orderDetails.orderBarCode)
                }
                if (response.orderSummary != null) {
                    if (response.orderSummary.totalOrderAmount != null) {
                        put("revenue", response.orderSummary.totalOrderAmount.value)
                    }
                }
                put("currency", "INR")
            }
            // Products come from the cached shopping bag, not from the confirmation response. When
            // no bag is cached, the event has no "products" key.
            if (AppUtils.getShoppingBagResponse() != null) {
                val shoppingBagItemsResponse = AppUtils.getShoppingBagResponse()
                val products = ArrayList<Any>()
                for (j in shoppingBagItemsResponse.cartItems.indices) {
                    val item = shoppingBagItemsResponse.cartItems[j]
                    // The price passed is the line total. For example, orderPrice 499.0 with
                    // quantity 2 gives 998.0.
                    val product = Properties.Product(
                        item.productId.toString() + "",
                        item.sku,
                        item.orderPrice * item.quantity
                    )
                    product.put("quantity", item.quantity)
                    product.put("name", item.productName)
                    product.put("brand",item.brandName)
                    products.add(product)
                }
                orderDetailParam["products"] = products
            }

            AnalyticsHelper.trackEvent("Order Completed", orderDetailParam, false, false)
        }

        /**
         * Builds the order_placed event from the confirmation response. first_order is added only
         * when true and is otherwise absent. The payment, address, message-bar, banner and promo
         * fields each depend on their own part of the response being present.
         */
        fun PaymentStateActivity.trackOrderPlaced(response: OrderConfirmationResponse){
            val orderDetailParam = HashMap<String, Any>().apply {
                if (response.orderDetails != null) {
                    put("order_id", response.orderDetails.orderId)
                    if(response.orderDetails.firstOrder)
                        put("first_order","Yes")
                    put("discount", response.orderDetails.discount)
                    put("discount_percentage", response.orderDetails.discountPercentage)
                    put("promotion_discount", response.orderDetails.promoDiscount)
                    put("promo_code", response.orderDetails.promoCode)
                    put("total_amount", response.orderDetails.totalAmount)
                    put("shipping", response.orderDetails.shipping)
                    put("total_quantity", response.orderDetails.totalQuantity)
                    put("total_item_price", response.orderDetails.productAmount)
                    put("net_amount", response.orderDetails.payAmount)
                    put("sku_count", response.orderDetails.itemCount)
                    put("credit", response.orderDetails.totalCredit)
                }
                if (response.paymentDetails != null) {
                    put("payment_mode", response.paymentDetails.paymentMethod)
                }
                if (response.address != null) {
                    put("delivery_city", response.address.city)
                    put("state", response.address.state)
                    put("pincode", response.address.zipCode)
                }

                // A single messageBar takes precedence over the messageBars list. message_count is
                // the String "1" or "0" in those two branches, but the list's Int size otherwise.
                // For example, three bars give message_count 3 and a three-element message_bar
                // array.
                if (response.messageBar != null){
                    put("message_count","1")
                    val listPlacedOrderMessageBar = arrayOfNulls<String>(1)
                    listPlacedOrderMessageBar[0] = response.messageBar.message
                    put("message_bar",listPlacedOrderMessageBar)
                }else if (response.messageBars != null){
                    put("message_count",response.messageBars.size)
                    val listPlacedOrderMessageBar = arrayOfNulls<String>(response.messageBars.size)
                    for (j in response.messageBars.indices) {
                        listPlacedOrderMessageBar[j] = response.messageBars[j].message
                    }
                    put("message_bar",listPlacedOrderMessageBar)

                }else{
                    put("message_count","0")
                    put("message_bar", "none")
                }

                // Only the second header item supplies the banner, so a header with fewer than two
                // items adds no banner key.
                if (response.header != null && response.header.items != null && response.header.items.size>1 && response.header.items[1] != null){
                    put("banner",response.header.items[1].action)
                }

                if (intent.hasExtra("addressType")){
                    if(!TextUtils.isEmpty(intent.getStringExtra("addressType")))
                        put("address", intent.getStringExtra("addressType").toString())
                }

                // Only the exact value "CARD" is rewritten, to "Card". Every other payment method
                // is kept as sent.
                if (contains("payment_mode")){
                    if(!TextUtils.isEmpty(get("payment_mode") as String?))
                        if(get("payment_mode") == "CARD")
                        put("payment_mode","Card")
                }

                put("paymentOffersActive", response.paymentOffersActive)
                if (response.orderDetails?.promoApplied != null && response.orderDetails.promoApplied.isNotEmpty()) {
                    val promoApplied = response.orderDetails.promoApplied
                    // promoApplied is converted with toJson2 and then read back with fromJson
                    // before it is put in the map.
                    val json = fromJson(promoApplied.toJson2())
                    put("promoApplied", json)
                }
            }

            // Session params are merged last, so they replace any order field that has the same
            // key.
            orderDetailParam.putAll(AnalyticsHelper.getSessionParams(true) as Map<String, Any>)
            AnalyticsHelper.trackEvent("order_placed",orderDetailParam,false,false)
        }

        /**
         * Sends one product_ordered event per item in orderDetails.items, and none when
         * orderDetails or its items are null. All events reuse one map. Order-level fields and the
         * durations are set once. Each item's fields then overwrite the previous item's, so any
         * key added for an earlier item by getProductTrackingParams stays unless a later item
         * replaces it.
         */
        fun PaymentStateActivity.trackProductsOrdered(response: OrderConfirmationResponse){
            val orderDetailParam = HashMap<String, Any>().apply {

                if (response.paymentDetails != null) {
                    put("payment_mode", response.paymentDetails.paymentMethod)
                }
                if (response.address != null) {
                    put("delivery_city", response.address.city)
                    put("state", response.address.state)
                    put("pincode", response.address.zipCode)

                }
                if (!TextUtils.isEmpty(AppPreferences.getCheckoutFlowUserType()))
                    put("checkout_user", AppPreferences.getCheckoutFlowUserType())

                if (contains("payment_mode")){
                    if(!TextUtils.isEmpty(get("payment_mode") as String?))
                        if(get("payment_mode") == "CARD")
                            put("payment_mode","Card")
                }

                // Both durations are read once, before the item loop, so every product_ordered
                // event carries the same values.
                put("step_duration", TimeTracker.getTimeSinceLastEvent(true))
                put("total_duration", TimeTracker.getTimeSinceFirstEvent())

                if (response.orderDetails != null) {
                    put("order_id", response.orderDetails.orderId)
                    if(response.orderDetails.firstOrder)
                        put("first_order","Yes")

                    if (response.orderDetails.items != null){
                        for (i in response.orderDetails.items.indices){
                            val paramsMap = HashMap<String, Any>()
                            paramsMap["product_id"] = response.orderDetails.items[i].productId
                            paramsMap["sku"] = response.orderDetails.items[i].sku
                            paramsMap["price"] = response.orderDetails.items[i].retailPrice
                            paramsMap["mrp"] = response.orderDetails.items[i].regularPrice
                            paramsMap["discount_percentage"] = response.orderDetails.items[i].discountPercentage
                            paramsMap["quantity"] = response.orderDetails.items[i].quantity
                            paramsMap["revenue"] = response.orderDetails.items[i].priceAfterAllDiscount
                            paramsMap["delivery_days"] = response.orderDetails.items[i].deliveryDays
                            paramsMap["name"] = response.orderDetails.items[i].productName
                            paramsMap["category"] = response.orderDetails.items[i].category
                            paramsMap["subcategory"] = response.orderDetails.items[i].subcategory
                            paramsMap["product_type"] = response.orderDetails.items[i].productType
                            paramsMap["subproduct_type"] = response.orderDetails.items[i].subProductType
                            paramsMap["brand"] = response.orderDetails.items[i].brandName
                            paramsMap["gender"] = response.orderDetails.items[i].gender
                            paramsMap["from_age"] = response.orderDetails.items[i].fromAge
                            paramsMap["to_age"] = response.orderDetails.items[i].toAge
                            paramsMap["preorder"] = response.orderDetails.items[i].isPresale
                            paramsMap["sale"] = response.orderDetails.items[i].onSale
                            paramsMap["colour"] = response.orderDetails.items[i].color
                            paramsMap["size"] = response.orderDetails.items[i].size
                            paramsMap["image_url"] = response.orderDetails.items[i].imgSrc

                            putAll(paramsMap)

                            // get("sku") reads the current item's sku, which putAll has just
                            // written.
                            if (!TextUtils.isEmpty(get("sku") as String?)){
                                val paramsSKUMap = AnalyticsHelper.getProductTrackingParams(get("sku") as String?)
                                if(paramsSKUMap.isNotEmpty())
                                    putAll(paramsSKUMap as Map<String, Any>)
                            }

                            // The map itself is passed as the event properties.
                            AnalyticsHelper.trackEvent("product_ordered",this,false,false)
                        }
                    }

                }
            }

        }


        /**
         * Returns an empty map when no bag is cached or it has no orderDetails. Otherwise shipping
         * is always present: the Double when it is positive, else the Int 0. discount and
         * discount_percentage are added only when positive, and the percentage is widened to
         * Double.
         */
        fun buildDiscountParams(): HashMap<String, Any> {
            val shoppingBagItemsResponse = AppUtils.getShoppingBagResponse()
            val paramsMap = HashMap<String, Any>()
            if (shoppingBagItemsResponse == null) {
                return paramsMap
            }

            // Discount
            if (shoppingBagItemsResponse.orderDetails != null) {
                if (shoppingBagItemsResponse.orderDetails.discount > 0.0) {
                    paramsMap["discount"] = shoppingBagItemsResponse.orderDetails.discount
                }
                if (shoppingBagItemsResponse.orderDetails.discountPercentage > 0) {
                    paramsMap["discount_percentage"] =
                        shoppingBagItemsResponse.orderDetails.discountPercentage.toDouble()
                }
                if (shoppingBagItemsResponse.orderDetails.shipping > 0.0) {
                    paramsMap["shipping"] = shoppingBagItemsResponse.orderDetails.shipping
                } else {
                    paramsMap["shipping"] = 0
                }

                // param - promo_code and promotion_discount
                var listPromoItems: List<PromoItem> = ArrayList()

                // Promo codes come from the credit promotion data when present,
                // else from the promotion data
                val creditPromotionData = shoppingBagItemsResponse.creditPromotionData

                val orderPromoCodes = creditPromotionData?.orderPromocodes
                // A non-null credit list is used even when it is empty, and promotionData is then
                // never consulted.
                listPromoItems = if (creditPromotionData != null && orderPromoCodes != null) {
                    orderPromoCodes
                } else {
                    shoppingBagItemsResponse.promotionData?.orderPromocodes
                        ?: // No promo codes found, fall back to an empty list
                        ArrayList()
                }

                if (listPromoItems.isNotEmpty()) {
                    // Each applied promo with a non-empty code and a positive discount overwrites
                    // the previous one, so the last match wins. For example, A(50.0), B(0.0),
                    // C(20.0), all applied, give promo_code C and promotion_discount 20.0.
                    for (i in listPromoItems.indices) {
                        if (listPromoItems[i].applied && !TextUtils.isEmpty(listPromoItems[i].code) && listPromoItems[i].discount > 0.0) {
                            val couponCode = listPromoItems[i].code
                            paramsMap["promo_code"] = couponCode
                            paramsMap["promotion_discount"] = listPromoItems[i].discount
                        }
                    }
                }
            }
            return paramsMap
        }

        /**
         * Uses from_screen "Checkout". error is null when no Error is given, and discount params
         * are added when the cart yields any. trackOrderPending follows the same steps with its
         * own event name and from_screen.
         */
        fun trackOrderFailed(error: Error?, paymentMode: String?) {
            val properties = hashMapOf<String, Any?>("from_screen" to "Checkout")
            properties["error"] = error?.errorMessage
            properties["payment_mode"] = paymentMode
            val discountParams = buildDiscountParams()
            if (discountParams.isNotEmpty()) {
                properties.putAll(discountParams)
            }
            AnalyticsHelper.trackEventWithUserData("order_failed", properties, false)
        }

        fun trackOrderPending(error: Error?, paymentMode: String?) {
            val properties = hashMapOf<String, Any?>("from_screen" to "Payment Processing")
            properties["error"] = error?.errorMessage
            properties["payment_mode"] = paymentMode
            val discountParams = buildDiscountParams()
            if (discountParams.isNotEmpty()) {
                properties.putAll(discountParams)
            }
            AnalyticsHelper.trackEventWithUserData("order_pending", properties, false)
        }

    }

    /** Used when the payment step is reached without an SDK payload. */
    internal fun markExitedFromDortarix() {
        exitedFromDortarix = true
    }

    /**
     * The sheet is dismissed with state loss allowed, so this also works after the state has been
     * saved. cancelAllWork stops every unfinished WorkManager request in the app, not only
     * payStatusWork. The caller gets result 2000 with the order id.
     */
    override fun onDismissRequested() {
        paymentFragment?.dismissAllowingStateLoss()
        workManager.cancelAllWork()
        exitedFromDortarix = true
        setResult(2000, Intent().putExtra("ORDER_ID", orderId))
        finish()
    }

    /**
     * Asynchronous. The outcome is handled by an OrderConfirmationCallback that holds this
     * activity, which stays open until then.
     */
    fun fetchOrderConfirmation() {
        CustomerInfoApiFactory.getInstance().getOrderConfirmation(orderId,
            OrderConfirmationCallback(this@PaymentStateActivity)
        )
    }

    fun openOrdersListing() {
        val intent = OrdersMainActivity.newIntent(this,
            "Checkout",
            false, OrdersMainActivity.OpenScreen.LISTING)

        intent.putExtra("FROM_CHECKOUT", true)

        // NEW_TASK together with CLEAR_TASK makes the orders listing the root of a fresh task.
        // Back from the listing therefore cannot return to checkout, and finish() removes this
        // activity as well.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Activity results are passed on to the Dortarix SDK, because it needs them to finish its
        // payment flow.
        hyperServicesHolder?.hyperServices?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentStateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setDisplayShowTitleEnabled(false)
        }

        // The callback is registered before the payment starts, so a back press during payment
        // reaches the Dortarix SDK first.
        onBackPressedDispatcher.addCallback(onBackPressedCallback)

        // This cast throws when the "dortarixResponse" extra is missing or of another type. Starting
        // this activity requires that extra.
        dortaRixResponse = intent.getSerializableExtra("dortarixResponse") as InitDortaRixResponse
        // When the intent has no order id, it falls back to 0, which onDortarixExited reads as "no
        // order".
        orderId = intent.getLongExtra("ORDER_ID", DEFAULT_VALUE.toLong())
        // The callback is set before initiate is called, so whatever the holder reports from
        // initiate onward already has a receiver.
        hyperServicesHolder = HyperServiceHolder(this)
        hyperServicesHolder?.setCallback(
            PaymentStateCallback(
                this
            )
        )
        // lifecycleScope cancels this coroutine if the activity is destroyed first. Both branches
        // end by invoking MoveToPaymentContinuation on the IO dispatcher. Only the uninitialised
        // branch first calls initiate with the request from DortarixPayloadBuilder.
        lifecycleScope.launch {
            if (hyperServicesHolder?.isInitialised == true) {
                withContext(Dispatchers.IO) { MoveToPaymentContinuation(this@PaymentStateActivity)() }
            } else {
                hyperServicesHolder?.initiate(DortarixPayloadBuilder.createInitiateRequest())
                withContext(Dispatchers.IO) { MoveToPaymentContinuation(this@PaymentStateActivity)() }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up button goes through the same back-press logic as the system back key, and
        // the super call still runs afterwards.
        if (item.itemId == android.R.id.home) {
            onBackPressedCallback.handleOnBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
