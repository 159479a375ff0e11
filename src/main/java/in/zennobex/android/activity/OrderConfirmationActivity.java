/*
 * Confirmation screen shown after an order is placed: it reads the order details from the
 * launching intent, sets the cart count to zero, and mounts the React Native "HSCheckout" app at
 * the ORDER_CONFIRMATION route with props describing the order, notification permission and login
 * state. The React side talks back through the event bridge. Fire-and-forget events in onEvent
 * drive navigation, deep links, analytics and user identification. Request events in
 * onEventCallback fetch the order confirmation or forget the guest user, passing the bridge
 * callback into API callback objects. Push permission answers from CleverTap go to the callback
 * that React registered earlier. Lifecycle methods forward to ReactApplicationManager, and the
 * static accessors let the API callback classes read and write this activity's private state.
 */
package in.zennobex.android.activity;

import net.mischneider.MSREventBridgeReceiverCallback;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.google.gson.Gson;
import com.segment.analytics.Properties;

import in.zennobex.android.analytics.AnalyticsHelper;
import in.zennobex.android.api.RetrofitApiBuilder;
import in.zennobex.android.api.factory.CustomerInfoApiFactory;
import in.zennobex.android.api.model.ReviewCartItem;
import in.zennobex.android.api.model.ShoppingBagResponse;
import in.zennobex.android.api.response.OrderConfirmationResponse;
import in.zennobex.android.application.CartQuantityManager;
import in.zennobex.android.application.HsApplication;
import in.zennobex.android.application.IntentRouter;
import in.zennobex.android.application.ReactApplicationManager;
import in.zennobex.android.common.helper.CleverTapHelpers.CleverTapManager;
import in.zennobex.android.common.util.GsonProvider;
import in.zennobex.android.components.util.BundleFactory;
import in.zennobex.android.core.util.JsonKt;
import in.zennobex.android.databinding.ActivityOrderConfirmationBinding;
import in.zennobex.android.db.AppPreferences;
import in.zennobex.android.helper.TimeTracker;
import in.zennobex.android.model.UserStatus;
import in.zennobex.android.notificationnudge.NotificationNudgeRegistry;
import in.zennobex.android.service.applaunch.CustomerInfoWorker;
import in.zennobex.android.ui.orders.OrdersMainActivity;
import in.zennobex.android.util.AppUtils;
import in.zennobex.android.util.CrashLogger;
import in.zennobex.android.util.DeepLinkHelper;
import in.zennobex.android.util.LaunchTimer;
import in.zennobex.android.util.NotificationPermissionUtil;
import in.zennobex.android.util.react.ReactJsonHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;


import org.json.JSONObject;

public class OrderConfirmationActivity extends OrderConfirmationBaseActivity implements net.mischneider.MSREventBridgeEventReceiver, com.clevertap.android.sdk.PushPermissionResponseListener, ReactApplicationManager.BackButtonHandler {

    /**
     * Read from the "ORDER_ID" extra with a default of 0, and 0 sends the user home without
     * mounting React.
     */
    private long orderId;
    private ActivityOrderConfirmationBinding binding;
    private String address;
    private String card;
    private String orderBarCode;
    /**
     * Read from the "retryCount" extra (default 0) and reported as "payment_retry" on the
     * order_placed event.
     */
    private int paymentRetryCount;
    private String addressType;
    private String cardType;
    public static final int DEFAULT_INDEX = 0;
    /**
     * Gates handleSegmentEvent, which does nothing once this is false; it starts true and changes
     * only through the static setFirstView.
     */
    private boolean isFirstView = true;
    /**
     * Payload key whose value "CARD" is rewritten to "Card" in the order_placed and
     * product_ordered events.
     */
    private String paymentModeText = "payment_mode";
    /**
     * Stored by the "listenForNotificationPermission" request and answered in
     * onPushPermissionResponse; while null, sendToCallback drops the answer.
     */
    private net.mischneider.MSREventBridgeReceiverCallback notificationPermissionCallback;
    /**
     * Set through the static setter; when present, order_placed gains "paymentOffersActive" and,
     * if non-empty, "promoApplied". While null, both keys are left out.
     */
    private OrderConfirmationResponse orderConfirmationResponse;
    /**
     * Taken from the "payutime" extra with a default of 0 and only exposed through getPayutime.
     */
    private long payutime;

