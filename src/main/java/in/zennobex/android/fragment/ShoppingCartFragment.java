/*
 * Runs the cart screen. It hosts a React Native "HSCart" view, loads the cart from the server,
 * keeps the latest ShoppingBagResponse and pushes it to React, either as a "loadData" event or
 * through a pending bridge callback. React sends plain events to onEvent and request/response
 * actions to onActionEvent. Those call the cart, promo, wishlist and checkout APIs, and most of
 * their callbacks end in another fetchCart. One-shot flags (promoApplied, promoRemoved,
 * dismissDialogBox, isCartDismissable, the removed-item pair) ride along with the next fetch or
 * load and are reset there. Login and other activity round trips resume through onActivityResult
 * and onResume, and the static helpers take the fragment as an argument so callback classes can
 * reach its private state.
 */
package in.zennobex.android.fragment;

import net.mischneider.MSREventBridgeReceiverCallback;
import callbacks.CartRecommendProductCallback;
import callbacks.RecommendationSectionCallback;
import callbacks.RemoveCartItemCallback;
import callbacks.RemovePromoCallback;
import callbacks.SelectGCAddressCallback;
import callbacks.ShopFloResponseCallback;
import callbacks.UpdateCartItemCallback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import checks.FromScreenChecker;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.google.firebase.perf.metrics.Trace;
import com.google.gson.Gson;
import com.segment.analytics.cache.AnalyticsProvider;
import com.segment.analytics.internal.Utils;

import config.FeatureFlagManager;

import converters.JsonToMapConverter;

import databinding.FragmentShoppingBagBinding;

import eventbridge.EventBridgeCallback;
import eventbridge.EventBridgeEventReceiver;
import eventbridge.ReactInstanceProvider;

import experiments.ABTestManager;
import experiments.ABTestValue;

import helpers.JsonHelper;
import helpers.ProtectInfoLauncher;
import in.zennobex.android.util.SelectedAddressUtil;

import in.zennobex.android.R;
import in.zennobex.android.abtest.ABTestStore;
import in.zennobex.android.activity.CustomerInfoActivity;
import in.zennobex.android.activity.HomePageActivity;
import in.zennobex.android.activity.ReviewGuestCheckoutActivity;
import in.zennobex.android.activity.parent.BottombarNavigationActivity;
import in.zennobex.android.analytics.AnalyticsHelper;
import in.zennobex.android.api.factory.CheckoutApiFactory;
import in.zennobex.android.api.factory.CustomerInfoApiFactory;
import in.zennobex.android.api.factory.RecommendationApiFactory;
import in.zennobex.android.api.factory.ShoppingCartApiFactory;
import in.zennobex.android.api.factory.WishListApiFactory;
import in.zennobex.android.api.model.DialogDataItem;
import in.zennobex.android.api.model.OrderDetails;
import in.zennobex.android.api.model.PromoItem;
import in.zennobex.android.api.model.RecommendationSectionData;
import in.zennobex.android.api.model.ReviewCartItem;
import in.zennobex.android.api.model.ShoppingBagResponse;
import in.zennobex.android.api.response.ActionResponse;
import in.zennobex.android.api.response.GCBuyNowResponse;
import in.zennobex.android.api.response.WishListResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.application.HsApplication;
import in.zennobex.android.attribution.AttributionData;
import in.zennobex.android.attribution.OrderAttributionHelper;
import in.zennobex.android.db.AppRecordData;
import in.zennobex.android.helper.CheckoutTimerHelper;
import in.zennobex.android.model.UserStatus;
import in.zennobex.android.ui.promos.ui.PromosActivity;
import in.zennobex.android.ui.webapp.WebAppActivity;
import in.zennobex.android.util.AppLogger;
import in.zennobex.android.util.DialogUtil;
import in.zennobex.android.util.TileAction;
import in.zennobex.android.util.Util;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import in.zennobex.android.application.CartQuantityManager;
import managers.ReactHostManager;

import net.mischneider.MSREventBridgeModule;

import org.apache.commons.lang3.SerializationUtils;
import org.json.JSONException;
import org.json.JSONObject;

import payment.PaymentSheetLauncher;

import performance.PerformanceTracer;

import pincode.DeliveryPinCodeResponseListener;

import promos.PromoDetails;
import promos.PromosListResponse;

import receivers.EventBridgeActionReceiver;

import retrofit2.Response;

import in.zennobex.android.components.toast.ToastHelper;

import tracking.ClickTracker;

import validation.DeeplinkValidator;

import wishlist.WishlistNavigator;

public class ShoppingCartFragment extends Fragment implements EventBridgeEventReceiver, ReactInstanceProvider, DeliveryPinCodeResponseListener, EventBridgeActionReceiver {
    /**
     * Tag string that callers outside the class read through getLogTag.
     */
    private static final String TAG = ShoppingCartFragment.class.getSimpleName();

    private FragmentShoppingBagBinding binding;

    /**
     * Latest cart from the server, set by fetchCart's success path and re-cloned in
     * handleCartLoaded. It stays null until the first successful load, so most readers null-check
     * it. startCheckout and buildItemIdList dereference it directly, so they need a loaded cart.
     */
    private ShoppingBagResponse shoppingBagResponse;
    /**
     * Offers list from the request-20577 result, cleared when a promo is removed.
     * trackPromoApplied searches it for the discount, and handleCartLoaded tracks an applied promo
     * only while it is non-null.
     */
    private PromosListResponse promosListResponse;
    /**
     * Integer cart total: handleCartLoaded casts orderDetails.totalAmount, which truncates (499.99
     * becomes 499), and startCheckout overwrites it with its argument. It is passed to
     * PromosActivity and to the cart tracker.
     */
    private int totalCartAmount;
    /**
     * Shipping of the previously loaded cart. handleCartLoaded updates it only after sending promo
     * analytics, so those events report the value from before the current load.
     */
    private double fromShipping;
    /**
     * Static, so every instance shares it. fromLocation is also overwritten on each fetchCart with
     * that call's location label.
     */
    public static String fromScreen;
    public static String fromLocation;
    /**
     * Payable amount of the previous load, updated together with fromShipping at the end of
     * handleCartLoaded.
     */
    private double fromNetAmount;
    /**
     * One-shot promo flags. They are set when a promo change starts (request 20577 or
     * onPromoRemoved) and consumed by handleCartLoaded, which sends the matching analytics event
     * and resets the flag it used.
     */
    private boolean promoRemoved;
    private boolean promoApplied;
    /**
     * Saved-card data returned by the review screen (request 3001). The string form is handed back
     * when the review screen is reopened, and both forms are cleared in onHiddenChanged.
     */
    private HashMap<String, Object> saveCardMap;
    private String saveCardMapString;
    /**
     * Set when the order call reports removed items. The next fetchCart sends both values only if
     * the flag is true and the count is above zero, and both fetch callbacks reset them through
     * resetRemovedItemState.
     */
    private boolean refreshCartForRemovedItem;
    private int removedItemCount;
    /**
     * Pincode bottom sheet, rebuilt each time the "checkPincode" event arrives.
     */
    private EnterPinCodeFragment enterPinCodeFragment;
    /**
     * Dialog passed back from the review screen; it is emitted to React and then nulled.
     */
    private DialogDataItem dialogDataItem;
    private final String CART_COMPONENT = "cart";
    private final String NEW_GC_FLOW = "newgcflow";
    /**
     * Last promo code the user asked to remove, reported by the promo-removed analytics in
     * handleCartLoaded.
     */
    private String removedPromoCode;
    /**
     * Set when navigation leaves the cart. onResume reloads the cart when the cart quantity
     * differs from the snapshot in currentCartItemsQuantity.
     */
    private boolean hasNavigatedOutOfCart;
    /**
     * Set by the logged-out wishlist path so that the next onResume reloads the cart once.
     */
    private boolean hasSignedInForWishlist;
    private ReactNativeHost mReactNativeHost;
    /**
     * When true, fetchCart merges the cart instead of fetching it. It comes from the intent's
     * "isCartMerge" extra for logged-in users, and mergeCart clears it before its own follow-up
     * fetch.
     */
    private boolean isMergeFromOutside;
    /**
     * Bridge callback held across activity round trips (login for wishlist, promo apply, checkout
     * restart). onActivityResult replays or resolves it, and onResume resolves it with
     * "SIGN_IN_ABORTED" when wishlist login was abandoned.
     */
    private EventBridgeCallback msrEventBridgeReceiverCallback;
    /**
     * Marks a wishlist move that is waiting for login; mInfo keeps that move's original event data
     * so it can be replayed.
     */
    private boolean shouldWishlistItem;
    private ReadableMap mInfo;
    /**
     * Cart JSON staged when a load resolves a bridge callback; "loadUpdatedCart" emits it and then
     * nulls it. It starts as an empty object rather than null, so a "loadUpdatedCart" that comes
     * before any load emits that object instead of fetching.
     */
    private JSONObject updatedShoppingJSONResponse = new JSONObject();
    /**
     * Last promo code the user asked to apply, replayed by applyPromoCode for request codes 2056
     * and 2057 and looked up by trackPromoApplied.
     */
    private String appliedPromoCode;
    /**
     * Sent as "dismiss" with the next cart fetch or order call, and reset to false in every
     * callback of both calls.
     */
    private boolean dismissDialogBox = false;
    /**
     * Set by the "dismiss" deeplink sentinel and ORed into the next fetch's "dismiss" parameter;
     * both fetch callbacks reset it.
     */
    private boolean isCartDismissable;
    /**
     * Analytics label of the current load ("Cart load", "Cart reload", "Cart back"), set by
     * fetchCart and read by trackCartView.
     */
    private String cartViewState;
    /**
     * Buy-now mode, read from the intent. Each successful load then asks React to proceed to
     * checkout, and a review-screen result closes the host activity.
     */
    private boolean isFromBuyNow = false;
    private int currentCartItemsQuantity;
    /**
     * Recommendation section set from outside through setRecommendationSectionData and read by
     * loadRecommendations.
     */
    private RecommendationSectionData recommendationSectionData;
    /**
     * Screen name sent with the recommendation-section request.
     */
    private String mScreenName = "CART";