    // Accessors used by the API callbacks.
    public static OrderConfirmationResponse getOrderConfirmationResponse(OrderConfirmationActivity activity) {
        return activity.orderConfirmationResponse;
    }

    public static long getPayutime(OrderConfirmationActivity activity) {
        return activity.payutime;
    }

    public static void setFirstView(OrderConfirmationActivity activity, boolean isFirstView) {
        activity.isFirstView = isFirstView;
    }

    public static void setOrderConfirmationResponse(OrderConfirmationActivity activity, OrderConfirmationResponse orderConfirmationResponse) {
        activity.orderConfirmationResponse = orderConfirmationResponse;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Guests get the customer info worker enqueued; any exception is only logged so the screen
        // still opens.
        if (!UserStatus.getInstance().getLoginStatus()){
            try {
                CustomerInfoWorker.Companion.enqueue(this, false);
            } catch (Exception e) {
                CrashLogger.logException(e);
            }
        }
        // Sets the cart quantity to 0 as soon as this screen is created.
        CartQuantityManager.setCartQuantity(0,this);
        LaunchTimer.getInstance().recordTtl();
        binding = ActivityOrderConfirmationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ReactApplicationManager.getInstance().setReactInstanceManagerBackButtonHandler(this);
        binding.reactRootView.setEventBridgeEventReceiver(this);
        // Missing extras fall back to 0 for numbers and null for strings.
        orderId = getIntent().getLongExtra("ORDER_ID", 0);
        address = getIntent().getStringExtra("ADDRESS");
        card = getIntent().getStringExtra("CARD");
        orderBarCode = getIntent().getStringExtra("orderBarcode");
        addressType = getIntent().getStringExtra("addressType");
        cardType = getIntent().getStringExtra("cardType");
        paymentRetryCount = getIntent().getIntExtra("retryCount", 0);
        payutime = getIntent().getLongExtra("payutime", 0);
        // Returns before the push listener is registered and before React is mounted, so no other
        // part of onCreate runs for a missing order id.
        if (orderId == 0) {
            startActivity(IntentRouter.homeIntent(this));
            return;
        }
        // Registration happens only when the CleverTap API exists; without it
        // onPushPermissionResponse is never called.
        if (CleverTapManager.INSTANCE.getClevertapAPI() != null) {
            CleverTapManager.INSTANCE.getClevertapAPI().registerPushPermissionNotificationResponseListener(this);
        }
        // Props read by the React app: initial route, an empty checkout bundle, the barcode, the
        // nudge config for this screen as JSON, and the permission and login flags as "YES"/"NO"
        // strings.
        Bundle props = new Bundle();
        props.putString("initialRoute", "ORDER_CONFIRMATION");
        props.putBundle("checkoutData", new Bundle());
        props.putString("orderBarcode", orderBarCode);
        props.putString("notificationPermissionNudge", new Gson().toJson(NotificationNudgeRegistry.INSTANCE.findNudgeByScreen("ORDER_CONFIRMATION")));
        // Where post-notification permission is not supported the flag is always "YES". Otherwise
        // it is "YES" only when CleverTap exists and reports the permission granted.
        if (NotificationPermissionUtil.INSTANCE.isPostNotificationsSupported())
            props.putString("isNotificationPermissionGranted", CleverTapManager.INSTANCE.getClevertapAPI() != null &&
                    CleverTapManager.INSTANCE.getClevertapAPI().isPushPermissionGranted()
                    ? "YES" : "NO");
        else props.putString("isNotificationPermissionGranted", "YES");
        props.putString("loggedInState", UserStatus.getInstance().getLoginStatus() ? "YES" : "NO");
        // Starts the "HSCheckout" module on the shared ReactInstanceManager, so the rendered
        // screen depends on the props above.
        binding.reactRootView.startReactApplication(ReactApplicationManager.getInstance().getReactInstanceManager(), "HSCheckout", props);
        // The three PayPal-related preferences are cleared after the React app is started.
        AppPreferences.setAddressTypeForPaypal(null);
        AppPreferences.setOrderIdForPayPal(0L);
        AppPreferences.setOrderBarCodeForPayPal(null);
    }

    @Override
    public final void onEvent(String handlerName, ReadableMap readableMap) {
        try {
            if (!TextUtils.isEmpty(handlerName)) {
                if (handlerName.equalsIgnoreCase("productTapped")) {
                    if (null != readableMap && readableMap.hasKey("productId")) {
                        int productId = readableMap.getInt("productId");
                        // Only a positive productId opens the product page; zero or negative ids
                        // are ignored.
                        if (productId > 0) {
                            Bundle fromLocationBundle = BundleFactory.buildClickBundle("", "order_confirmation", readableMap.getString("brandName"), "");
                            IntentRouter.openProductDetail(productId, OrderConfirmationActivity.this, fromLocationBundle);
                        }
                    }
                } else if (handlerName.equalsIgnoreCase("continueShoppingTapped")) {
                    Intent intent = IntentRouter.homeIntent(OrderConfirmationActivity.this);
                    // Clearing the task leaves only the home screen, so back cannot return here.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                } else if (handlerName.equalsIgnoreCase("bannerAction")) {
                    handleBannerAction(readableMap.getString("action"));
                } else if (handlerName.equalsIgnoreCase("messageDeeplink")) {
                    // Message deep links go through the same handler as banners but read the
                    // "deeplink" key instead of "action".
                    handleBannerAction(readableMap.getString("deeplink"));
                } else if (handlerName.equalsIgnoreCase("viewOrders")) {
                    OrdersMainActivity.Companion companion = OrdersMainActivity.Companion;
                    startActivity(companion.newIntent(OrderConfirmationActivity.this, "Order confirmation", false, OrdersMainActivity.OpenScreen.LISTING));
                    // After opening the orders listing, a local "isFromOrderConfirmation"
                    // broadcast is sent and this screen finishes.
                    Intent intent = new Intent("isFromOrderConfirmation");
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                    finish();
                } else if ("segmentEvent".equalsIgnoreCase(handlerName)) {
                    // Segment events are dropped entirely while the "IsOrderPaid" preference is
                    // true; isFirstView is checked later inside handleSegmentEvent.
                    if (!AppPreferences.getPreferences().getBoolean("IsOrderPaid", false)) {
                        handleSegmentEvent(readableMap);
                    }
                } else if ("identification".equalsIgnoreCase(handlerName)) {
                    handleIdentification(readableMap);
                }
            }
        } catch (Exception e) {
            CrashLogger.logException(e);
        }
    }

    /**
     * The "mobile_number_and_status" preference holds a 10-character number followed by its
     * status. For example, "1234567890OK" splits into "1234567890" and "OK".
     */
    public static void handleIdentification(ReadableMap readableMap) {
        String userId = readableMap.getString("user_id");
        String email = readableMap.getString("email");
        String phoneNo = readableMap.getString("phone_no");
        String name = readableMap.getString("name");
        String mobileStatus = "";
        String mobileNum = "";
        String mobileStatusToBeChecked = readableMap.getString("mobile_status");
        boolean ISCALLEDFROMMOBILE = readableMap.getBoolean("isFromMobile");
        // For mobile calls, identifyWithContact runs only when the stored number or status differs
        // from the incoming pair. The preference is rewritten with phoneNo plus status on every
        // path.
        if (ISCALLEDFROMMOBILE) {
            String mobilenumberAndStatus = AppPreferences.getPreferences().getString("mobile_number_and_status", null);
            // A null value, or one of 10 characters or fewer, leaves both parts empty, so the
            // comparison below usually fails and identification runs.
            if (mobilenumberAndStatus != null && mobilenumberAndStatus.length() > 10) {
                mobileNum = mobilenumberAndStatus.substring(0, 10);
                mobileStatus = mobilenumberAndStatus.substring(mobileNum.length(), mobilenumberAndStatus.length());
            }
            if (mobileNum.equalsIgnoreCase(phoneNo) && (mobileStatus.equalsIgnoreCase(mobileStatusToBeChecked))) {
                AppPreferences.setMobileNumberAndStatus(phoneNo + mobileStatusToBeChecked);
            } else {
                AppPreferences.setMobileNumberAndStatus(phoneNo + mobileStatusToBeChecked);
                AnalyticsHelper.getInstance().identifyWithContact(email, phoneNo, userId, name, mobileStatusToBeChecked, false);
            }
        } else {
            AppPreferences.setMobileNumberAndStatus(phoneNo + mobileStatusToBeChecked);
            AnalyticsHelper.getInstance().identifyWithContact(email, phoneNo, userId, name, mobileStatusToBeChecked, false);
        }
    }