    /**
     * Sends one "cart viewed" analytics event. With items and both orderDetails and
     * shippingFeeInfo present, it derives per-item quantity and price statuses and an image list.
     * With no items it sends zeros, null lists and a launch time of 0. With items but either
     * detail block missing, it sends nothing.
     */
    public static void trackCartView(ShoppingCartFragment cartFragment) {
        int itemCount = 0;
        double totalItemPrice = 0;
        double netAmount = 0;
        double discount = 0;
        double shipping = 0;
        double totalAmount = 0;
        int totalQuantity = 0;
        String messageType = null;
        String staatusQuantity = null;
        String statusPrice = null;
        double previousMinimumShipping = 0;
        if (cartFragment.shoppingBagResponse != null && cartFragment.shoppingBagResponse.cartItems != null && cartFragment.shoppingBagResponse.cartItems.size() > 0) {
            List<String> quantityList = null;
            List<String> priceList = null;
            List<String> imgSrc = null;
            itemCount = cartFragment.shoppingBagResponse.cartItems.size();
            if (cartFragment.shoppingBagResponse.orderDetails != null && cartFragment.shoppingBagResponse.shippingFeeInfo != null) {
                totalItemPrice = cartFragment.shoppingBagResponse.orderDetails.productAmount;
                totalAmount = cartFragment.shoppingBagResponse.orderDetails.totalAmount;
                discount = cartFragment.shoppingBagResponse.orderDetails.totalCredit;
                shipping = cartFragment.shoppingBagResponse.orderDetails.shipping;
                netAmount = cartFragment.shoppingBagResponse.orderDetails.payAmount;
                totalQuantity = cartFragment.shoppingBagResponse.orderDetails.itemCount;
                messageType = cartFragment.shoppingBagResponse.messageBar != null
                        ? cartFragment.shoppingBagResponse.messageBar.messageType : "none";
                previousMinimumShipping = cartFragment.shoppingBagResponse.shippingFeeInfo.shippingMinimum;
                // "Yes" when the cart total is below the shipping minimum, e.g. total 450 with
                // minimum 499 gives "Yes", and 499 with 499 gives "No".
                staatusQuantity = totalAmount < previousMinimumShipping ? "Yes" : "No";

                List<ReviewCartItem> cartItemList = cartFragment.shoppingBagResponse.cartItems;
                if (cartItemList != null && cartItemList.size() > 0) {
                    quantityList = new ArrayList<>();
                    for (int i = 0; i < cartItemList.size(); i++) {
                        // One entry per item: sold out or size sold out gives "0", a quantity
                        // above selectMaxValue gives "Lower" (quantity 3 with a maximum of 2), and
                        // anything else gives "Available".
                        if (cartItemList.get(i).isSizeSoldOut || cartItemList.get(i).isSoldOut) {
                            quantityList.add("0");
                        } else if (cartItemList.get(i).quantity > cartItemList.get(i).selectMaxValue) {
                            quantityList.add("Lower");
                        } else {
                            quantityList.add("Available");
                        }
                    }
                }
                List<ReviewCartItem> priceCartItemList = cartFragment.shoppingBagResponse.cartItems;
                if (priceCartItemList != null && priceCartItemList.size() > 0) {
                    priceList = new ArrayList<>();
                    for (int i = 0; i < priceCartItemList.size(); i++) {
                        // A missing message gives "Same", "Info" gives "Lower" and "Warning" gives
                        // "Higher". Any other message type adds nothing, so this list can be
                        // shorter than the item list.
                        if (priceCartItemList.get(i).message == null) {
                            priceList.add("Same");
                        } else if (priceCartItemList.get(i).message.messageType != null
                                && priceCartItemList.get(i).message.messageType.equalsIgnoreCase("Info")) {
                            priceList.add("Lower");
                        } else if (priceCartItemList.get(i).message.messageType != null
                                && priceCartItemList.get(i).message.messageType.equalsIgnoreCase("Warning")) {
                            priceList.add("Higher");
                        }
                    }
                }
                // Milliseconds since the cart click recorded in Util, on the System.nanoTime clock
                // converted to milliseconds.
                long timeTakenToLaunchCart = TimeUnit.NANOSECONDS.toMillis(System.nanoTime()) - Util.getCartClickedTime();
                String cartViewState = cartFragment.cartViewState;

                List<ReviewCartItem> cartItems = cartFragment.shoppingBagResponse.cartItems;
                if (cartItems != null && !cartItems.isEmpty()) {
                    imgSrc = new ArrayList<>();
                    // Null items and null images are skipped, so positions here need not match the
                    // quantity and price lists.
                    for (int u = 0; u < cartItems.size(); u++) {
                        ReviewCartItem item = cartItems.get(u);
                        if (item != null && item.imgSrc != null) {
                            imgSrc.add(item.imgSrc);
                        }
                    }
                }
                AnalyticsHelper.getInstance().trackCartViewed(ShoppingCartFragment.fromScreen, totalItemPrice,
                        totalAmount, discount, shipping, netAmount, itemCount,
                        totalQuantity, fromLocation, messageType, staatusQuantity,
                        previousMinimumShipping, quantityList, priceList, timeTakenToLaunchCart, cartViewState, imgSrc);
            }
        } else {
            // Empty or missing cart: all totals stay at their zero defaults and every list is
            // null.
            AnalyticsHelper.getInstance().trackCartViewed(ShoppingCartFragment.fromScreen, totalItemPrice, totalAmount, discount,
                    shipping, netAmount, itemCount, totalQuantity,
                    fromLocation, messageType, staatusQuantity,
                    previousMinimumShipping, null, null, 0, cartFragment.cartViewState, null);
        }
    }

    /**
     * Emits the given event to the React Native cart view of this fragment.
     *
     * @param cartFragment -Accepts Shopping cart fragment object
     * @param eventName    Accepts method name, which is required to  emit event
     * @param data         - Accepts Map details, which will be passed as bundles to react native
     */
    public static void emitEvent(ShoppingCartFragment cartFragment, String eventName, WritableMap data) {
        // Needs a live binding, so call it only between onCreateView and onDestroyView.
        MSREventBridgeModule.emitEventForActivity(cartFragment.getActivity(), cartFragment.binding.reactRootView, cartFragment, eventName, data);
    }

    /**
     * Requests recommended products only when section data has been set and its deeplink passes
     * DeeplinkValidator; CartRecommendProductCallback handles the response.
     */
    public static void loadRecommendations(ShoppingCartFragment cartFragment) {
        if (getRecommendationSectionData(cartFragment) != null) {
            if (DeeplinkValidator.isValid(getRecommendationSectionData(cartFragment).deeplink)) {
                RecommendationApiFactory.getInstance().getCartRecommendProductDetailResponse(getRecommendationSectionData(cartFragment).deeplink,
                        new CartRecommendProductCallback(cartFragment));
            }
        }
    }

    /**
     * On a successful removal it resolves the bridge callback with the server message, shows the
     * loader, and sets promoRemoved true and promoApplied false so the next handleCartLoaded sends
     * the removal event. It then drops the offers list and reloads without a callback, so the new
     * cart reaches React as "loadData".
     */
    public static void onPromoRemoved(ShoppingCartFragment cartFragment, ActionResponse actionResponse, EventBridgeCallback callback) {
        if (actionResponse != null && Util.isSuccessStatus(actionResponse.action)) {
            cartFragment.resolveCallbackString(callback, actionResponse.message);
            cartFragment.updateHomeState();
            setPromoRemoved(cartFragment, true);
            setPromoApplied(cartFragment, false);
            cartFragment.promosListResponse = null;
            cartFragment.fetchCart(null, actionResponse.message, true, false, "Cart reload", "Remove promo");
        } else {
            // Failed removal: only the action error is shown; flags and cart are left as they
            // were.
            Util.showActionError(cartFragment.getActivity(), actionResponse, null);
        }
    }

    /**
     * Hides the loader and resolves the callback with null, then emits "loadData" with a
     * CART_ERROR description so React renders its error state instead of waiting for data.
     */
    public static void sendCartError(ShoppingCartFragment cartFragment, EventBridgeCallback callback) {
        cartFragment.refreshHomeTab();
        cartFragment.resolveCallbackString(callback, null);
        try {
            JSONObject data = new JSONObject();
            data.put("errorDescription", "CART_ERROR");
            data.put("showWishlistFlow", true);
            WritableMap writableMap = JsonToMapConverter.getInstance().convert(data);
            MSREventBridgeModule.emitEventForActivity(cartFragment.getActivity(), cartFragment.binding.reactRootView, cartFragment, "loadData", writableMap);
        } catch (JSONException e) {
            AppLogger.logException(e);
        }
    }