    /**
     * Runs only while isFirstView is true. Each case converts "eventData" to a HashMap before
     * enriching and tracking it, except the user-type clear.
     */
    public final void handleSegmentEvent(ReadableMap map) {
        if (!isFirstView) return;
        HashMap<String, Object> payloadMap;
        String eventName = map.getString("eventName");
        switch (eventName) {
            case "notification_permission_intent_shown":
            case "notification_permission_dismissed":
            case "notification_permission_accepted":
                payloadMap = ReactJsonHelper.getInstance().toHashMap(map.getMap("eventData"));
                // All three permission events are tagged with the screen they came from before
                // tracking.
                payloadMap.put("from_screen", "Order confirmation");
                AnalyticsHelper.trackEvent(eventName, payloadMap, true, false);
                break;
            case "order_placed":
                payloadMap = ReactJsonHelper.getInstance().toHashMap(map.getMap("eventData"));
                // A copy of the payload receives the address, card, retry and offer fields before
                // it is sent with user data.
                HashMap<String, Object> orderDetails = new HashMap<>(payloadMap);
                if (!TextUtils.isEmpty(addressType)) {
                    orderDetails.put("address", addressType);
                }
                orderDetails.put("payment_retry", paymentRetryCount);
                if (!TextUtils.isEmpty(cardType)) {
                    orderDetails.put("card", cardType);
                }
                // Normalises the payment mode so "CARD" is tracked as "Card"; any other value is
                // left unchanged.
                if (orderDetails.containsKey(paymentModeText) &&
                        !TextUtils.isEmpty((String) orderDetails.get(paymentModeText)) &&
                        ((String) orderDetails.get(paymentModeText)).equals("CARD")) {
                    orderDetails.put(paymentModeText, "Card");
                }
                // The confirmation response may not have arrived yet; then the offer and promo
                // fields are simply omitted.
                if(orderConfirmationResponse!=null) {
                    orderDetails.put("paymentOffersActive", orderConfirmationResponse.paymentOffersActive);
                    if(orderConfirmationResponse.orderDetails!=null && orderConfirmationResponse.orderDetails.promoApplied!=null && !orderConfirmationResponse.orderDetails.promoApplied.isEmpty()){
                        List<Object> promoAppliedList = orderConfirmationResponse.orderDetails.promoApplied;
                        // The promo list is passed through a JSON element and back into plain
                        // objects before being put in the payload.
                        orderDetails.put("promoApplied", JsonKt.toPlainObject(JsonKt.toJsonElement(promoAppliedList)));
                    }
                }
                AnalyticsHelper.getInstance().trackEventWithUserData("order_placed", orderDetails, true);
                break;
            case "product_ordered":
                payloadMap = ReactJsonHelper.getInstance().toHashMap(map.getMap("eventData"));
                // A non-empty sku is enriched with that product's tracking params, which overwrite
                // same-named keys in the payload.
                if (!TextUtils.isEmpty((String) payloadMap.get("sku"))) {
                    HashMap<String, Object> productDetails = AnalyticsHelper.getInstance().getProductTrackingParams((String) payloadMap.get("sku"));
                    if (productDetails.size() > 0) {
                        payloadMap.putAll(productDetails);
                    }
                }
                if (!TextUtils.isEmpty(AppPreferences.getCheckoutFlowUserType())) {
                    payloadMap.put("checkout_user", AppPreferences.getCheckoutFlowUserType());
                }
                if (payloadMap.containsKey(paymentModeText) && !TextUtils.isEmpty((String) payloadMap.get(paymentModeText)) && ((String) payloadMap.get(paymentModeText)).equals("CARD")) {
                    payloadMap.put(paymentModeText, "Card");
                }
                // The true argument is passed to the time-since-last-event call. "from_pincode"
                // copies "pincode", and "total_duration" is measured from the first event.
                payloadMap.put("step_duration", TimeTracker.getTimeSinceLastEvent(true));
                payloadMap.put("from_pincode", payloadMap.get("pincode"));
                payloadMap.put("total_duration", TimeTracker.getTimeSinceFirstEvent());
                AnalyticsHelper.getInstance().trackEvent("product_ordered", payloadMap, false, false);
                break;
            case "clear_segment_user_type":
                // Clears the stored segment user type; nothing is tracked for this event.
                AppPreferences.setSegmentUserType(null);
                break;
            case "Order Completed":
                // The Facebook purchase log has its own try, so a failure there is logged and the
                // Segment event below is still sent.
                try {
                    ShoppingBagResponse shoppingBagResponse = AppUtils.getShoppingBagResponse();
                    if (shoppingBagResponse != null && shoppingBagResponse.orderDetails != null) {
                        ArrayList<String> skus = new ArrayList<>();
                        ArrayList<String> brandNames = new ArrayList<>();
                        if (shoppingBagResponse.cartItems != null && !shoppingBagResponse.cartItems.isEmpty()) {
                            for (int i = 0; i < shoppingBagResponse.cartItems.size(); i++) {
                                skus.add(shoppingBagResponse.cartItems.get(i).sku);
                                brandNames.add(shoppingBagResponse.cartItems.get(i).brandName);
                            }
                        }
                        String promo = null;
                        if (shoppingBagResponse.creditPromotionData != null && shoppingBagResponse.creditPromotionData.orderPromocodes != null && shoppingBagResponse.creditPromotionData.orderPromocodes.size() > 0) {
                            // Only the first order promocode is reported; without any, promo stays
                            // null.
                            promo = shoppingBagResponse.creditPromotionData.orderPromocodes.get(0).code;
                        }
                        // SKUs and brands go over as List.toString text. For example, two items
                        // give "[A1, B2]".
                        HsApplication.getInstance().facebookAnalytics.logPurchase(skus.toString(), brandNames.toString(), shoppingBagResponse.orderDetails.itemCount
                                , shoppingBagResponse.orderDetails.totalAmount, promo);
                    }
                } catch (Exception e) {
                    CrashLogger.logException(e);
                }
                payloadMap = ReactJsonHelper.getInstance().toHashMap(map.getMap("eventData"));
                // When a shopping bag response exists, each non-null cart item becomes a Segment
                // product under "products".
                if (AppUtils.getShoppingBagResponse() != null) {
                    ShoppingBagResponse shoppingBagResponse = AppUtils.getShoppingBagResponse();
                    ArrayList<Properties.Product> products = new ArrayList<>();
                    for (int i = 0; i < shoppingBagResponse.cartItems.size(); i++) {
                        ReviewCartItem item = shoppingBagResponse.cartItems.get(i);
                        if (item != null) {
                            // The product price is the line total, orderPrice times quantity. For
                            // example, 250 × 2 gives 500.
                            Properties.Product product = new Properties.Product("" + item.productId, item.sku, item.orderPrice * item.quantity);
                            product.put("quantity", item.quantity);
                            product.put("name", item.productName);
                            product.put("brand", item.brandName);
                            products.add(product);
                        }
                    }
                    payloadMap.put("products", products);
                }
                AnalyticsHelper.trackEvent("Order Completed", payloadMap, false, false);
                break;
        }
    }