    /**
     * Handles a freshly stored response. It first updates the cart badge, using 0 for an empty
     * cart or missing details. A non-empty cart is then rendered or reported as an action error,
     * an empty cart with items in temp triggers a merge, and a truly empty cart sends a CART_EMPTY
     * payload. The loader is hidden at the end in every branch.
     */
    public static void handleCartLoaded(ShoppingCartFragment cartFragment, EventBridgeCallback callback, final String message) {
        int cartCount = 0;
        if (cartFragment.shoppingBagResponse != null && cartFragment.shoppingBagResponse.orderDetails != null && !cartFragment.shoppingBagResponse.isCartEmpty) {
            cartCount = cartFragment.shoppingBagResponse.orderDetails.itemCount;
        }
        CartQuantityManager.setCartQuantity(cartCount, cartFragment.getActivity());
        if (cartFragment.shoppingBagResponse != null) {
            if (!cartFragment.shoppingBagResponse.isCartEmpty) {
                Util.setShoppingBagResponse(cartFragment.shoppingBagResponse);
                // Normalizes the add-to-cart user type before storing it. Logged in, "GU", "GUNB",
                // "GURB", "NULL" and "NONE" all become "unknown"; logged out, only "NULL" and
                // "NONE" do. For example, "GU" is stored as "unknown" for a logged-in user and
                // kept as "GU" otherwise.
                if (cartFragment.shoppingBagResponse != null && cartFragment.shoppingBagResponse.trackingData != null && !TextUtils.isEmpty(cartFragment.shoppingBagResponse.trackingData.atcUser)) {
                    String userType = cartFragment.shoppingBagResponse.trackingData.atcUser;
                    if (UserStatus.getInstance().getLoginStatus()) {
                        if (userType != null && (userType.equalsIgnoreCase("GU") || userType.equalsIgnoreCase("GUNB")
                                || userType.equalsIgnoreCase("GURB") || userType.equalsIgnoreCase("NULL") || userType.equalsIgnoreCase("NONE"))) {
                            userType = "unknown";
                        }
                    } else {
                        if (userType != null && (userType.equalsIgnoreCase("NULL") || userType.equalsIgnoreCase("NONE"))) {
                            userType = "unknown";
                        }
                    }

                    if (!TextUtils.isEmpty(userType)) {
                        AppRecordData.setAtcUserType(userType);
                    } else {
                        AppRecordData.setAtcUserType("unknown");
                    }
                }
                if (cartFragment.shoppingBagResponse != null && Util.isSuccessStatus(cartFragment.shoppingBagResponse.action)) {
                    // SerializationUtils.clone makes a deep copy through Java serialization, so
                    // the fragment's object is separate from the one just handed to
                    // Util.setShoppingBagResponse.
                    cartFragment.shoppingBagResponse = SerializationUtils.clone(cartFragment.shoppingBagResponse);
                    try {
                        if (cartFragment.shoppingBagResponse.orderDetails != null) {
                            cartFragment.totalCartAmount = (int) cartFragment.shoppingBagResponse.orderDetails.totalAmount;
                        }
                        // With a bridge callback, the JSON is staged for "loadUpdatedCart" and the
                        // callback gets only the message. Without one, the cart is pushed straight
                        // as "loadData" and any server dialog is shown.
                        if (callback != null) {
                            cartFragment.updatedShoppingJSONResponse = new JSONObject(JsonHelper.getInstance().getGson().toJson(cartFragment.shoppingBagResponse));
                            cartFragment.resolveCallbackString(callback, message);
                        } else {
                            try {
                                WritableMap writableMap = cartFragment.toWritableMap(JsonHelper.getInstance().getGson().toJson(cartFragment.shoppingBagResponse));
                                emitEvent(cartFragment, "loadData", writableMap);
                            } catch (Exception e) {
                                AppLogger.logException(e);
                            }
                            if (cartFragment.shoppingBagResponse != null && cartFragment.shoppingBagResponse.dialog != null) {
                                cartFragment.showCartDialog(cartFragment.shoppingBagResponse.dialog);
                            }
                        }
                    } catch (JSONException e) {
                        // A JSON failure re-enables navigation and resolves the callback with null
                        // so React is not left waiting.
                        cartFragment.setBottomNavEnabled(true);
                        cartFragment.resolveCallbackString(callback, null);
                        AppLogger.logException(e);
                    }

                    // Applied-promo tracking needs promoApplied, no pending removal and an offers
                    // list; that list is set only by the request-20577 result. The removal branch
                    // reports the fromShipping and fromNetAmount of the previous load, which is
                    // why the update below comes after it.
                    if (!cartFragment.promoRemoved && cartFragment.promoApplied && cartFragment.promosListResponse != null) {
                        cartFragment.promoApplied = false;
                        String promoType = cartFragment.promosListResponse.getCouponCode();
                        cartFragment.trackPromoApplied(null, cartFragment.appliedPromoCode, promoType, true);
                    } else if (cartFragment.promoRemoved && !cartFragment.promoApplied) {
                        cartFragment.promoRemoved = false;
                        AnalyticsHelper.getInstance().trackPromoCodeRemoved(cartFragment.shoppingBagResponse.promotionData != null && cartFragment.shoppingBagResponse.promotionData.orderPromocodes != null
                                        ? cartFragment.shoppingBagResponse.promotionData.orderPromocodes.size() : 0,
                                cartFragment.shoppingBagResponse.orderDetails != null ? cartFragment.shoppingBagResponse.orderDetails.productAmount : null,
                                cartFragment.shoppingBagResponse.orderDetails != null ? cartFragment.shoppingBagResponse.orderDetails.totalAmount : null,
                                cartFragment.fromShipping, cartFragment.shoppingBagResponse.promotionData != null
                                        ? cartFragment.shoppingBagResponse.promotionData.orderPromocodes : null, cartFragment.removedPromoCode, true, null,
                                cartFragment.shoppingBagResponse.orderDetails != null ? cartFragment.shoppingBagResponse.orderDetails.discount : null, cartFragment.fromNetAmount);
                    }
                    // Remembered for the next load's promo analytics and the offers page.
                    if (cartFragment.shoppingBagResponse != null && cartFragment.shoppingBagResponse.orderDetails != null) {
                        cartFragment.fromNetAmount = cartFragment.shoppingBagResponse.orderDetails.payAmount;
                        cartFragment.fromShipping = cartFragment.shoppingBagResponse.orderDetails.shipping;
                    }
                } else {
                    // Server answered with a non-success action: re-enable navigation, release the
                    // callback and show the server's error.
                    cartFragment.setBottomNavEnabled(true);
                    cartFragment.resolveCallbackString(callback, null);
                    Util.showActionError(cartFragment.getActivity(), cartFragment.shoppingBagResponse, null);
                }
            } else if (cartFragment.shoppingBagResponse.isCartItemExistInTemp) {
                // Empty server cart but items in the temporary cart: mergeCart merges and then
                // fetches again.
                cartFragment.mergeCart();
            } else {
                cartFragment.setBottomNavEnabled(true);
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("errorDescription", "CART_EMPTY");
                    jsonObject.put("showWishlistFlow", true);
                    if (callback != null) {
                        // Same staging as the non-empty path: the callback gets the message and
                        // React fetches the CART_EMPTY payload through "loadUpdatedCart".
                        cartFragment.updatedShoppingJSONResponse = jsonObject;
                        cartFragment.resolveCallbackString(callback, message);
                    } else {
                        WritableMap writableMap = JsonToMapConverter.getInstance().convert(jsonObject);
                        MSREventBridgeModule.emitEventForActivity(cartFragment.getActivity(), cartFragment.binding.reactRootView, cartFragment, "loadData", writableMap);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    AppLogger.logException(e);
                }
            }
        }
        // Runs even when no response was stored, so the loader never stays up after a load.
        cartFragment.refreshHomeTab();
    }

    /**
     * After a successful wishlist move, it tracks the moved product if it is still in the current
     * cart, then reloads the cart with the callback so React gets the message once the new cart is
     * staged. On failure it re-enables navigation, hides the loader and resolves with null.
     */
    public static void onWishlistMoved(ShoppingCartFragment cartFragment, WishListResponse wishListResponse, EventBridgeCallback eventBridgeCallback, int cartItemId) {

        if (wishListResponse != null && Util.isSuccessStatus(wishListResponse.action)) {

            ReviewCartItem reviewCartItem = cartFragment.findCartItem(cartItemId);
            if (reviewCartItem != null) {

                Map<String, Object> attributes = AnalyticsHelper.getInstance().getProductTrackingParams(reviewCartItem.sku);
                int promoCodeCount = 0;
                List<String> applicablePromoList = new ArrayList<>();
                if (cartFragment.shoppingBagResponse != null && cartFragment.shoppingBagResponse.promotionData != null
                        && cartFragment.shoppingBagResponse.promotionData.orderPromocodes != null) {
                    // The ternary yields the list size in both cases; a missing list leaves the
                    // count at 0.
                    promoCodeCount = cartFragment.shoppingBagResponse.promotionData.orderPromocodes.size() > 0
                            ? cartFragment.shoppingBagResponse.promotionData.orderPromocodes.size() : 0;
                    List<PromoItem> promoItemList = cartFragment.shoppingBagResponse.promotionData.orderPromocodes;
                    if (promoItemList != null) {
                        for (int i = 0; i < promoItemList.size(); i++) {
                            if (promoItemList.get(i) != null && !TextUtils.isEmpty(promoItemList.get(i).code)) {
                                applicablePromoList.add(promoItemList.get(i).code);
                            }
                        }
                    }
                }
                // Product attributes missing from the tracking map are reported as "none".
                String taste = (attributes.get("taste") != null) ? attributes.get("taste").toString() : "none";
                String hbt = (attributes.get("hbt") != null) ? attributes.get("hbt").toString() : "none";
                String merchendising = (attributes.get("merch_type") != null) ? attributes.get("merch_type").toString() : "none";
                String vCountry = (attributes.get("v_country") != null) ? attributes.get("v_country").toString() : "none";

                String userType = AppRecordData.getUserType();

                String style = (attributes.get("style") != null) ? attributes.get("style").toString() : "none";

                String season = (attributes.get("season") != null) ? attributes.get("season").toString() : "none";
                String pattern = (attributes.get("pattern") != null) ? attributes.get("pattern").toString() : "none";
                String character = (attributes.get("character") != null) ? attributes.get("character").toString() : "none";
                String weave = (attributes.get("weave") != null) ? attributes.get("weave").toString() : "none";

                // fromAge and toAge go through Integer.parseInt, so they must hold decimal integer
                // strings.
                AnalyticsHelper.getInstance().trackProductAddedToWishlist("Cart", reviewCartItem.productId, reviewCartItem.sku, reviewCartItem.price, reviewCartItem.regularPrice,
                        reviewCartItem.discount, reviewCartItem.quantity, reviewCartItem.subTotal, null,
                        reviewCartItem.deliveryDays, reviewCartItem.productName, reviewCartItem.category,
                        reviewCartItem.subcategory, reviewCartItem.productType, reviewCartItem.brandName,
                        reviewCartItem.gender, Integer.parseInt(reviewCartItem.fromAge), Integer.parseInt(reviewCartItem.toAge), reviewCartItem.isPresale,
                        reviewCartItem.onSale, reviewCartItem.color, reviewCartItem.size, null, taste, hbt, merchendising, vCountry, promoCodeCount, applicablePromoList, userType, 0, true, "Move to wishlist",
                        reviewCartItem.imgSrc, style, season, pattern, character, weave, reviewCartItem.subProductType, false, "");

            }
            // The callback is passed on, so React is answered by handleCartLoaded after the reload
            // instead of here.
            cartFragment.fetchCart(eventBridgeCallback, wishListResponse.message, false, false, "Cart reload", "Delete cart");
        } else {

            cartFragment.setBottomNavEnabled(true);
            cartFragment.refreshHomeTab();
            ((MSREventBridgeReceiverCallback) eventBridgeCallback).onSuccess(null);
        }
    }

    /**
     * Clears the removed-item pair so a later fetch does not resend it.
     */
    public static void resetRemovedItemState(ShoppingCartFragment cartFragment) {
        cartFragment.refreshCartForRemovedItem = false;
        cartFragment.removedItemCount = 0;
    }

    /**
     * Opens the review screen with the order response as JSON and any saved-card map. It starts
     * from the host activity with request code 3001, which onActivityResult handles by finishing
     * buy-now and reading "saveCardMap", "reloadCart" and "showDialogData". Nothing opens if the
     * fragment is detached.
     */
    public static void openReviewGuestCheckout(ShoppingCartFragment cartFragment, GCBuyNowResponse gcBuyNowResponse) {
        Bundle userData = new Bundle();
        userData.putSerializable("response", JsonHelper.getInstance().getGson().toJson(gcBuyNowResponse));
        userData.putString("saveCardMap", cartFragment.saveCardMapString);
        if (cartFragment.getActivity() != null) {
            FragmentActivity activity = cartFragment.getActivity();
            Intent intent = new Intent(activity, ReviewGuestCheckoutActivity.class);
            intent.putExtra("FROM_SCREEN", (String) null);
            intent.putExtra("FROM_LOCATION", fromLocation);
            intent.putExtra("IS_POPUP_WINDOW", false);
            intent.putExtra("isFromBuyNow", cartFragment.isFromBuyNow);
            intent.putExtra("userData", userData);
            activity.startActivityForResult(intent, 3001);
        }
    }

    /**
     * Chooses the checkout path. Method "HS" goes straight to placeGcOrder and then the review
     * screen. Otherwise it builds event data: the analytics JSON gets event "checkout_started" and
     * the checkout properties, but only if it already holds a non-null "event" key. With an
     * address on file it opens the payment sheet through placeGcOrder; without one it requests the
     * shop flow, and only while attached. shoppingBagResponse and its checkoutMethod must be
     * non-null.
     */
    public final void startCheckout(int totalCartAmount, EventBridgeCallback eventBridgeCallback) {
        this.totalCartAmount = totalCartAmount;
        if (shoppingBagResponse.checkoutMethod.equalsIgnoreCase("HS")) {
            placeGcOrder(eventBridgeCallback, true, null);
        } else {
            HashMap<String, Object> map = new HashMap<>();
            try {
                Map<String, Object> analyticsJsonMap = AnalyticsProvider.Companion.getInstance(HsApplication.getInstance().getApplicationContext()).getAnalyticsAsJson();
                // The cast needs getCheckoutParams to return a HashMap. Any exception in this
                // block is caught below, leaving the map without "eventData".
                HashMap<String, Object> commonProperties = (HashMap<String, Object>) AnalyticsHelper.getInstance().getCheckoutParams();
                commonProperties.put("flow", "regular");
                commonProperties.put("timestamp", Utils.toISO8601String(new Date()));
                if (isFromBuyNow) {
                    commonProperties.put("source", "buynow");
                }
                if (analyticsJsonMap.containsKey("event") && analyticsJsonMap.get("event") != null) {
                    analyticsJsonMap.put("event", "checkout_started");
                    analyticsJsonMap.put("properties", commonProperties);
                }
                map.put("eventData", analyticsJsonMap);
            } catch (Exception e) {
                AppLogger.logException(e);
            }

            if (shoppingBagResponse.hasAddress) {
                placeGcOrder(eventBridgeCallback, false, map);
            } else if (isAdded()) {
                CheckoutApiFactory.getInstance().getShopFloResponse(map,
                        new ShopFloResponseCallback(this, map, eventBridgeCallback));
            }
        }
    }

    /**
     * Hides the host's loader; paired with updateHomeState and used only when the host is
     * HomePageActivity.
     */
    public void refreshHomeTab() {
        if (getActivity() != null && getActivity() instanceof HomePageActivity) {
            ((HomePageActivity) getActivity()).hideLoader();
        }
    }

    /**
     * Reports a promo result. It finds the promo whose code matches promoCode case-insensitively
     * in the offers list and takes its discount, or 0.0 when there is no match or no list. It
     * returns without tracking when no cart totals are loaded. handleCartLoaded passes null as
     * appliedPromoCode and the offers list's coupon code as paymentMethod.
     */
    public final void trackPromoApplied(String appliedPromoCode, String promoCode, String paymentMethod, boolean promoApplied) {
        if (shoppingBagResponse == null || shoppingBagResponse.orderDetails == null) {
            return;
        }
        PromoDetails selectedPromoItem = null;
        if (!TextUtils.isEmpty(promoCode) && promosListResponse != null && promosListResponse.getPromos() != null
                && promosListResponse.getPromos().size() > 0) {
            for (int position = 0; position < promosListResponse.getPromos().size(); position++) {
                if (promosListResponse.getPromos().get(position) != null
                        && !TextUtils.isEmpty(promosListResponse.getPromos().get(position).getCode())
                        && promosListResponse.getPromos().get(position).getCode().equalsIgnoreCase(promoCode)) {
                    selectedPromoItem = promosListResponse.getPromos().get(position);
                    break;
                }
            }
        }
        double discount = selectedPromoItem != null ? selectedPromoItem.getDiscount() : 0.0;
        AnalyticsHelper.getInstance().trackPromoCodeResult(promoApplied, promoCode, shoppingBagResponse.orderDetails.productAmount, shoppingBagResponse.orderDetails.totalAmount,
                fromShipping, discount, appliedPromoCode,
                shoppingBagResponse.promotionData != null ? shoppingBagResponse.promotionData.orderPromocodes : null,
                shoppingBagResponse.promotionData != null && shoppingBagResponse.promotionData.orderPromocodes != null
                        ? shoppingBagResponse.promotionData.orderPromocodes.size() : 0, shoppingBagResponse.orderDetails.discount, fromNetAmount, paymentMethod);
    }

    /**
     * Returns the image of the first cart item whose id differs from cartItemId, or null when
     * there is none. For example, a one-item cart asked about that item's id returns null.
     */
    public final String getOtherItemImage(int cartItemId) {
        if (shoppingBagResponse != null && shoppingBagResponse.cartItems != null && shoppingBagResponse.cartItems.size() > 0) {
            for (int k = 0; k < shoppingBagResponse.cartItems.size(); k++) {
                if (shoppingBagResponse.cartItems.get(k) != null && shoppingBagResponse.cartItems.get(k).shoppingCartItemId != cartItemId) {
                    return shoppingBagResponse.cartItems.get(k).imgSrc;
                }
            }
        }
        return null;
    }

    /**
     * Places the order. "dismiss" is sent only while dismissDialogBox is set, and every callback
     * path clears that flag first. Possible outcomes: an error with a null resolve; a removed-item
     * reload; the payment sheet or review screen on success; the server dialog returned to React;
     * or a plain error.
     */
    public final void placeGcOrder(EventBridgeCallback eventBridgeCallback, boolean openReview, Map<String, Object> eventData) {
        HashMap<String, Object> params = new HashMap<>();
        if (dismissDialogBox) {
            params.put("dismiss", true);
        }
        CheckoutApiFactory.getInstance().gcOrderNow(params, new HSRetrofitCallback<GCBuyNowResponse>() {
            @Override
            public void onFailure(Throwable throwable) {
                setDismissDialogBox(ShoppingCartFragment.this, false);
                displayFailureMessage(getActivity(), null);
                AnalyticsHelper.getInstance().trackCheckoutResult(null, false, false);
                resolveCallback(eventBridgeCallback, null);
            }

            @Override
            public void onResponse(Response<GCBuyNowResponse> response) {
                setDismissDialogBox(ShoppingCartFragment.this, false);
                if (response == null || !response.isSuccessful()) {
                    AnalyticsHelper.getInstance().trackCheckoutResult(null, false, false);
                    displayFailureMessage(getActivity(), response);
                    resolveCallback(eventBridgeCallback, null);
                } else {
                    GCBuyNowResponse gcBuyNowResponse = response.body();
                    if (gcBuyNowResponse == null) {
                        displayFailureMessage(getActivity(), response);
                        resolveCallback(eventBridgeCallback, null);
                    } else if (gcBuyNowResponse.refreshCartForRemovedItem) {
                        resolveCallback(eventBridgeCallback, null);
                        setRefreshCartForRemovedItem(ShoppingCartFragment.this, true);
                        setRemovedItemCount(ShoppingCartFragment.this, gcBuyNowResponse.removedItemCount);
                        fetchCart(null, "", true, false, "Cart reload", "Refresh cart for RemoveItem");
                        AnalyticsHelper.getInstance().trackCheckoutResult(gcBuyNowResponse.message, false, false);
                    } else if (Util.isSuccessStatus(gcBuyNowResponse.action)) {
                        try {
                            // Payment-sheet path: the sheet is launched first and React is
                            // released 500 ms later on this thread's looper. The review path
                            // resolves React with the order JSON before opening the review screen.
                            if (!openReview) {
                                PaymentSheetLauncher.launch(ShoppingCartFragment.this, getChildFragmentManager(), isBuyNowFlow(ShoppingCartFragment.this), eventData, new Gson().toJson(gcBuyNowResponse));
                                Handler handler = new Handler();
                                handler.postDelayed(() -> resolveCallback(eventBridgeCallback, null), 500L);
                            } else {
                                resolveCallback(eventBridgeCallback, toWritableMap(JsonHelper.getInstance().getGson().toJson(gcBuyNowResponse)));
                                openReviewGuestCheckout(ShoppingCartFragment.this, gcBuyNowResponse);
                            }
                        } catch (Exception e) {
                            AppLogger.logException(e);
                            resolveCallback(eventBridgeCallback, null);
                            displayFailureMessage(getActivity(), null);
                        }
                    } else if (gcBuyNowResponse.dialog != null) {
                        try {
                            resolveCallback(eventBridgeCallback, toWritableMap(JsonHelper.getInstance().getGson().toJson(gcBuyNowResponse)));
                        } catch (Exception e) {
                            AppLogger.logException(e);
                        }
                    } else {
                        AnalyticsHelper.getInstance().trackCheckoutResult(gcBuyNowResponse.message, false, false);
                        displayFailureMessage(getActivity(), response);
                        resolveCallback(eventBridgeCallback, null);
                    }
                }
            }
        });
    }

    /**
     * Full reload with the loader shown, labelled for analytics as coming from the cart tab.
     */
    public void reloadCart() {
        fetchCart(null, "", true, false, "Cart reload", "Cart tab");
    }

    /**
     * Linear search by shoppingCartItemId; returns null when no cart is loaded or the id is
     * absent.
     */
    public final ReviewCartItem findCartItem(int cartItemId) {
        if (shoppingBagResponse != null && shoppingBagResponse.cartItems != null && shoppingBagResponse.cartItems.size() > 0) {
            for (int j = 0; j < shoppingBagResponse.cartItems.size(); j++) {
                if (shoppingBagResponse.cartItems.get(j) != null && shoppingBagResponse.cartItems.get(j).shoppingCartItemId == cartItemId) {
                    return shoppingBagResponse.cartItems.get(j);
                }
            }
        }
        return null;
    }

    /**
     * Builds a comma separated list of the cart items' SKUs or product ids.
     */
    public final StringBuilder buildItemIdList(boolean useSku) {
        // Commas go only between entries, because one is added only when the incremented index is
        // not yet the size. For example, SKUs A and B give "A,B", and product ids 12 and 34 give
        // "12,34". cartItems and each item must be non-null.
        StringBuilder itemIds = new StringBuilder();
        int size = shoppingBagResponse.cartItems.size();
        int i = 0;
        while (i < size) {
            ReviewCartItem item = shoppingBagResponse.cartItems.get(i);
            itemIds.append(useSku ? (Object) item.sku : (Object) Integer.valueOf(item.productId));
            if (++i != size) {
                itemIds.append(",");
            }
        }
        return itemIds;
    }

    /**
     * The string must be a JSON object; arrays or invalid text make the JSONObject constructor
     * throw.
     */
    public final WritableMap toWritableMap(String string) throws Exception {
        JSONObject jsonObject = new JSONObject(string);

        return JsonToMapConverter.getInstance().convert(jsonObject);
    }

    /**
     * Sends a map result back to React. A null callback is ignored, and any non-null callback must
     * be an MSREventBridgeReceiverCallback for the cast to work.
     */
    public final void resolveCallback(EventBridgeCallback eventBridgeCallback, WritableMap reactMap) {
        if (eventBridgeCallback != null) {
            ((MSREventBridgeReceiverCallback) eventBridgeCallback).onSuccess(reactMap);
        }
    }