    public final void handleBannerAction(String deepLink) {
        // An empty link does nothing. "allowNotifications" asks CleverTap for push permission
        // instead of navigating.
        if (!TextUtils.isEmpty(deepLink)) {
            Intent intent;
            if (deepLink.equals("allowNotifications")) {
                if (CleverTapManager.INSTANCE.getClevertapAPI() != null) {
                    CleverTapManager.INSTANCE.getClevertapAPI().promptForPushPermission(true);
                }
            } else {
                // Other links become an intent tagged with FROM_SCREEN "Confirmation" and
                // from_location "Banner". The "isFromOrderConfirmation" broadcast follows, but
                // unlike viewOrders this screen is not finished.
                intent = DeepLinkHelper.getDeepLinkIntent(this, deepLink, "", null, null, "", "", null);
                intent.putExtra("FROM_SCREEN", "Confirmation");
                intent.putExtra("from_location", "Banner");
                startActivity(intent);
                Intent broadcast = new Intent("isFromOrderConfirmation");
                LocalBroadcastManager.getInstance(this).sendBroadcast(broadcast);
            }
        }
    }

    @Override
    public final void handleBackPressed() {
        RetrofitApiBuilder.getInstance().cancelAllRequests();
        Intent intent = IntentRouter.homeIntent(OrderConfirmationActivity.this);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
        finish();
    }