    /**
     * Requests the cart and routes the result to handleCartLoaded. While isMergeFromOutside is
     * set, the merge replaces this fetch entirely: these arguments are dropped and mergeCart
     * fetches afterwards with its own labels and no callback. Both callbacks clear the one-shot
     * state first, so a failed request does not resend it.
     */
    public final void fetchCart(EventBridgeCallback callback, final String message, boolean shouldUpdateHome, boolean isMergeCall, String viewState, String location) {
        if (isMergeFromOutside) {
            mergeCart();
        } else {
            if (shouldUpdateHome) {
                updateHomeState();
            }
            cartViewState = viewState;
            fromLocation = location;
            HashMap<String, Object> params = new HashMap<>();
            // The removed-item parameters are sent only when a count above zero is pending; a flag
            // with a count of 0 sends nothing.
            if (refreshCartForRemovedItem && removedItemCount > 0) {
                params.put("refreshCartForRemovedItem", true);
                params.put("removedItemCount", removedItemCount);
            }
            params.put("isMergeCall", isMergeCall);
            // Either a "dismiss" deeplink or a dismissed dialog asks the server to suppress its
            // dialog on this load.
            params.put("dismiss", isCartDismissable || dismissDialogBox);
            params.put("instantCheckout", isFromBuyNow);
            ShoppingCartApiFactory.getInstance().getShoppingCart(params, new HSRetrofitCallback<ShoppingBagResponse>() {
                @Override
                public void onFailure(Throwable throwable) {
                    resetRemovedItemState(ShoppingCartFragment.this);
                    setDismissDialogBox(ShoppingCartFragment.this, false);
                    isCartDismissable = false;
                    refreshHomeTab();
                    sendCartError(ShoppingCartFragment.this, callback);
                    displayFailureMessage(getActivity(), null);
                }

                @Override
                public void onResponse(Response<ShoppingBagResponse> response) {
                    resetRemovedItemState(ShoppingCartFragment.this);
                    refreshHomeTab();
                    setDismissDialogBox(ShoppingCartFragment.this, false);
                    isCartDismissable = false;
                    // The loader event goes out before the response is inspected, so React hides
                    // it on both success and error.
                    emitEvent(ShoppingCartFragment.this, "hideLoader", null);
                    if (response != null && response.isSuccessful() && response.body() != null) {
                        // Flags React reads from the payload are set on the stored object before
                        // handleCartLoaded serializes it.
                        setShoppingBagResponse(ShoppingCartFragment.this, response.body());
                        getShoppingBagResponse(ShoppingCartFragment.this).isNewGC = true;
                        getShoppingBagResponse(ShoppingCartFragment.this).isOldPromoFlow = ABTestManager.getInstance().isOldPromoFlow();
                        getShoppingBagResponse(ShoppingCartFragment.this).showWishlistFlow = true;
                        handleCartLoaded(ShoppingCartFragment.this, callback, message);
                        // Cart-view analytics are sent only when Util's shared copy has order
                        // details.
                        if (Util.getShoppingBagCopy() != null && Util.getShoppingBagCopy().orderDetails != null) {
                            trackCartView(ShoppingCartFragment.this);
                        }
                        // In buy-now mode each successful load moves straight on to checkout.
                        if (isBuyNowFlow(ShoppingCartFragment.this)) {
                            proceedToCheckout();
                        }
                    } else {
                        // HTTP error or empty body: unlock navigation, send React the CART_ERROR
                        // state and show the failure.
                        setBottomNavEnabled(true);
                        sendCartError(ShoppingCartFragment.this, callback);
                        displayFailureMessage(getActivity(), response);
                        refreshHomeTab();
                    }
                }
            });
        }
    }