    @Override
    public final void onBackPressed() {
        handleBackPressed();
    }

    @Override
    public final void onDestroy() {
        // The back handler is cleared and the React app unmounted before super.onDestroy, so React
        // back events no longer reach this activity.
        ReactApplicationManager.getInstance().setReactInstanceManagerBackButtonHandler(null);
        ReactApplicationManager.getInstance().onActivityDestroy(this);
        binding.reactRootView.unmountReactApplication();
        super.onDestroy();
        if (CleverTapManager.INSTANCE.getClevertapAPI() != null) {
            // Unregistering mirrors the CleverTap registration made in onCreate.
            CleverTapManager.INSTANCE.getClevertapAPI().unregisterPushPermissionNotificationResponseListener(this);
        }
    }

    @Override
    public final void onPause() {
        // React is told about the pause before the framework's own handling.
        ReactApplicationManager.getInstance().onActivityPause(this);
        super.onPause();
    }

    @Override
    public final void onResume() {
        // React is told about the resume before the framework's own handling.
        ReactApplicationManager.getInstance().onActivityResume(this);
        super.onResume();
    }

    @Override
    public final void onEventCallback(String eventName, ReadableMap yourData, MSREventBridgeReceiverCallback callback) {
        if (!TextUtils.isEmpty(eventName)) {
            if (eventName.equalsIgnoreCase("orderConfirmation")) {
                CustomerInfoApiFactory.getInstance().getOrderConfirmation(orderId,new OrderConfirmationBridgeCallback(this, callback));
            } else if (eventName.equalsIgnoreCase("forgetMe")) {
                CustomerInfoApiFactory.getInstance().forgetGuestUser(new OrderLogoutCallback(this, callback));
            } else if (eventName.equalsIgnoreCase("listenForNotificationPermission")) {
                // Only the latest listener is kept; a later registration replaces it.
                notificationPermissionCallback = callback;
            }
        }
    }

    @Override
    public final void onPushPermissionResponse(boolean isGranted) {
        // The result is turned into a WritableMap through Gson, then JSONObject, then the React
        // helper, e.g. {"notificationPermissionResponse":true}. If any step throws, the callback
        // gets null instead.
        try {
            HashMap<String, Object> result = new HashMap<>();
            result.put("notificationPermissionResponse", isGranted);
            sendToCallback(notificationPermissionCallback, ReactJsonHelper.getInstance().toWritableMap(new JSONObject(GsonProvider.getInstance().getGson().toJson(result))));
        } catch (Exception e) {
            sendToCallback(notificationPermissionCallback, null);
        }
    }

    public static void sendToCallback(net.mischneider.MSREventBridgeReceiverCallback callback, WritableMap map) {
        // A null callback is ignored, so a permission answer before React registered a listener is
        // dropped.
        if (callback != null) {
            callback.onSuccess(map);
        }
    }
}