    /**
     * Uses the pincode from Util's shared copy, or "standard" when no pincode is set.
     */
    public final void trackPincodeCheck() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("from_screen", "Cart");
        if (Util.getShoppingBagCopy() != null && Util.getShoppingBagCopy().deliveryPincode != null && !TextUtils.isEmpty(
                Util.getShoppingBagCopy().deliveryPincode.pincode)) {
            map.put("from_pincode", Util.getShoppingBagCopy().deliveryPincode.pincode);
        } else {
            map.put("from_pincode", "standard");
        }
        AnalyticsHelper.getInstance().trackEvent("pincode_check_clicked", map, false, true);
    }

    @Override
    public void onEvent(String event, ReadableMap info) {
        if (!TextUtils.isEmpty(event)) {
            if (event.equalsIgnoreCase("loadCart")) {
                // Keeps the existing fromLocation label because this event supplies none.
                fetchCart(null, "", true, false, "Cart load", fromLocation);
            } else if (event.equalsIgnoreCase("seeSuggestion")) {
                OrderAttributionHelper.getInstance().addAttributionData(null, "see_suggestions", 0, null, null, null, null);
                ClickTracker.getInstance().trackClick("cart_filler_reco");
                if (info.hasKey("action")) {
                    openDeeplinkUrl(info.getString("action"), "");
                }
            } else if (event.equalsIgnoreCase("messageDeeplink")) {
                ClickTracker.getInstance().trackClick("Message bar");
                if (info.hasKey("deeplink")) {
                    openDeeplinkUrl(info.getString("deeplink"), "");
                }
            } else if (event.equalsIgnoreCase("emptyCartAction")) {
                if (getActivity() != null && getActivity() instanceof BottombarNavigationActivity) {
                    ((BottombarNavigationActivity) getActivity()).switchTab(0, false, false);
                }
            } else if (event.equalsIgnoreCase("productTapped")) {
                if (info.hasKey("productId") && info.hasKey("brandName")) {
                    // The brand name goes in as the deeplink type, and the product id is appended
                    // to the product deeplink.
                    openDeeplinkUrl("kidstore://product?id=" + info.getInt("productId"), info.getString("brandName"));
                }
            } else if (event.equalsIgnoreCase("productUpdateClicked")) {
                // These keys are read without hasKey, so React must send every one of them.
                String sku = info.getString("sku");
                int quantity = info.getInt("quantity");
                int productId = info.getInt("productId");
                String brand = info.getString("brand");
                double price = info.getDouble("price");
                ReadableArray quantityStatusArray = info.getArray("quantityStatus");
                ReadableArray priceStatusArray = info.getArray("priceStatus");
                String fromLocation = info.getString("fromLocation");
                HashMap<String, Object> map = new HashMap<>();
                if (!TextUtils.isEmpty("Cart")) {
                    map.put("from_screen", "Cart");
                }
                if (!TextUtils.isEmpty(sku)) {
                    map.put("sku", sku);
                }
                map.put("quantity", quantity);
                map.put("product_id", productId);
                if (!TextUtils.isEmpty(brand)) {
                    map.put("brand", brand);
                }
                map.put("price", price);
                if (quantityStatusArray != null && quantityStatusArray.size() > 0) {
                    map.put("quantity_status", quantityStatusArray.toArrayList());
                }
                if (priceStatusArray != null && priceStatusArray.size() > 0) {
                    map.put("price_status", priceStatusArray.toArrayList());
                }
                if (!TextUtils.isEmpty(fromLocation)) {
                    map.put("from_location", fromLocation);
                }
                AnalyticsHelper.getInstance().trackEvent("product_update_clicked", map, false, true);
            } else if (event.equalsIgnoreCase("loadUpdatedCart")) {
                // Emits the staged cart once and then nulls it, so a second "loadUpdatedCart" with
                // nothing staged fetches a fresh cart.
                setBottomNavEnabled(true);
                if (updatedShoppingJSONResponse != null) {
                    try {
                        WritableMap writableMap = JsonToMapConverter.getInstance().convert(updatedShoppingJSONResponse);
                        MSREventBridgeModule.emitEventForActivity(getActivity(), binding.reactRootView, this, "loadData", writableMap);
                        updatedShoppingJSONResponse = null;
                    } catch (JSONException e) {
                        AppLogger.logException(e);
                    }
                } else {
                    fetchCart(null, "", true, false, "Cart reload", "Update cart");
                }
            } else if (event.equalsIgnoreCase("sizeRecommendationTapped")) {
                String deeplink = "";
                String higherSizeSku = "";
                String sku = "";
                if (info.hasKey("deeplink")) {
                    deeplink = info.getString("deeplink");
                }
                if (info.hasKey("higherSizeSku")) {
                    higherSizeSku = info.getString("higherSizeSku");
                }
                if (info.hasKey("sku")) {
                    sku = info.getString("sku");
                }
                // With both SKUs present the size is swapped on the server through
                // HigherSkuCallback; otherwise the deeplink opens, even an empty one.
                if (!TextUtils.isEmpty(higherSizeSku) && !TextUtils.isEmpty(sku)) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("higherSizeSku", higherSizeSku);
                    params.put("sku", sku);
                    ShoppingCartApiFactory.getInstance().updateHigherSku(params,
                            new HigherSkuCallback(this));
                } else {
                    openDeeplinkUrl(deeplink, "");
                }
            } else if (event.equalsIgnoreCase("cartLoaded")) {
                boolean hitRecommendationApi = true;
                refreshHomeTab();
                // The stored address id must parse as an integer; it is sent only when it is
                // positive.
                if (!TextUtils.isEmpty(SelectedAddressUtil.getInstance().getSelectedAddressId())
                        && Integer.parseInt(SelectedAddressUtil.getInstance().getSelectedAddressId()) > 0) {
                    CustomerInfoApiFactory.getInstance().selectGCAddress(SelectedAddressUtil.getInstance().getSelectedAddressId(), new SelectGCAddressCallback(this));
                }
                ABTestStore abTestStore = AppRecordData.getABTestStore();
                // hitRecommendationApi starts true and turns false only when the experiment map is
                // non-empty, lacks the baseline key and contains the recovisibility key. The
                // section request below runs only in that case. For example, a map holding just
                // the recovisibility key triggers the request, while a map with the baseline key,
                // or no map, does not.
                if (abTestStore != null && abTestStore.getExperimentMap() != null && abTestStore.getExperimentMap().size() > 0) {
                    Map<String, ABTestValue> experiment = abTestStore.getExperimentMap();
                    if (experiment != null && experiment.size() > 0
                            && !experiment.containsKey("cartrecommendationvisibility_baseline")) {
                        hitRecommendationApi = !experiment.containsKey("cartrecommendationvisibility_recovisibility");
                    }
                }
                if (!hitRecommendationApi) {
                    if (shoppingBagResponse != null && shoppingBagResponse.cartItems != null && !shoppingBagResponse.cartItems.isEmpty()) {
                        StringBuilder itemIds = buildItemIdList(false);
                        RecommendationApiFactory.getInstance().getRecommendationSectionResponse(mScreenName,
                                itemIds.toString(), new RecommendationSectionCallback(this));
                    }
                }
                boolean isCancelledFromPayPal;
                // The PayPal-cancel flag is read under the AppRecordData class lock, then cleared
                // once the checkout restart has been emitted.
                synchronized (AppRecordData.class) {
                    isCancelledFromPayPal = AppRecordData.getPreferences().getBoolean("cancelFromPayPal", false);
                }
                if (isCancelledFromPayPal) {
                    try {
                        MSREventBridgeModule.emitEventForActivity(getActivity(), binding.reactRootView, this, "startCheckoutWithoutUserClick", null);
                    } catch (Exception e) {
                        AppLogger.logException(e);
                    }
                    AppRecordData.setCancelFromPayPal(false);
                }
            } else if (event.equalsIgnoreCase("reviewCart")) {
                // Setting the flag before fetching makes this request carry dismiss=true; the
                // fetch callback resets it.
                dismissDialogBox = true;
                fetchCart(null, "", true, false, "Cart reload", "Review cart");
            } else if (event.equalsIgnoreCase("dialogCancelled")) {
                dismissDialogBox = true;
                fetchCart(null, "", true, false, "Cart reload", "Dialog action");
            } else if (event.equalsIgnoreCase("knowMoreProtect")) {
                ProtectInfoLauncher.getInstance().show(getContext());
            } else if (event.equalsIgnoreCase("checkPincode")) {
                try {
                    trackPincodeCheck();
                    // Opens a fresh pincode sheet. It preselects the product of the first item in
                    // Util's shared copy and any current pincode, so that copy must hold at least
                    // one item. Exceptions are logged.
                    if (shoppingBagResponse != null) {
                        if (enterPinCodeFragment != null) {
                            enterPinCodeFragment = null;
                        }
                        enterPinCodeFragment = new EnterPinCodeFragment();
                        enterPinCodeFragment.setDeliveryPinCodeResponseListener(this);
                        enterPinCodeFragment.setFromCart(true);
                        if (Util.getShoppingBagCopy() != null && Util.getShoppingBagCopy().cartItems.get(0).productId > 0) {
                            enterPinCodeFragment.setProductId(Util.getShoppingBagCopy().cartItems.get(0).productId);
                        }
                        if (Util.getShoppingBagCopy().deliveryPincode != null && !TextUtils.isEmpty(Util.getShoppingBagCopy().deliveryPincode.pincode)) {
                            enterPinCodeFragment.setFromPincode(Util.getShoppingBagCopy().deliveryPincode.pincode);
                        }
                        String title = getString(R.string.deliver_to);
                        enterPinCodeFragment.setTitle(title);

                        if (getActivity() != null && getActivity().getSupportFragmentManager() != null) {
                            enterPinCodeFragment.show(getActivity().getSupportFragmentManager(), "bottom sheet");
                        }
                    }
                } catch (Exception e) {
                    AppLogger.logException(e);
                }
            } else if (event.equalsIgnoreCase("shippingInfoViewed")) {
                HashMap<String, Object> hashMap = new HashMap<>();
                if (info.hasKey("from_location") && !TextUtils.isEmpty(info.getString("from_location"))) {
                    hashMap.put("from_location", info.getString("from_location"));
                }
                if (info.hasKey("from_screen") && !TextUtils.isEmpty(info.getString("from_screen"))) {
                    hashMap.put("from_screen", info.getString("from_screen"));
                }
                // Sent only when at least one of the two keys held text.
                if (hashMap.size() > 0) {
                    AnalyticsHelper.getInstance().trackEvent("shipping_info_viewed", hashMap, false, true);
                }

            } else if (event.equalsIgnoreCase("openOffersPage")) {
                // With the feature flag on, PromosActivity opens and its result comes back as
                // request 20577. Otherwise a web offers page opens with request 9864, and the
                // current totals are appended as query parameters when order details exist.
                if (FeatureFlagManager.getInstance().isEnabled("coupon_new_flow")) {
                    Intent intent = PromosActivity.intentBuilder.createIntent(requireActivity(),
                            totalCartAmount, fromShipping, fromNetAmount, shoppingBagResponse,
                            "cart", null);
                    getActivity().startActivityForResult(intent, 20577);
                } else {
                    ComponentActivity activity = getActivity();
                    if (activity != null) {
                        String appliedOffersParams = "";
                        if (shoppingBagResponse != null && shoppingBagResponse.orderDetails != null) {
                            OrderDetails orderDetails = shoppingBagResponse.orderDetails;
                            appliedOffersParams = "&totalItemPrice=" + orderDetails.productAmount +
                                    "&itemDiscount=" + orderDetails.discount +
                                    "&shipping=" + orderDetails.shipping +
                                    "&totalAmount=" + orderDetails.totalAmount +
                                    "&netAmount=" + orderDetails.payAmount;
                        }
                        getActivity();
                        String baseUrl = Util.baseUrl;
                        Intent intent = WebAppActivity.createIntent(activity, "https://www.kidstore.example/" + "v2/offers" + "?fromScreen=" + getResources().getString(R.string.cart) + (!TextUtils.isEmpty(appliedOffersParams) ? appliedOffersParams : ""), getString(R.string.cart), "Enter promo field",
                                true, true, true, false, false, false, null, false, null);
                        // Snapshot the quantity so onResume can tell whether the offers page
                        // changed the cart.
                        markNavigatedOutOfCart();
                        activity.startActivityForResult(intent, 9864);
                    }
                }
            } else if (event.equalsIgnoreCase("openWishlistPage")) {
                openWishlist(getContext(), "Cart", "Wishlist icon");
            } else if (event.equalsIgnoreCase("showSnackBar") && info.hasKey("snackBarData")) {
                if (FromScreenChecker.isNotEmpty(info.getString("snackBarData"))) {
                    showSnackBar(info.getString("snackBarData"));
                }
            }
        }
    }

    /**
     * Shows the loader and merges the temporary cart into the user's cart. Both callbacks clear
     * isMergeFromOutside before fetching; otherwise fetchCart would call mergeCart again. The
     * fetch reports isMergeCall true only when the merge returned a success action.
     */
    public final void mergeCart() {
        updateHomeState();
        ShoppingCartApiFactory.getInstance().mergeUserShoppingCart(new HSRetrofitCallback<ActionResponse>() {
            @Override
            public void onFailure(Throwable throwable) {
                refreshHomeTab();
                setMergeFromOutside(ShoppingCartFragment.this, false);
                fetchCart(null, null, true, false, "Cart reload", "Merge cart");
            }

            @Override
            public void onResponse(Response<ActionResponse> response) {
                refreshHomeTab();
                boolean merged = false;
                if (response != null && response.isSuccessful()) {
                    ActionResponse body = response.body();
                    merged = (body != null) && Util.isSuccessStatus(body.action);
                }
                setMergeFromOutside(ShoppingCartFragment.this, false);
                fetchCart(null, null, true, merged, "Cart reload", "Merge cart");
            }
        });
    }

    /**
     * Closes the host activity after checkout, but only in buy-now mode and only if it is not
     * already finishing.
     */
    public void finishBuyNowFlow() {
        if (isFromBuyNow) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                getActivity().finish();
            }
        }
    }

    /**
     * Public entry that ignores null and opens everything else with an empty type.
     */
    public void openDeeplink(String deeplink) {
        if (deeplink == null) {
            return;
        }
        openDeeplinkUrl(deeplink, "");
    }

    /**
     * Reloads on a successful pincode change, then shows any popup message through React's snack
     * bar. data must be non-null.
     */
    public void onPincodeSelected(ActionResponse data, String pincode) {
        if (Util.isSuccessStatus(data.action)) {
            fetchCart(null, "", true, false, "Cart reload", "Pincode selection");
        }
        if (!TextUtils.isEmpty(data.popUpMessage)) {
            try {
                HashMap<String, Object> jsonObject = new HashMap<>();
                jsonObject.put("snackBarText", data.popUpMessage);
                WritableMap writableMap = toWritableMap(JsonHelper.getInstance().getGson().toJson(jsonObject));
                MSREventBridgeModule.emitEventForActivity(getActivity(), binding.reactRootView, this, "showSnackBar", writableMap);
            } catch (Exception e) {
                AppLogger.logException(e);
            }
        }
    }

    /**
     * Opens a deeplink from the cart. The literal "dismiss" opens nothing and only makes the next
     * fetch send dismiss=true. A host equal to the merge deeplink string triggers a merge. Any
     * other host opens the matching screen for a result, and a link without a host does nothing.
     */
    public final void openDeeplinkUrl(String deeplink, String type) {
        if (!TextUtils.isEmpty(deeplink) && deeplink.equalsIgnoreCase("dismiss")) {
            isCartDismissable = true;
            return;
        }
        Uri uri = Uri.parse(deeplink);
        String host = uri.getHost();
        if (!TextUtils.isEmpty(host)) {
            if (host.equalsIgnoreCase(getString(R.string.deeplinkCartMerge))) {
                mergeCart();
            } else {
                markNavigatedOutOfCart();
                ComponentActivity activity = getActivity();
                Context context = getContext();
                if (activity != null && context != null) {
                    // Request code 2054 comes back to onActivityResult as a cart reload.
                    int requestCode = 2054;
                    Intent intent = TileAction.buildDeepLinkIntent(activity, deeplink, type, null,
                            "Custom boutique_null", false, "Cart",
                            context.getString(R.string.from_custom_tile));
                    if (intent != null) {
                        if (intent.getClass().getName().contains("VerifyMobileActivity")) {
                            requestCode = 2029;
                        }
                        activity.startActivityForResult(intent, requestCode);
                    }
                }
            }
        }
    }

    /**
     * String form of resolveCallback; same null handling and cast requirement.
     */
    public final void resolveCallbackString(EventBridgeCallback eventBridgeCallback, String message) {
        if (eventBridgeCallback != null) {
            ((MSREventBridgeReceiverCallback) eventBridgeCallback).onSuccess(message);
        }
    }

    /**
     * Reloads the cart after navigating back to it.
     */
    public void reloadCartOnBack() {
        // Unlike reloadCart, this does not show the home loader, and it labels the load "Cart
        // back".
        fetchCart(null, "", false, false, "Cart back", "server_redirect");
    }

    /**
     * Emits "proceedToCheckoutClicked" with checkoutClicked true; React then starts checkout,
     * which comes back as the "checkClicked" action.
     */
    public final void proceedToCheckout() {
        try {
            JSONObject data = new JSONObject();
            data.put("checkoutClicked", true);
            WritableMap writableMap = JsonToMapConverter.getInstance().convert(data);
            MSREventBridgeModule.emitEventForActivity(getActivity(), binding.reactRootView, this, "proceedToCheckoutClicked", writableMap);
        } catch (Exception e) {
            AppLogger.logException(e);
        }
    }

    /**
     * Navigation is disabled while cart updates and wishlist moves are in flight, and re-enabled
     * on their failure paths or when a load finishes with an error or an empty cart.
     */
    public final void setBottomNavEnabled(boolean enabled) {
        if (getActivity() instanceof BottombarNavigationActivity && ((BottombarNavigationActivity) getActivity()).bottomNavigation != null) {
            ((BottombarNavigationActivity) getActivity()).bottomNavigation.setEnabled(enabled);
        }
    }

    /**
     * Marks that navigation left the cart and snapshots the cart quantity for the comparison in
     * onResume.
     */
    public final void markNavigatedOutOfCart() {
        hasNavigatedOutOfCart = true;
        currentCartItemsQuantity = CartQuantityManager.getCartQuantity();
    }

    @Override
    public ReactInstanceManager getReactInstanceManager() {
        return ReactHostManager.getInstance().getReactInstanceManager();
    }

    /**
     * Shown only while the host is resumed and this fragment is visible; otherwise the message is
     * dropped.
     */
    public final void showSnackBar(String message) {
        if (getActivity() != null && !TextUtils.isEmpty(message)
                && getActivity().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED) && isVisible()) {
            ToastHelper.show(getActivity().getApplicationContext(), message, 1);
        }
    }

    /**
     * Shows a server dialog only when one of its actions points to the proceed-to-checkout host.
     * The left action is checked first, and the right one only when the left has no host. Both
     * buttons call proceedToCheckout. dialogData must be non-null, and the left-host check needs
     * an attached activity.
     */
    public final void showCartDialog(DialogDataItem dialogData) {
        boolean showCheckoutDialog = false;
        String leftCTA = "";
        String rightCTA = "";
        boolean rightAction = false;
        Uri uriLeft = Uri.parse(dialogData.leftAction != null && dialogData.leftAction.action != null ? dialogData.leftAction.action : "");
        Uri uriRight = Uri.parse(dialogData.rightAction != null && dialogData.rightAction.action != null ? dialogData.rightAction.action : "");
        if (uriLeft.getHost() != null) {
            if (uriLeft.getHost().equals(getActivity().getString(R.string.proceedToCheckoutDeeplink))) {
                if (dialogData.leftAction != null && dialogData.leftAction.label != null && !TextUtils.isEmpty(dialogData.leftAction.label)) {
                    showCheckoutDialog = true;
                    leftCTA = dialogData.leftAction.label;
                }
            }
        } else {
            if (uriRight.getHost() != null && getActivity() != null && !getActivity().isFinishing()) {
                if (uriRight.getHost().equals(getActivity().getString(R.string.proceedToCheckoutDeeplink))) {
                    if (dialogData.rightAction != null && dialogData.rightAction.label != null && !TextUtils.isEmpty(dialogData.rightAction.label)) {
                        rightAction = true;
                        rightCTA = dialogData.rightAction.label;
                        leftCTA = "";
                    }
                }
            }
        }
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (showCheckoutDialog || rightAction) {
                if (getActivity().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED) && isVisible()) {
                    DialogUtil.showTwoButtonDialog(getActivity(), leftCTA, dialogData.description,
                            (dialog, which) -> proceedToCheckout(), leftCTA,
                            (dialog, which) -> proceedToCheckout(), rightCTA, false);
                }
            }
        }
    }

    /**
     * Shows the host's loader when the host is HomePageActivity; refreshHomeTab hides it again.
     */
    public void updateHomeState() {
        if (getActivity() != null && getActivity() instanceof HomePageActivity) {
            HomePageActivity homePageActivity = (HomePageActivity) getActivity();
            homePageActivity.showLoader();
        }
    }

    /**
     * Logged in, it records wishlist attribution, snapshots the cart quantity and opens the
     * wishlist. Logged out, it starts login with request 2062, whose result reopens this method.
     */
    public final void openWishlist(Context context, String source, String screen) {
        if (UserStatus.getInstance().getLoginStatus()) {
            OrderAttributionHelper.getInstance().addAttributionData(null, null, 0, "Wishlist",
                    "Wishlist", "Wishlist", null);
            markNavigatedOutOfCart();
            WishlistNavigator.INSTANCE.openWishlist(context, source, screen);
        } else {
            // Before login, the wishlist flow sets both flags. The cart reloads on return, and a
            // 2062 result opens the wishlist once logged in.
            hasNavigatedOutOfCart = true;
            hasSignedInForWishlist = true;
            Context ctx = getContext();
            FragmentActivity activity = getActivity();
            if (ctx != null && activity != null) {
                WishlistNavigator.INSTANCE.openLoginForWishlist(activity, "Cart",
                        "REDIRECT_GO_TO_WISHLIST", 2062);
            }
        }
    }

    /**
     * Logged in, it moves the SKU to the wishlist, adding product id and price when the item is in
     * the loaded cart. Logged out, it saves the callback and event data and starts login with
     * request 2061. onActivityResult then retries or resolves with null, and onResume resolves
     * with "SIGN_IN_ABORTED" if the user is still logged out.
     */
    public final void moveItemToWishlist(EventBridgeCallback eventBridgeCallback, ReadableMap info) {
        if (UserStatus.getInstance().getLoginStatus()) {
            int cartItemId = info.getInt("cartItemId");
            String sku = info.getString("sku");
            setBottomNavEnabled(false);
            ReviewCartItem reviewCartItem = findCartItem(cartItemId);
            HashMap<String, Object> params = new HashMap<>();
            if (reviewCartItem != null) {
                params.put("productId", reviewCartItem.productId);
                params.put("price", reviewCartItem.price);
            }
            params.put("sku", sku);
            WishListApiFactory.getInstance().moveToWishListFromCart(sku, params, new HSRetrofitCallback<WishListResponse>() {
                @Override
                public void onFailure(Throwable throwable) {
                    // Does nothing once the activity is gone or finishing, so no UI is touched
                    // after it closes.
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    setBottomNavEnabled(true);
                    refreshHomeTab();
                    ((MSREventBridgeReceiverCallback) eventBridgeCallback).onSuccess(null);
                    if (getActivity().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED) && isVisible()) {
                        ToastHelper.show(getContext(), getActivity().getString(R.string.wishlist_not_done), 2);
                    }
                }

                @Override
                public void onResponse(Response<WishListResponse> response) {
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    if (response == null || !response.isSuccessful()) {
                        setBottomNavEnabled(true);
                        refreshHomeTab();
                        ((MSREventBridgeReceiverCallback) eventBridgeCallback).onSuccess(null);
                        if (getActivity().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED) && isVisible()) {
                            ToastHelper.show(getContext(), getActivity().getString(R.string.wishlist_not_done), 2);
                        }
                    } else {
                        // Successful HTTP status; onWishlistMoved still checks the body's action
                        // before tracking.
                        onWishlistMoved(ShoppingCartFragment.this, response.body(), eventBridgeCallback, cartItemId);
                    }
                }
            });
        } else {
            if (getActivity() != null && !getActivity().isFinishing()) {
                shouldWishlistItem = true;
                msrEventBridgeReceiverCallback = eventBridgeCallback;
                mInfo = info;
                Intent intent = CustomerInfoActivity.newInstance(getContext(), "Cart",
                        "Wishlist button", "LOGIN_WITH_OTP", "REDIRECT_ADD_TO_WISHLIST",
                        true, null);
                getActivity().startActivityForResult(intent, 2061);
            }
        }
    }

    @Override
    public void onActionEvent(String eventName, ReadableMap data, EventBridgeCallback
            eventBridgeCallback) {
        if (!TextUtils.isEmpty(eventName)) {
            if (eventName.equalsIgnoreCase("updateCartItem")) {
                setBottomNavEnabled(false);
                int cartItemId = data.getInt("cartItemId");
                int newQuantity = data.getInt("newQuantity");
                String sku = data.getString("sku");
                ReadableArray priceStatus = data.getArray("priceStatus");
                ReadableArray quantityStatus = data.getArray("quantityStatus");
                HashMap<String, Object> params = new HashMap<>();
                params.put("quantity", newQuantity);
                params.put("sku", sku);

                ShoppingCartApiFactory.getInstance().updateCartItem(sku, params, new UpdateCartItemCallback(this, eventBridgeCallback, newQuantity, cartItemId, quantityStatus, priceStatus));
            } else if (eventName.equalsIgnoreCase("removeCartItem")) {
                int cartItemId = data.getInt("cartItemId");
                ReadableArray priceStatus = data.getArray("priceStatus");
                ReadableArray quantityStatus = data.getArray("quantityStatus");
                String sku = data.getString("sku");
                setBottomNavEnabled(false);
                ShoppingCartApiFactory.getInstance().removeCartItem(sku, new RemoveCartItemCallback(this, eventBridgeCallback, cartItemId, quantityStatus, priceStatus));
            } else if (eventName.equalsIgnoreCase("wishlistCartItem")) {
                moveItemToWishlist(eventBridgeCallback, data);
            } else if (eventName.equalsIgnoreCase("applyPromo")) {
                applyPromoCode(data.getString("promoCode"), eventBridgeCallback);
            } else if (eventName.equalsIgnoreCase("removePromo")) {
                String promoCode = data.getString("promoCode");
                updateHomeState();
                HashMap<String, Object> params = new HashMap<>();
                params.put("promoCode", promoCode);
                // Stored so the removal analytics in handleCartLoaded can name the code.
                removedPromoCode = promoCode;
                ShoppingCartApiFactory.getInstance().removePromoCode(params, new RemovePromoCallback(this, eventBridgeCallback, promoCode));
            } else if ("checkClicked".equalsIgnoreCase(eventName)) {
                // The current user type is saved as the checkout-flow user type before the
                // analytics map reads it back.
                String checkoutFlowUserType = AppRecordData.getUserType();
                synchronized (AppRecordData.class) {
                    AppRecordData.getEditor().putString("checkout_flow_user_type", checkoutFlowUserType);
                    AppRecordData.getEditor().apply();
                }
                if (shoppingBagResponse != null && shoppingBagResponse.cartItems != null && !shoppingBagResponse.cartItems.isEmpty()) {
                    // Sends comma-separated SKUs with the integer cart total to the cart tracker,
                    // only when items are loaded.
                    StringBuilder itemIds = buildItemIdList(true);
                    HsApplication.getInstance().cartTracker.trackCart(itemIds.toString(), totalCartAmount);
                }

                Map<String, Object> analyticsMap = AnalyticsHelper.getInstance().getCheckoutParams();
                analyticsMap.put("from_screen", "Cart");
                if (!TextUtils.isEmpty(AppRecordData.getCheckoutFlowUserType())) {
                    analyticsMap.put("checkout_user", AppRecordData.getCheckoutFlowUserType());
                }
                if (!TextUtils.isEmpty(AppRecordData.getUserType())) {
                    analyticsMap.put("atc_user", AppRecordData.getUserType());
                }
                if (isFromBuyNow) {
                    analyticsMap.put("source", "buynow");
                }
                analyticsMap.put("step_duration", 0);
                analyticsMap.put("total_duration", 0);
                // Event timers are reset both before and after the "checkout_clicked" event, so
                // checkout step timing starts fresh from here.
                CheckoutTimerHelper.resetEventTimes();
                AnalyticsHelper.getInstance().trackEvent("checkout_clicked", analyticsMap, false, true);
                CheckoutTimerHelper.resetEventTimes();
                startCheckout(totalCartAmount, eventBridgeCallback);
            } else if (eventName.equalsIgnoreCase("dialogAction") && data.hasKey("action")) {
                String deepLink = data.getString("action");
                if (!TextUtils.isEmpty(deepLink)) {
                    String host = Uri.parse(deepLink).getHost();
                    // A checkout-host action resolves React with checkoutClicked true; a
                    // review-cart host reloads with dismiss set; any other host resolves with
                    // null. An empty action resolves nothing.
                    if (!TextUtils.isEmpty(host) && host.equals(getActivity().getString(R.string.proceedToCheckoutDeeplink))) {
                        try {
                            JSONObject data1 = new JSONObject();
                            data1.put("checkoutClicked", true);
                            resolveCallback(eventBridgeCallback, JsonToMapConverter.getInstance().convert(data1));
                        } catch (Exception e) {
                            AppLogger.logException(e);
                        }
                    } else if (!TextUtils.isEmpty(host) && host.equals(getActivity().getString(R.string.reviewCartDeeplink))) {
                        dismissDialogBox = true;
                        fetchCart(null, "", true, false, "Cart reload", "Dialog action");
                        resolveCallback(eventBridgeCallback, null);
                    } else {
                        resolveCallback(eventBridgeCallback, null);
                    }
                }
            }
        }
    }

    /**
     * Remembers the code and callback so request codes 2056 and 2057 can replay the request after
     * verification. PromoCodeCallback handles the response.
     */
    public final void applyPromoCode(String promoCode, EventBridgeCallback eventBridgeCallback) {
        appliedPromoCode = promoCode;
        msrEventBridgeReceiverCallback = eventBridgeCallback;
        HashMap<String, Object> params = new HashMap<>();
        params.put("promoCode", promoCode);

        ShoppingCartApiFactory.getInstance().addPromoCodeNew(params, new PromoCodeCallback(this, eventBridgeCallback, promoCode));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (getActivity() != null && resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 2058: {
                    fetchCart(null, "", true, false, "Cart reload", "Mobile verify from message bar");
                    break;
                }
                case 2059: {
                    // Checkout restarts with the callback saved earlier; that callback may be null
                    // if none was stored.
                    startCheckout(totalCartAmount, msrEventBridgeReceiverCallback);
                    break;
                }
                case 3001: {
                    finishBuyNowFlow();
                    // data is dereferenced without a null check, so the review screen must return
                    // an intent.
                    if (data.getStringExtra("saveCardMap") != null) {
                        saveCardMapString = data.getStringExtra("saveCardMap");
                        saveCardMap = JsonHelper.getInstance().getGson().fromJson(saveCardMapString, HashMap.class);
                    }
                    boolean reloadCart = data.getBooleanExtra("reloadCart", false);
                    if (reloadCart) {
                        reloadCartOnBack();
                    } else {
                        boolean showDialogData = data.getBooleanExtra("showDialogData", false);
                        // The dialog is read in the condition itself and sent to React only when
                        // "showDialogData" is true and the extra is present.
                        if (showDialogData && (dialogDataItem = (DialogDataItem) data.getSerializableExtra("dialogData")) != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(JsonHelper.getInstance().getGson().toJson(dialogDataItem));
                                WritableMap writableMap = JsonToMapConverter.getInstance().convert(jsonObject);
                                MSREventBridgeModule.emitEventForActivity(getActivity(), binding.reactRootView, this, "showDialogData", writableMap);
                                dialogDataItem = null;
                            } catch (JSONException e) {
                                AppLogger.logException(e);
                            }
                        }
                    }
                    break;
                }
                case 9864: {
                    if (data != null) {
                        String action = data.getStringExtra("action");
                        String message = data.getStringExtra("message");

                        // Reloads only on a "success" action; any message is shown either way.
                        if (FromScreenChecker.isNotEmpty(action) && action.equalsIgnoreCase("success")) {
                            fetchCart(null, "", true, false, "Cart reload", "Mobile verify from message bar");
                        }
                        if (FromScreenChecker.isNotEmpty(message)) {
                            showSnackBar(message);
                        }
                    }
                    break;
                }
                case 20577: {
                    if (data != null) {
                        String action = data.getStringExtra("action");
                        if (FromScreenChecker.isNotEmpty(action) && action.equalsIgnoreCase("success")) {
                            // When the offers screen returns the code and list, the promo flags
                            // are set so the next handleCartLoaded sends the promo-applied event.
                            if (data.getStringExtra("promoCode") != null && data.getSerializableExtra("promoListResponse") != null) {
                                appliedPromoCode = data.getStringExtra("promoCode");
                                promosListResponse = (PromosListResponse) data.getSerializableExtra("promoListResponse");
                                promoRemoved = false;
                                promoApplied = true;
                            }
                            fetchCart(null, "", true, false, "Cart reload", "Mobile verify from message bar");
                        }
                    }
                    break;
                }
                case 2053: {
                    startCheckout(totalCartAmount, msrEventBridgeReceiverCallback);
                    break;
                }
                case 2054: {
                    fetchCart(null, "", true, false, "Cart reload", "New cart product tapped");
                    break;
                }
                case 2055: {
                    fetchCart(null, "", true, false, "Cart reload", "Refresh cart after verifying");
                    break;
                }
                case 2056: {
                    applyPromoCode(appliedPromoCode, msrEventBridgeReceiverCallback);
                    break;
                }
                default:
                    break;
            }
        }
        // Retries the saved promo when logged in, or for a guest when the result reports the phone
        // as verified.
        if (getActivity() != null && requestCode == 2057) {
            if (UserStatus.getInstance().getLoginStatus()) {
                applyPromoCode(appliedPromoCode, msrEventBridgeReceiverCallback);
            } else {
                if (data != null) {
                    boolean isGUPhoneVerified = data.getBooleanExtra("isGUPhoneVerified", false);

                    if (isGUPhoneVerified) {
                        applyPromoCode(appliedPromoCode, msrEventBridgeReceiverCallback);
                    }
                }
            }
        } else if (getActivity() != null && requestCode == 2062) {
            // Reopens the wishlist only if the login actually succeeded.
            if (UserStatus.getInstance().getLoginStatus()) {
                openWishlist(getContext(), "Cart", "Wishlist icon");
            }
        } else if (getActivity() != null && requestCode == 2061) {
            // The retry runs before the fields are cleared below; it keeps its own references to
            // the callback and info.
            if (UserStatus.getInstance().getLoginStatus()) {
                moveItemToWishlist(msrEventBridgeReceiverCallback, mInfo);
            } else {
                ((MSREventBridgeReceiverCallback) msrEventBridgeReceiverCallback).onSuccess(null);
                shouldWishlistItem = false;
            }
            msrEventBridgeReceiverCallback = null;
            mInfo = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Trace shoppingCartFragmentTrace = PerformanceTracer.startTrace("onCreateViewShoppingCartFragmentTrace");
        try {
            getActivity();
            String baseUrl = Util.baseUrl;
        } catch (Exception e) {
            AppLogger.logException(e);
        }
        AttributionData attributionData = OrderAttributionHelper.getInstance().addAttributionData("Cart",
                null, 0, null, null, null, null);
        OrderAttributionHelper.getInstance().setCurrentOrderAttributionData(attributionData);
        if (getActivity() != null && getActivity().getIntent() != null) {
            // Merging on entry applies only to logged-in users.
            isMergeFromOutside = getActivity().getIntent().getBooleanExtra("isCartMerge", false) && UserStatus.getInstance().getLoginStatus();
        }
        binding = FragmentShoppingBagBinding.inflate(inflater, container, false);
        Bundle bundle = getArguments();
        Bundle launchOptions = new Bundle();
        if (bundle != null) {
            boolean isSoldOutItemsExist = bundle.getBoolean("REVIEW_CART_ON_SOLD_OUT_ITEMS");
            if (isSoldOutItemsExist) {
                launchOptions.putInt("bottomPaddingForCartButton", 64);
            }
        } else {
            launchOptions.putInt("bottomPaddingForCartButton", 8);
        }
        if (getActivity().getIntent().hasExtra("isFromBuyNow")) {
            isFromBuyNow = getActivity().getIntent().getBooleanExtra("isFromBuyNow", false);
            launchOptions.putBoolean("isFromBuyNow", isFromBuyNow);
        }

        binding.reactRootView.setEventBridgeEventReceiver(this);
        binding.reactRootView.startReactApplication(ReactHostManager.getInstance().getReactInstanceManager(),
                "HSCart", launchOptions);
        promoApplied = false;
        promoRemoved = false;
        View view = binding.getRoot();
        shoppingCartFragmentTrace.stop();
        return view;
    }

    @Override
    public void onDestroy() {
        // Clears the host's callback and destroys the shared host for this activity.
        ReactHostManager.getInstance().clearCallback(null);
        ReactHostManager.getInstance().destroyHost(getActivity());
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Unmounts React while the binding's view still exists.
        binding.reactRootView.unmountReactApplication();
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs on both hide and show, so saved-card data never outlives a tab switch.
        saveCardMap = null;
        saveCardMapString = null;
    }

    @Override
    public void onPause() {
        // Forwards pause and resume to the shared React host before the fragment's own handling.
        ReactHostManager.getInstance().onHostPause(getActivity());
        super.onPause();
    }

    @Override
    public void onResume() {
        ReactHostManager.getInstance().onHostResume(getActivity());
        super.onResume();
        // Reloads only when the quantity changed. Otherwise the flag stays set and later resumes
        // keep comparing against the same snapshot.
        if (hasNavigatedOutOfCart) {
            if (currentCartItemsQuantity != CartQuantityManager.getCartQuantity()) {
                hasNavigatedOutOfCart = false;
                currentCartItemsQuantity = CartQuantityManager.getCartQuantity();
                reloadCart();
            }
        }
        // The logged-out wishlist path always reloads once on return, whether or not the login
        // succeeded.
        if (hasSignedInForWishlist) {
            hasSignedInForWishlist = false;
            reloadCart();
        }
        // A wishlist move that is still pending with the user logged out tells React
        // "SIGN_IN_ABORTED" and drops the pending state.
        if (msrEventBridgeReceiverCallback != null) {
            if (shouldWishlistItem && !UserStatus.getInstance().getLoginStatus()) {
                ((MSREventBridgeReceiverCallback) msrEventBridgeReceiverCallback).onSuccess("SIGN_IN_ABORTED");
                shouldWishlistItem = false;
                msrEventBridgeReceiverCallback = null;
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateHomeState();
        if (getActivity().getIntent().getStringExtra("FROM_LOCATION") != null) {
            fromLocation = getActivity().getIntent().getStringExtra("FROM_LOCATION");
        }
        if (getActivity().getIntent().getStringExtra("FROM_SCREEN") != null) {
            fromScreen = getActivity().getIntent().getStringExtra("FROM_SCREEN");
        }
        if (getActivity().getIntent().hasExtra("isFromBuyNow")) {
            isFromBuyNow = getActivity().getIntent().getBooleanExtra("isFromBuyNow", false);
        }
    }

    /**
     * These static accessors give callback classes outside this file access to the fragment's
     * private state.
     */
    public static double getFromShipping(ShoppingCartFragment cartFragment) {
        return cartFragment.fromShipping;
    }

    public static boolean isBuyNowFlow(ShoppingCartFragment cartFragment) {
        return cartFragment.isFromBuyNow;
    }

    public static RecommendationSectionData getRecommendationSectionData(ShoppingCartFragment cartFragment) {
        return cartFragment.recommendationSectionData;
    }

    public static ShoppingBagResponse getShoppingBagResponse(ShoppingCartFragment cartFragment) {
        return cartFragment.shoppingBagResponse;
    }

    public static void setDismissDialogBox(ShoppingCartFragment cartFragment, boolean dismissDialogBox) {
        cartFragment.dismissDialogBox = dismissDialogBox;
    }

    public static void setMergeFromOutside(ShoppingCartFragment cartFragment, boolean isMergeFromOutside) {
        cartFragment.isMergeFromOutside = isMergeFromOutside;
    }

    public static void setPromoApplied(ShoppingCartFragment cartFragment, boolean promoApplied) {
        cartFragment.promoApplied = promoApplied;
    }

    public static void setPromoRemoved(ShoppingCartFragment cartFragment, boolean promoRemoved) {
        cartFragment.promoRemoved = promoRemoved;
    }

    public static void setRecommendationSectionData(ShoppingCartFragment cartFragment, RecommendationSectionData recommendationSectionData) {
        cartFragment.recommendationSectionData = recommendationSectionData;
    }

    public static void setRefreshCartForRemovedItem(ShoppingCartFragment cartFragment, boolean refreshCartForRemovedItem) {
        cartFragment.refreshCartForRemovedItem = refreshCartForRemovedItem;
    }

    public static void setRemovedItemCount(ShoppingCartFragment cartFragment, int removedItemCount) {
        cartFragment.removedItemCount = removedItemCount;
    }

    public static void setShoppingBagResponse(ShoppingCartFragment cartFragment, ShoppingBagResponse shoppingBagResponse) {
        cartFragment.shoppingBagResponse = shoppingBagResponse;
    }

    public static double getFromNetAmount(ShoppingCartFragment cartFragment) {
        return cartFragment.fromNetAmount;
    }

    /**
     * Exposes the class's simple name for logging outside this class.
     */
    public static String getLogTag() {
        return TAG;
    }

    public static final class CartViewState {
    }

    public static final class FromLocations {
    }
}
