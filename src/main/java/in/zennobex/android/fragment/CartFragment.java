/*
 * Drives a cart screen whose UI runs in a React Native root view, turning bridge events into cart,
 * promo, wishlist, pincode and checkout requests and pushing refreshed cart data back to the JS
 * side. Most cart changes follow one path: a bridge event starts an API call through a factory, a
 * callback object built with this fragment reports back through the static forwarders near the
 * end, and a private handler logs analytics and then calls loadCart. loadCart fetches the cart,
 * stores it in shoppingBagResponse and passes it to handleShoppingBagResponse, which either emits
 * loadData or stashes JSON for a later loadUpdatedCart event. Flags such as promoApplied,
 * dismissDialogBox and hasNavigatedOutOfCart carry state between these steps and are cleared when
 * a load completes.
 */
package in.zennobex.android.fragment;

import net.mischneider.MSREventBridgeReceiverCallback;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.segment.analytics.cache.AnalyticsProvider;
import com.segment.analytics.internal.Utils;

import in.zennobex.android.R;
import in.zennobex.android.abtest.AbTestHelper;
import in.zennobex.android.abtest.Experiment;
import in.zennobex.android.abtest.ExperimentStore;
import in.zennobex.android.activity.HomePageActivity;
import in.zennobex.android.activity.ReviewGuestCheckoutActivity;
import in.zennobex.android.activity.customerinfo.LoginActivity;
import in.zennobex.android.activity.parent.BottombarNavigationActivity;
import in.zennobex.android.analytics.AnalyticsHelper;
import in.zennobex.android.analytics.CommonPropertiesHelper;
import in.zennobex.android.api.factory.CheckoutApiFactory;
import in.zennobex.android.api.factory.CustomerInfoApiFactory;
import in.zennobex.android.api.factory.RecommendationApiFactory;
import in.zennobex.android.api.factory.ShoppingCartApiFactory;
import in.zennobex.android.api.factory.WishListApiFactory;
import in.zennobex.android.api.model.DialogDataItem;
import in.zennobex.android.api.model.RecommendationSectionData;
import in.zennobex.android.api.model.ReviewCartItem;
import in.zennobex.android.api.model.ShoppingBagResponse;
import in.zennobex.android.api.response.ActionResponse;
import in.zennobex.android.api.response.AddToCartResponse;
import in.zennobex.android.api.response.GCBuyNowResponse;
import in.zennobex.android.api.response.WishListResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.application.CartQuantityManager;
import in.zennobex.android.application.HsApplication;
import in.zennobex.android.application.ReactApplicationManager;
import in.zennobex.android.attribution.AttributionData;
import in.zennobex.android.attribution.OrderAttributionHelper;
import in.zennobex.android.common.util.AppPreferences;
import in.zennobex.android.common.util.GsonProvider;
import in.zennobex.android.common.util.StringUtils2;
import in.zennobex.android.common.util.StringHelpers;
import in.zennobex.android.components.observers.EventBus;
import in.zennobex.android.components.observers.EventHub;
import in.zennobex.android.components.toast.ToastUtils;
import in.zennobex.android.databinding.FragmentShoppingBagBinding;
import in.zennobex.android.domain.response.promos.PromoItemResponse;
import in.zennobex.android.domain.response.promos.PromoListResponse;
import in.zennobex.android.helper.ActivityHelper;
import in.zennobex.android.helper.TimeTracker;
import in.zennobex.android.hscheckout.CheckoutLauncher;
import in.zennobex.android.hscheckout.domain.model.AddressResponse;
import in.zennobex.android.hscheckout.events.AddressSelectedEvent;
import in.zennobex.android.hscheckout.listener.PaymentResultListener;
import in.zennobex.android.interfaces.ActionResponseCallback;
import in.zennobex.android.model.UserStatus;
import in.zennobex.android.ui.promos.ui.PromosActivity;
import in.zennobex.android.util.AppUtils;
import in.zennobex.android.util.CrashLogger;
import in.zennobex.android.util.DeepLinkHelper;
import in.zennobex.android.util.DialogUtil;
import in.zennobex.android.util.DimensionUtil;
import in.zennobex.android.util.HelpCenterUtil;
import in.zennobex.android.util.SelectedAddressUtil;
import in.zennobex.android.util.react.ReactJsonHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import net.mischneider.MSREventBridgeModule;

import org.apache.commons.lang3.SerializationUtils;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Cart screen hosted as the React Native "HSCart" root view. It takes events from the JS side
 * through the event bridge: onEvent handles fire-and-forget events and onEventCallback handles
 * events whose bridge callback must be answered. It turns them into cart, promo, wishlist and
 * checkout calls on the native side. The fragment also listens for pincode results through
 * onActionResponse and for checkout results through onCancelled and onFinished.
 */
public class CartFragment extends Fragment implements net.mischneider.MSREventBridgeEventReceiver, net.mischneider.MSREventBridgeInstanceManagerProvider, ActionResponseCallback, PaymentResultListener {

    /**
     * Screen name passed to the recommendation API in getShoppingCartRecommendations.
     */
    private static final String mScreenName = "CART";

    /**
     * Computed once when the class is initialised, so a later change to the stored checkout
     * preference only takes effect in a new process; handleObserverEvent and the "HS" checkout
     * path pass it on to the order-now callback.
     */
    private static final boolean IS_FALL_BACK_ENABLED = !AppPreferences.isCheckoutFallbackDisabled();

    private static final String TAG = CartFragment.class.getSimpleName();

    /**
     * Set in onCreateView; emitEvent and onDestroyView both reach the React root view through it,
     * so events can only be emitted while a view exists.
     */
    private FragmentShoppingBagBinding binding;

    /**
     * Holds cart JSON built by a load that was started with a bridge callback; the loadUpdatedCart
     * event emits it once and nulls it, and a null value makes loadUpdatedCart start a full reload
     * instead. It starts as an empty object, so a loadUpdatedCart before any such load emits an
     * empty map.
     */
    private JSONObject updatedShoppingJSONResponse = new JSONObject();

    /**
     * Static, so every instance shares them; onViewCreated copies them from the host intent only
     * when the extras are present, and every loadCart call overwrites fromLocation with its own
     * location string.
     */
    public static String fromScreen;
    public static String fromLocation;

    /**
     * Latest successfully loaded cart; after a successful load it is replaced by a clone.
     * checkout, buildCartItemsString and the pincode sheet read it, so they expect a cart to have
     * loaded first.
     */
    private ShoppingBagResponse shoppingBagResponse;

    /**
     * Recreated on each checkPincode event, with this fragment as its result listener.
     */
    private PinCodeBottomSheet enterPinCodeFragment;

    /**
     * refreshCartForRemovedItem is armed through a static setter and, together with
     * removedItemCount, is sent by the next loadCart and then reset; isCartDismissible is set by a
     * "dismiss" deep link and is sent as the dismiss flag of the next load.
     */
    private boolean refreshCartForRemovedItem, isCartDismissible;

    private int removedItemCount;

    /**
     * payAmount and shipping of the previous successful load; handleShoppingBagResponse updates
     * them only after its promo analytics run, so those events see the values from before the
     * current load.
     */
    private double fromNetAmount, fromShipping;

    /**
     * Mark a pending promo analytics event that handleShoppingBagResponse sends, and clears, after
     * the next successful load.
     */
    private boolean promoApplied, promoRemoved;

    private String removedPromoCode, appliedPromoCode,cartViewState;

    /**
     * Truncated from orderDetails.totalAmount, e.g. 1299.75 becomes 1299; it is passed to
     * checkout, to the promos page and to the initiated-checkout log.
     */
    private int totalCartAmount;

    /**
     * Set by review-cart and dialog actions; sent as dismiss with the next cart load or order-now
     * request and cleared whenever a cart load completes.
     */
    private boolean dismissDialogBox = false;

    /**
     * Promo list returned by the promos page; getPromoItemFromCode looks up the applied code's
     * saving in it, and it is dropped when a promo is removed.
     */
    private PromoListResponse promosListResponse;

    /**
     * Both make onResume reload the cart: the first only when the global cart quantity changed
     * while away, the second unconditionally once after the wishlist sign-in flow.
     */
    private boolean hasNavigatedOutOfCart, hasSignedInForWishlist;

    /**
     * Filled through the static setter; its deeplink drives fetchCartRecommendProductDetail.
     */
    private RecommendationSectionData recommendationSectionData;

    private boolean isFromBuyNow = false;

    /**
     * Card map returned by the review-checkout screen and forwarded to it on the next launch;
     * cleared whenever the fragment's hidden state changes.
     */
    private String saveCardMapString;

    /**
     * While true, loadCart merges the user's cart instead of loading it; mergeUserCart clears it
     * on either outcome, so the flag causes at most one merge.
     */
    private boolean isMergeFromOutside;

    /**
     * True while a wishlist move waits for the login screen to return.
     */
    private boolean shouldWishlistItem;

    /**
     * Single slot for a bridge callback that must survive a round trip through another activity
     * (login, promo verification, checkout retry); a newer request overwrites it.
     */
    private net.mischneider.MSREventBridgeReceiverCallback msrEventBridgeReceiverCallback;

    /**
     * Event map of a wishlist request, kept so the move can be retried when the login result
     * arrives.
     */
    private ReadableMap mInfo;

    /**
     * Global cart quantity when the user left the cart; onResume compares it with the current
     * quantity to decide whether to reload.
     */
    private int currentCartItemsQuantity;

    /**
     * Observer Event Handling
     */
    private void handleObserverEvent(EventBus.Event event) {
        // Only address selections are handled. With refresh requested the cart is reloaded and a
        // fresh order-now request is sent carrying the selected address, with no bridge callback
        // to answer; otherwise the address response goes straight to the checkout launcher.
        if (event instanceof AddressSelectedEvent) {
            AddressSelectedEvent selectedAddressEvent = (AddressSelectedEvent) event;
            if (selectedAddressEvent.getRefreshCart()) {
                loadCart(null,"",false, false, "Cart reload", "Update cart");
                fetchBuyNowResponse(null, IS_FALL_BACK_ENABLED, null, selectedAddressEvent.getResponse());
            } else {
                CheckoutLauncher.deliverResponse(this, selectedAddressEvent.getResponse());
            }
        }
    }

    @Override
    public void onCancelled() {
        // Closes the host activity only in the buy-now flow; a regular cart stays open after
        // checkout is cancelled.
        if (isFromBuyNow && getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }

    /**
     * Messages from the checkout sheet are shown as the cart's toast.
     */
    @Override
    public void onMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            showAnimatedToast(message);
        }
    }

    @Override
    public void onFinished() {
        // Reloads after checkout finishes without showing the progress overlay.
        loadCart(null, "",false, false, "Cart back", "server_redirect");
    }

    @Override
    public void onResume() {
        Log.d(TAG, "onResume: ");
        ReactApplicationManager.getInstance().onActivityResume(getActivity());
        super.onResume();
        // Reloads only when the user left through a deep link or the wishlist and the global count
        // changed meanwhile, e.g. left with 3 items and came back with 4; the snapshot is updated
        // so a second resume does not reload again.
        if (hasNavigatedOutOfCart && currentCartItemsQuantity != CartQuantityManager.getCartQuantity()) {
            hasNavigatedOutOfCart = false;
            currentCartItemsQuantity = CartQuantityManager.getCartQuantity();
            loadCartFromOutside();
        }
        if (hasSignedInForWishlist) {
            hasSignedInForWishlist = false;
            loadCartFromOutside();
        }
        // If the user came back from login still signed out, the pending wishlist callback is
        // answered with SIGN_IN_ABORTED so the JS side receives an answer, and the slot is
        // cleared.
        if (msrEventBridgeReceiverCallback != null) {
            if (shouldWishlistItem && !UserStatus.getInstance().getLoginStatus()) {
                msrEventBridgeReceiverCallback.onSuccess("SIGN_IN_ABORTED");
                shouldWishlistItem = false;
                msrEventBridgeReceiverCallback = null;
            }
        }
    }

    @Override
    public void onPause() {
        Log.d(TAG, "onPause: ");
        ReactApplicationManager.getInstance().onActivityPause(getActivity());
        super.onPause();
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        try {
            getActivity();
        } catch (final Exception e) {
            CrashLogger.logException(e);
        }
        Log.d(TAG, "onCreateView: ");
        // Registers "Cart" as the current order attribution before the React view starts.
        final AttributionData attributionData = OrderAttributionHelper.getInstance().addAttributionData("Cart", null, 0, null, null, null, null, null, null, null);
        OrderAttributionHelper.getInstance().setCurrentOrderAttributionData(attributionData);
        if (getActivity() != null && getActivity().getIntent() != null) {
            // A merge is requested only when the host intent asks for it and the user is logged
            // in; the first loadCart then merges before loading.
            isMergeFromOutside = getActivity().getIntent().getBooleanExtra("isCartMerge", false) && UserStatus.getInstance().getLoginStatus();
        }
        binding = FragmentShoppingBagBinding.inflate(inflater, container, false);
        final Bundle bundle = new Bundle();
        final Bundle arguments = getArguments();
        if (arguments != null) {
            // With the sold-out review argument the JS gets 8 + 8 + 48 = 64 dp of bottom padding,
            // with no arguments at all it gets 8 dp, and with arguments lacking that flag no
            // padding key is sent.
            if (arguments.getBoolean("REVIEW_CART_ON_SOLD_OUT_ITEMS")) {
                final int bottomPaddingForCartButton = 8 + 8 + 48; // dp
                bundle.putInt("bottomPaddingForCartButton", bottomPaddingForCartButton);
            }
        } else {
            final int bottomPaddingForCartButton = 8; // dp
            bundle.putInt("bottomPaddingForCartButton", bottomPaddingForCartButton);
        }
        // The buy-now flag is both stored and passed to the JS as an initial property.
        if (getActivity().getIntent().hasExtra("isFromBuyNow")) {
            isFromBuyNow = getActivity().getIntent().getBooleanExtra("isFromBuyNow", false);
            bundle.putBoolean("isFromBuyNow", isFromBuyNow);
        }
        // The receiver is set before the React application starts so that events from "HSCart"
        // reach onEvent and onEventCallback.
        binding.reactView.setEventBridgeEventReceiver(this);
        binding.reactView.startReactApplication(ReactApplicationManager.getInstance().getReactInstanceManager(), "HSCart", bundle);
        // A new view starts with no pending promo analytics.
        promoApplied = false;
        promoRemoved = false;
        return binding.getRoot();
    }

    @Override
    public void onHiddenChanged(final boolean hidden) {
        Log.d(TAG, "onHiddenChanged: ");
        super.onHiddenChanged(hidden);
        // Drops the saved card map so a value from an earlier checkout is not forwarded to the
        // next review-checkout launch.
        saveCardMapString = null;
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d(TAG, "onViewCreated: ");
        // The overlay stays until the JS side reports cartLoaded or a load response dismisses it.
        showProgress();
        if (getActivity() != null) {
            if (getActivity().getIntent().getStringExtra("from_location") != null) {
                fromLocation = getActivity().getIntent().getStringExtra("from_location");
            }
            if (getActivity().getIntent().getStringExtra("FROM_SCREEN") != null) {
                fromScreen = getActivity().getIntent().getStringExtra("FROM_SCREEN");
            }
            if (getActivity().getIntent().hasExtra("isFromBuyNow")) {
                isFromBuyNow = getActivity().getIntent().getBooleanExtra("isFromBuyNow", false);
            }
        }

        final EventBus eventBus = EventHub.INSTANCE.getEventBus();
        final LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Address events are observed with the view's lifecycle owner, so the subscription is
        // scoped to this view rather than to the fragment.
        eventBus.observeLifecycle(viewLifecycleOwner, List.of(AddressSelectedEvent.class),
                event -> handleObserverEvent(event));
    }

    @Override
    public void onDestroyView() {
        Log.d(TAG, "onDestroyView: ");
        // The React application is unmounted before the view goes away, since emitEvent still
        // references this root view.
        binding.reactView.unmountReactApplication();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy: ");
        // Clears the back-button handler on the shared instance manager before reporting the
        // destroy.
        ReactApplicationManager.getInstance().setReactInstanceManagerBackButtonHandler(null);
        ReactApplicationManager.getInstance().onActivityDestroy(getActivity());
        super.onDestroy();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        Log.d(TAG, "onActivityResult: ");

        // Result-OK branches are chosen by request code first; the cancel and login-related codes
        // further down are checked whatever the result code was.
        if (getActivity() != null && resultCode == Activity.RESULT_OK) {
            if (requestCode == 2058) {
                loadCart(null, "", true, false, "Cart reload", "Mobile verify from message bar");
            } else if (requestCode == 2059) {
                // Resumes checkout with the last loaded total and the stored callback.
                checkout(totalCartAmount, msrEventBridgeReceiverCallback);
            } else if (requestCode == 3001) {
                // Result of the review-checkout screen started with code 3001: first onCancelled
                // closes a buy-now host, then the card map is kept for the next launch, and either
                // the cart reloads or a server dialog is passed to the JS.
                onCancelled();
                if (data.getStringExtra("saveCardMap") != null) {
                    saveCardMapString = data.getStringExtra("saveCardMap");
                }
                if (data.getBooleanExtra("reloadCart", false)) {
                    loadCart(null, "", true, false, "Cart back", "server_redirect");
                } else if (data.getBooleanExtra("showDialogData", false)) {
                    final DialogDataItem dialogData = (DialogDataItem) data.getSerializableExtra("dialogData");
                    if (dialogData != null) {
                        try {
                            final ReactJsonHelper reactJsonHelper = ReactJsonHelper.getInstance();
                            // The dialog item is serialised to JSON with Gson and converted to a
                            // writable map so the JS receives it as showDialogData.
                            final JSONObject jsonObject = new JSONObject(GsonProvider.getInstance().getGson().toJson(dialogData));
                            emitEvent("showDialogData", ReactJsonHelper.toWritableMap(jsonObject));
                        } catch (final JSONException e) {
                            CrashLogger.logException(e);
                        }
                    }
                }
            } else if (requestCode == 9864) {
                if (data != null) {
                    final String action = data.getStringExtra("action");
                    final String message = data.getStringExtra("message");
                    // Only an action of "success" (any case) reloads the cart; a non-empty message
                    // is toasted whatever the action was.
                    if (action != null && action.equalsIgnoreCase("success")) {
                        loadCart(null, "", true, false, "Cart reload", "Mobile verify from message bar");
                    }
                    if (StringUtils2.isNotEmpty(message)) {
                        showAnimatedToast(message);
                    }
                }
            } else if (requestCode == 20577) {
                if (data != null) {
                    final String action = data.getStringExtra("action");
                    if (action != null && action.equalsIgnoreCase("success")) {
                        if (data.getStringExtra("promoCode") != null
                                && data.getSerializableExtra("promoListResponse") != null) {
                            appliedPromoCode = data.getStringExtra("promoCode");
                            promosListResponse = (PromoListResponse) data.getSerializableExtra("promoListResponse");
                            promoRemoved = false;
                            promoApplied = true;
                        }
                        loadCart(null, "", true, false, "Cart reload", "Mobile verify from message bar");
                    }
                }
            } else {
                switch (requestCode) {
                    case 2053:
                        checkout(totalCartAmount, msrEventBridgeReceiverCallback);
                        break;
                    case 2054:
                        loadCart(null, "", true, false, "Cart reload", "New cart product tapped");
                        break;
                    case 2055:
                        loadCart(null, "", true, false, "Cart reload", "Refresh cart after verifying");
                        break;
                    case 2056:
                        // Retries applying the last promo code with the stored callback.
                        applyPromoCode(appliedPromoCode, msrEventBridgeReceiverCallback);
                        break;
                    default:
                        break;
                }
            }
        }

        // Cancelling the screen behind this code closes a buy-now host through onCancelled.
        if (getActivity() != null && resultCode == Activity.RESULT_CANCELED && requestCode == 24042002) {
            onCancelled();
        }

        // Checked for any result code: the stored promo is retried when the user is now logged in
        // or the guest phone was verified.
        if (getActivity() != null && requestCode == 2057) {
            if (UserStatus.getInstance().getLoginStatus()) {
                applyPromoCode(appliedPromoCode, msrEventBridgeReceiverCallback);
            } else if (data != null && data.getBooleanExtra("isGUPhoneVerified", false)) {
                applyPromoCode(appliedPromoCode, msrEventBridgeReceiverCallback);
            }
        } else if (getActivity() != null && requestCode == 2062) {
            if (UserStatus.getInstance().getLoginStatus()) {
                navigateToWishlist(getContext());
            }
        } else if (getActivity() != null && requestCode == 2061) {
            if (UserStatus.getInstance().getLoginStatus()) {
                wishlistCartItem(mInfo, msrEventBridgeReceiverCallback);
            } else {
                msrEventBridgeReceiverCallback.onSuccess(null);
                shouldWishlistItem = false;
            }
            msrEventBridgeReceiverCallback = null;
            mInfo = null;
        }
    }

    @Override
    public ReactInstanceManager getEventBridgeReactInstanceManager() {
        Log.d(TAG, "getEventBridgeReactInstanceManager: ");
        return ReactApplicationManager.getInstance().getReactInstanceManager();
    }

    @Override
    public void onEvent(final String eventName, final ReadableMap info) {
        if (!TextUtils.isEmpty(eventName)) {
            Log.d(TAG, "onEvent: " + eventName);

            if (eventName.equalsIgnoreCase("loadCart")) {
                loadCart(null, "",true, false, "Cart load", fromLocation);

            } else if (eventName.equalsIgnoreCase("seeSuggestion")) {
                // Attribution and the common property are recorded before the deep link opens, so
                // the next screen is attributed to the suggestion.
                OrderAttributionHelper.getInstance().addAttributionData(null, "see_suggestions", 0, null, null, null, null, null, null, null);
                CommonPropertiesHelper.getInstance().addCommonProperty("cart_filler_reco");
                if (info.hasKey("action")) {
                    openDeeplink(info.getString("action"), "");
                }
            } else if (eventName.equalsIgnoreCase("messageDeeplink")) {
                CommonPropertiesHelper.getInstance().addCommonProperty("Message bar");
                if (info.hasKey("deeplink")) {
                    openDeeplink(info.getString("deeplink"), "");
                }
            } else if (eventName.equalsIgnoreCase("emptyCartAction")) {
                // Switches to the first bottom-bar tab, only when the host has a bottom bar.
                if (getActivity() != null && getActivity() instanceof BottombarNavigationActivity) {
                    ((BottombarNavigationActivity)getActivity()).selectTab(0, false);
                }
            } else if (eventName.equalsIgnoreCase("productTapped")) {
                Log.d(TAG, "onEvent: info: " + info);
                if (info.hasKey("productId") && info.hasKey("brandName")) {
                    // Builds a product deep link from the integer id, e.g. productId 512 ends in
                    // "?id=512", and passes the brand name along.
                    final String link = "zennobex://product?id=" + info.getInt("productId");
                    openDeeplink(link, info.getString("brandName"));
                }
            } else if (eventName.equalsIgnoreCase("productUpdateClicked")) {
                // Only an analytics event is fired; the cart itself is not changed here.
                final String sku = info.getString("sku");
                final int quantity = info.getInt("quantity");
                final int productId = info.getInt("productId");
                String brand = null;
                if (info.hasKey("brand")) {
                    brand = info.getString("brand");
                }
                final double price = info.getDouble("price");
                final ReadableArray quantityStatus = info.getArray("quantityStatus");
                final ReadableArray priceStatus = info.getArray("priceStatus");
                final String fromLocation = info.getString("fromLocation");
                fireProductUpdateClicked(sku, quantity, productId, brand, price, quantityStatus, priceStatus, fromLocation);
            } else if (eventName.equalsIgnoreCase("loadUpdatedCart")) {
                Log.d(TAG, "loadUpdatedCart: ");
                // Re-enables the bottom bar that update, remove and wishlist events disabled.
                setBottomBarStatus(true);
                // Emits the JSON stashed by the last callback-driven load once and clears it; when
                // nothing is stashed a full reload runs instead.
                if (updatedShoppingJSONResponse != null) {
                    try {
                        final ReactJsonHelper reactJsonHelper = ReactJsonHelper.getInstance();
                        emitEvent("loadData", ReactJsonHelper.toWritableMap(updatedShoppingJSONResponse));
                        updatedShoppingJSONResponse = null;
                    } catch (final JSONException e) {
                        CrashLogger.logException(e);
                    }
                } else {
                    loadCart(null,	"",true, false, "Cart reload", "Update cart");
                }
            } else if (eventName.equalsIgnoreCase("sizeRecommendationTapped")) {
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
                // With both SKUs present the item is swapped to the higher size through the API;
                // otherwise the deep link opens, and an empty one parses with no host so
                // openDeeplink does nothing.
                if (!TextUtils.isEmpty(higherSizeSku) && !TextUtils.isEmpty(sku)) {
                    changeToHigherSizeRecommend(sku, higherSizeSku);
                } else {
                    openDeeplink(deeplink, "");
                }
            } else if (eventName.equalsIgnoreCase("cartLoaded")) {
                // Sent by the JS once the cart is rendered; progress is dismissed and the selected
                // address is re-sent to the server.
                dismissProgress();
                setDefaultAddress();
                boolean getExtraRecommendations = true;
                AbTestHelper.getInstance();
                final ExperimentStore experimentStore = in.zennobex.android.db.AppPreferences.getAbTestStore();
                // Extra recommendations are fetched only when the experiment map is non-empty,
                // lacks the baseline key and contains the recovisibility key. For example
                // {recovisibility} sets the flag false and fetches; {baseline, recovisibility} or
                // an empty map leaves it true and fetches nothing.
                if (experimentStore != null
                        && experimentStore.getExperimentMap() != null
                        && experimentStore.getExperimentMap().size() > 0) {
                    final Map<String, Experiment> experiments = experimentStore.getExperimentMap();
                    if (experiments != null
                            && experiments.size() > 0
                            && !experiments.containsKey("cartrecommendationvisibility_baseline")) {
                        getExtraRecommendations = !experiments.containsKey("cartrecommendationvisibility_recovisibility");
                    }
                }
                if (!getExtraRecommendations) {
                    getShoppingCartRecommendations();
                }
                final boolean canStartPayPalCheckout;
                // The stored cancel flag is read under a lock on the preferences class; when set,
                // checkout starts without a user tap and the flag is cleared so this happens once.
                synchronized (in.zennobex.android.db.AppPreferences.class) {
                    canStartPayPalCheckout = in.zennobex.android.db.AppPreferences.getPreferences().getBoolean("cancelFromPayPal", false);
                }
                if (canStartPayPalCheckout) {
                    try {
                        emitEvent("startCheckoutWithoutUserClick", null);
                    } catch (Exception e) {
                        CrashLogger.logException(e);
                    }
                    in.zennobex.android.db.AppPreferences.setCancelFromPayPal(false);
                }

            } else if (eventName.equalsIgnoreCase("reviewCart")) {
                // The dismiss flag travels with this reload and is cleared when it completes.
                dismissDialogBox = true;
                loadCart(null, "", true, false, "Cart reload", "Review cart");

            } else if (eventName.equalsIgnoreCase("dialogCancelled")) {
                dismissDialogBox = true;
                loadCart(null, "", true, false, "Cart reload", "Dialog action");

            } else if (eventName.equalsIgnoreCase("knowMoreProtect")) {
                HelpCenterUtil.getInstance().openHelpCenterWithLogin(getContext());

            } else if (eventName.equalsIgnoreCase("checkPincode")) {
                Log.d(TAG, "checkPincode: ");

                try {
                    logPinCodeClickedEvent();

                    // The pincode sheet opens only after a cart has loaded; its result arrives in
                    // onActionResponse.
                    if (shoppingBagResponse != null) {

                        if (enterPinCodeFragment != null) {
                            enterPinCodeFragment = null;
                        }

                        enterPinCodeFragment = new PinCodeBottomSheet();
                        enterPinCodeFragment.setDeliveryPinCodeResponseListener(this);
                        enterPinCodeFragment.markFromCart();

                        // The product id and current pincode come from the globally cached cart
                        // response, using its first item.
                        if (AppUtils.getCartResponse() != null &&
                                AppUtils.getCartResponse().cartItems.get(0).productId > 0) {
                            enterPinCodeFragment.setProductId(AppUtils.getCartResponse().cartItems.get(0).productId);
                        }

                        if (AppUtils.getCartResponse().deliveryPincode != null &&
                                !TextUtils.isEmpty(AppUtils.getCartResponse().deliveryPincode.pincode)) {
                            enterPinCodeFragment.setFromPincode(AppUtils.getCartResponse().deliveryPincode.pincode);
                        }

                        String title = getString(R.string.deliver_to);

                        enterPinCodeFragment.setDialogTitle(title);

                        if (getActivity() != null) {
                            getActivity().getSupportFragmentManager();
                            enterPinCodeFragment.show(getActivity().getSupportFragmentManager(), "bottom sheet");
                        }
                    }
                } catch (final Exception e) {
                    CrashLogger.logException(e);
                }
            } else if (eventName.equalsIgnoreCase("shippingInfoViewed")) {
                Log.d(TAG, "logShippingInfoViewedEvent: ");

                // The event is tracked only when at least one of from_location and from_screen is
                // non-empty.
                final HashMap<String, Object> params = new HashMap<>();

                if (info.hasKey("from_location") &&
                        !TextUtils.isEmpty(info.getString("from_location"))) {
                    params.put("from_location", info.getString("from_location"));
                }

                if (info.hasKey("from_screen") &&
                        !TextUtils.isEmpty(info.getString("from_screen"))) {
                    params.put("from_screen", info.getString("from_screen"));
                }

                if (!params.isEmpty()) {
                    AnalyticsHelper.trackEvent("shipping_info_viewed", params, false, true);
                }
            } else if (eventName.equalsIgnoreCase("openOffersPage")) {
                if (getActivity() != null) {
                    // Opens the promos page with the current totals and cart; its result comes
                    // back under code 20577.
                    final Intent intent = PromosActivity.Companion.newIntent(requireActivity(), totalCartAmount, fromShipping, fromNetAmount, shoppingBagResponse, "cart", null);
                    if (getActivity() != null) {
                        getActivity().startActivityForResult(intent, 20577);
                    }
                }
            } else if (eventName.equalsIgnoreCase("openWishlistPage")) {
                navigateToWishlist(getContext());
            } else if (eventName.equalsIgnoreCase("showSnackBar")) {
                if (info.hasKey("snackBarData") && StringUtils2.isNotEmpty(info.getString("snackBarData"))) {
                    showAnimatedToast(info.getString("snackBarData"));
                }
            }
        }
    }

    /**
     * Logged in: records attribution, snapshots the cart quantity and opens the wishlist. Logged
     * out: marks both flags so onResume reloads, then starts sign-in with code 2062.
     */
    public void navigateToWishlist(final Context context) {
        if (UserStatus.getInstance().getLoginStatus()) {
            OrderAttributionHelper.getInstance().addAttributionData(null, null, 0, "Wishlist", "Wishlist", "Wishlist", null, null, null, null);
            setUpCurrentCartData();
            ActivityHelper.openWishlist(context, "Cart", "Wishlist icon");
        } else {
            hasNavigatedOutOfCart = true;
            hasSignedInForWishlist = true;
            final Context currentContext = getContext();
            if (currentContext != null && getActivity() != null) {
                ActivityHelper.onWishlistClick(getActivity(), "Cart", "REDIRECT_GO_TO_WISHLIST", 2062);
            }
        }
    }

    private void setDefaultAddress() {
        Log.d(TAG, "setDefaultAddress: ");
        // Only a non-empty id that parses to a positive integer, e.g. "42", is re-selected on the
        // server.
        if (!TextUtils.isEmpty(SelectedAddressUtil.getInstance().getSelectedAddressId()) && Integer.parseInt(SelectedAddressUtil.getInstance().getSelectedAddressId()) > 0) {
            CustomerInfoApiFactory.getInstance().selectGCAddress(SelectedAddressUtil.getInstance().getSelectedAddressId(), new AddressCallback(this));
        }
    }

    /**
     * Builds analytics parameters for an item update tap: from_screen is always "Cart", empty
     * strings are skipped and the status arrays are sent only when non-empty.
     */
    private void fireProductUpdateClicked(final String sku, final int quantity, final int productId, final String brand, final double price, final ReadableArray quantityStatus, final ReadableArray priceStatus, final String fromLocation) {
        Log.d(TAG, "fireProductUpdateClicked: ");

        final HashMap<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty("Cart")) {
            params.put("from_screen", "Cart");
        }

        if (!TextUtils.isEmpty(sku)) {
            params.put("sku", sku);
        }

        params.put("quantity", quantity);
        params.put("product_id", productId);

        if (!TextUtils.isEmpty(brand)) {
            params.put("brand", brand);
        }

        params.put("price", price);

        if (quantityStatus != null && quantityStatus.size() > 0) {
            params.put("quantity_status", quantityStatus.toArrayList());
        }

        if (priceStatus != null && priceStatus.size() > 0) {
            params.put("price_status", priceStatus.toArrayList());
        }

        if (!TextUtils.isEmpty(fromLocation)) {
            params.put("from_location", fromLocation);
        }

        AnalyticsHelper.trackEvent("product_update_clicked", params, false, true);
    }

    @Override
    public void onEventCallback(final String eventName, final ReadableMap info, final MSREventBridgeReceiverCallback bridgeCallback) {
        Log.d(TAG, "onEventCallback: " + eventName);

        if (!TextUtils.isEmpty(eventName)) {
            if (eventName.equalsIgnoreCase("updateCartItem")) {
                Log.d(TAG, "updateCartItem: ");

                setBottomBarStatus(false);
                final int cartItemId = info.getInt("cartItemId");
                final int newQuantity = info.getInt("newQuantity");
                final String sku = info.getString("sku");
                final ReadableArray priceStatus = info.getArray("priceStatus");
                final ReadableArray quantityStatus = info.getArray("quantityStatus");

                // Only quantity and SKU go to the server; the item id and status arrays stay in
                // the callback object for analytics.
                final HashMap<String, Object> parameters = new HashMap<>();
                parameters.put("quantity", newQuantity);
                parameters.put("sku", sku);
                ShoppingCartApiFactory.getInstance().updateCartItem(sku, parameters, new AddToCartCallback(this, bridgeCallback, newQuantity, cartItemId, quantityStatus, priceStatus));

            } else if (eventName.equalsIgnoreCase("removeCartItem")) {
                Log.d(TAG, "removeCartItem: ");
                final int cartItemId = info.getInt("cartItemId");
                final ReadableArray priceStatus = info.getArray("priceStatus");
                final ReadableArray quantityStatus = info.getArray("quantityStatus");
                final String sku = info.getString("sku");
                setBottomBarStatus(false);
                // This is the callback class of the same name in the fragment package, not the
                // interface this fragment implements.
                ShoppingCartApiFactory.getInstance().removeCartItem(sku, new in.zennobex.android.fragment.ActionResponseCallback(this, bridgeCallback, cartItemId, quantityStatus, priceStatus));

            } else if (eventName.equalsIgnoreCase("wishlistCartItem")) {
                wishlistCartItem(info, bridgeCallback);

            } else if (eventName.equalsIgnoreCase("applyPromo")) {
                final String promoCode = info.getString("promoCode");
                applyPromoCode(promoCode, bridgeCallback);

            } else if (eventName.equalsIgnoreCase("removePromo")) {
                final String promoCode = info.getString("promoCode");
                Log.d(TAG, "removePromoCode: ");
                showProgress();
                final HashMap map = new HashMap<>();
                map.put("promoCode", promoCode);
                // Kept for the removal analytics sent after the next successful load.
                removedPromoCode = promoCode;
                ShoppingCartApiFactory.getInstance().removePromoCode(map, new PromoResponseCallback(this, bridgeCallback, promoCode));

            } else if ("checkClicked".equalsIgnoreCase(eventName)) {
                // Records the user type at the moment checkout starts.
                in.zennobex.android.db.AppPreferences.setCheckoutFlowUserType(in.zennobex.android.db.AppPreferences.getUserType());
                if (shoppingBagResponse != null && shoppingBagResponse.cartItems != null
                        && !shoppingBagResponse.cartItems.isEmpty()) {
                    // SKUs joined with commas, e.g. "A1,B2", are logged with the total as an
                    // initiated checkout.
                    final StringBuilder products = buildCartItemsString(true);
                    HsApplication.getInstance().facebookAnalytics.logInitiatedCheckout(products.toString(),
                            totalCartAmount);
                }
                AnalyticsHelper.getInstance().trackCheckoutClicked(isFromBuyNow);
                TimeTracker.markEvent();
                checkout(totalCartAmount, bridgeCallback);
            } else if (eventName.equalsIgnoreCase("dialogAction") && info.hasKey("action")) {
                String deeplink = info.getString("action");
                openDialogAction(deeplink, bridgeCallback);
            }
        }
    }

    /**
     * Starts checkout. An "HS" checkout method goes straight to the order-now request with the
     * fallback flag; otherwise eventData is built from the stored analytics JSON, then a cart with
     * an address uses order-now without fallback, and one without an address requests the shop
     * flow while the fragment is attached.
     */
    public void checkout(final int totalAmount, final net.mischneider.MSREventBridgeReceiverCallback callback) {
        Log.d(TAG, "checkout: ");

        totalCartAmount = totalAmount;

        if (shoppingBagResponse.checkoutMethod.equalsIgnoreCase("HS")) {
            fetchBuyNowResponse(callback, IS_FALL_BACK_ENABLED, null, null);

        } else {

            final HashMap<String, Object> parameters = new HashMap<>();

            try {
                final Map<String, Object> map = AnalyticsProvider.Companion.getInstance(HsApplication.getInstance().getApplicationContext()).getAnalyticsAsJson();
                final HashMap properties;
                properties = AnalyticsHelper.getInstance().getCheckoutParams();
                properties.put("flow", "regular");
                properties.put("timestamp", Utils.toISO8601String(new Date()));

                // Properties related to Buy now case
                if (isFromBuyNow) {
                    properties.put("source", "Buy now");
                }
                // The event and properties are replaced only when the map already has a non-null
                // event; the map is added either way, and after an exception the parameters carry
                // no eventData.
                if (map.containsKey("event") && map.get("event") != null) {
                    map.put("event", "checkout_started");
                    map.put("properties", properties);
                }

                parameters.put("eventData", map);
            } catch (final Exception e) {
                CrashLogger.logException(e);
            }

            if (shoppingBagResponse.hasAddress) {
                fetchBuyNowResponse(callback, false, parameters, null);

            } else {
                if (isAdded()) {
                    CheckoutApiFactory.getInstance().getShopFloResponse(parameters, new CheckoutResponseCallback(this, parameters, callback));
                }
            }
        }

    }

    /**
     * Only the dismiss flag is sent to the server; the checkout parameters, fallback flag and
     * address response travel in the callback object instead.
     */
    public void fetchBuyNowResponse(final net.mischneider.MSREventBridgeReceiverCallback callback, final boolean isFallBackEnabled, @Nullable final HashMap parameters, final AddressResponse defaultAddressResponse) {
        Log.d(TAG, "getBuyNowResponse: ");

        final HashMap<String, Object> parameter = new HashMap<>();
        if (dismissDialogBox) {
            parameter.put("dismiss", true);
        }
        CheckoutApiFactory.getInstance().gcOrderNow(parameter, new BuyNowCallback(this, callback, isFallBackEnabled, defaultAddressResponse, parameters));
    }

    /**
     * Passes the order-now response as a JSON string plus the saved card map, and starts the
     * screen with code 3001, matching the 3001 branch of onActivityResult.
     */
    private void startReviewGuestCheckout(final GCBuyNowResponse response) {
        Log.d(TAG, "startReviewGuestCheckout: ");

        if (getActivity() != null) {
            final Bundle args = new Bundle();
            args.putSerializable("response", GsonProvider.getInstance().getGson().toJson(response));
            args.putString("saveCardMap", saveCardMapString);
            final Intent intent = new Intent(getActivity(), ReviewGuestCheckoutActivity.class);
            intent.putExtra("FROM_SCREEN", (String) null);
            intent.putExtra("from_location", fromLocation);
            intent.putExtra("IS_POPUP_WINDOW", false);
            intent.putExtra("isFromBuyNow", isFromBuyNow);
            intent.putExtra("userData", args);
            if (getActivity() != null) {
                getActivity().startActivityForResult(intent, 3001);
            }
        }
    }

    /**
     * A button is labelled only when its action's URI host equals the proceed-to-checkout deep
     * link; the right action is checked only when the left one has no host. The left label is also
     * used as the dialog title, and either button asks the JS to proceed to checkout.
     */
    public void showCheckoutDialog(final DialogDataItem dialogData) {
        Log.d(TAG, "showCheckoutDialog: ");

        String dialogLeftTitle = "";
        String dialogRightTitle = "";
        // A missing action parses as an empty URI with no host.
        final Uri dialogUriLeft = Uri.parse(dialogData.leftAction != null && dialogData.leftAction.action != null ? dialogData.leftAction.action : "");
        final Uri dialogUriRight = Uri.parse(dialogData.rightAction != null && dialogData.rightAction.action != null ? dialogData.rightAction.action : "");

        if (dialogUriLeft.getHost() != null) {
            if (dialogUriLeft.getHost().equals(getString(R.string.proceedToCheckoutDeeplink)) &&
                    dialogData.leftAction != null &&
                    dialogData.leftAction.label != null &&
                    !TextUtils.isEmpty(dialogData.leftAction.label)) {

                dialogLeftTitle = dialogData.leftAction.label;
            }
        } else if (dialogUriRight.getHost() != null) {
            if (getActivity() != null &&
                    !getActivity().isFinishing() &&
                    dialogUriRight.getHost().equals(getActivity().getString(R.string.proceedToCheckoutDeeplink)) &&
                    dialogData.rightAction != null &&
                    dialogData.rightAction.label != null &&
                    !TextUtils.isEmpty(dialogData.rightAction.label)) {

                dialogRightTitle = dialogData.rightAction.label;
            }
        }

        // The dialog needs a live, resumed and visible fragment and at least one labelled button.
        if (getActivity() != null && !getActivity().isFinishing() &&
                (!TextUtils.isEmpty(dialogLeftTitle) || !TextUtils.isEmpty(dialogRightTitle)) &&
                getActivity().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED) && isVisible()

        ) {
            DialogUtil.showTwoButtonDialog(getActivity(),
                    dialogLeftTitle, dialogData.description,
                    (dialog, which) -> sendCheckoutEventToReact(),
                    dialogLeftTitle, (dialog, which) -> sendCheckoutEventToReact(),
                    dialogRightTitle, false);
        }
    }

    public void showAnimatedToast(final String message) {
        Log.d(TAG, "showAnimatedToast: ");

        // Shown only with a non-empty message while the host is resumed and this fragment is
        // visible.
        if (getActivity() != null &&
                (!TextUtils.isEmpty(message)) &&
                getActivity().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED) && isVisible()) {
            ToastUtils.showSnackbarIfAllowed(getActivity().getApplicationContext(), 1, message);
        }
    }

    /**
     * Dispatches a dialog deep link by its host; every branch answers the callback once with no
     * delay, while an empty action returns without answering.
     */
    private void openDialogAction(final String action, final net.mischneider.MSREventBridgeReceiverCallback bridgeCallback) {
        Log.d(TAG, "openDialogAction: ");

        if (!TextUtils.isEmpty(action)) {
            final Uri uri = Uri.parse(action);
            final String host = uri.getHost();
            if (!TextUtils.isEmpty(host) && host.equals(getString(R.string.proceedToCheckoutDeeplink))) {
                try {
                    final JSONObject jsonObject = new JSONObject();
                    jsonObject.put("checkoutClicked", true);
                    // Answering with checkoutClicked true lets the JS side go on to checkout.
                    handleApiResponseForRN(bridgeCallback, ReactJsonHelper.toWritableMap(jsonObject), false);
                } catch (Exception e) {
                    CrashLogger.logException(e);
                }
            } else if (!TextUtils.isEmpty(host) && host.equals(getString(R.string.reviewCartDeeplink))) {
                dismissDialogBox = true;
                loadCart(null, "",true, false, "Cart reload", "Dialog action");
                handleApiResponseForRN(bridgeCallback, null, false);
            } else if (!TextUtils.isEmpty(host) && host.equals(getString(R.string.reviewCartBackDeeplink))) {
                // The callback is answered before the host activity finishes.
                dismissDialogBox = true;
                handleApiResponseForRN(bridgeCallback, null, false);
                if (getActivity() != null && !getActivity().isFinishing()) {
                    getActivity().finish();
                }
            } else {
                handleApiResponseForRN(bridgeCallback, null, false);
            }
        }
    }

    /**
     * "dismiss" only sets the flag for the next load; a cart-merge host merges; any other host
     * snapshots the cart quantity and launches the deep link with code 2054, whose result reloads
     * the cart.
     */
    public void openDeeplink(final String action, final String brand) {
        Log.d(TAG, "openDeeplink: action: " + action + "\tname: " + brand);

        if (!TextUtils.isEmpty(action) && action.equalsIgnoreCase("dismiss")) {
            isCartDismissible = true;
        } else {
            final Uri uri = Uri.parse(action);
            final String host = uri.getHost();
            if (!TextUtils.isEmpty(host)) {
                if (host.equalsIgnoreCase(getString(R.string.deeplinkCartMerge))) {
                    mergeUserCart();
                } else {
                    setUpCurrentCartData();
                    DeepLinkHelper.startDeepLinkForResult(getActivity(), getContext(), action, brand, "Cart", 2054);
                }
            }
        }
    }

    private void setUpCurrentCartData() {
        Log.d(TAG, "setUpCurrentCartData: ");

        hasNavigatedOutOfCart = true;
        currentCartItemsQuantity = CartQuantityManager.getCartQuantity();
    }

    /**
     * Loads the cart. A pending merge takes precedence and drops this call's callback, message and
     * location; otherwise the request carries the removed-item refresh, merge, dismiss and buy-now
     * flags.
     */
    public void loadCart(net.mischneider.MSREventBridgeReceiverCallback bridgeCallback,String message,final boolean showProgress, final boolean isMergeCall, final String cartViewState, String fromLocationString) {
        Log.d(TAG, "loadCart: cartViewState: "+ cartViewState + "\tfromLocation: "+fromLocationString);

        if (isMergeFromOutside) {
            mergeUserCart();
        } else {
            if (showProgress) {
                showProgress();
            }
            this.cartViewState = cartViewState;
            fromLocation = fromLocationString;
            final HashMap<String, Object> parameters = new HashMap<>();
            // The removed-item keys are sent only when the flag is armed and the count is
            // positive, e.g. a count of 2 sends both keys; they are reset once the response
            // arrives.
            if (refreshCartForRemovedItem && removedItemCount > 0) {
                parameters.put("refreshCartForRemovedItem", true);
                parameters.put("removedItemCount", removedItemCount);
            }
            parameters.put("isMergeCall", isMergeCall);
            parameters.put("dismiss", isCartDismissible || dismissDialogBox);
            parameters.put("instantCheckout", isFromBuyNow);
            ShoppingCartApiFactory.getInstance().getShoppingCart(parameters, new HSRetrofitCallback<ShoppingBagResponse>() {
                @Override
                public void onResponse(final Response<ShoppingBagResponse> response) {
                    // Refresh and dismiss flags are cleared on every outcome, so each is sent with
                    // one load only.
                    resetRefreshCartParams(); // reset refresh cart price values
                    dismissProgress();
                    clearDismissDialogBox();
                    emitEvent("hideLoader", null);
                    if (response != null && response.isSuccessful() && response.body() != null) {
                        shoppingBagResponse = response.body();
                        // These flags are forced on every loaded cart before it is handled and
                        // sent to the JS.
                        shoppingBagResponse.isNewGC = true;
                        shoppingBagResponse.isOldPromoFlow = AbTestHelper.getInstance().isPromotionVisible();
                        shoppingBagResponse.showWishlistFlow = true;
                        handleShoppingBagResponse(bridgeCallback, message);
                        // The cart-viewed event is sent only when the globally cached cart
                        // response has order details.
                        if(AppUtils.getCartResponse() != null && AppUtils.getCartResponse().orderDetails != null)
                        fireCartViewedEvent();
                        // In the buy-now flow every successful load immediately asks the JS to
                        // proceed to checkout.
                        if (isFromBuyNow) {
                            sendCheckoutEventToReact();
                        }
                    } else {
                        // A failed response re-enables the bottom bar, answers any callback with
                        // null and shows a CART_ERROR state.
                        setBottomBarStatus(true);
                        handleRequestFailure(bridgeCallback);
                        displayFailureMessage(getActivity(), response);
                        dismissProgress();
                    }
                }

                @Override
                public void onFailure(final Throwable t) {
                    resetRefreshCartParams(); // reset refresh cart price values
                    clearDismissDialogBox();
                    dismissProgress();
                    handleRequestFailure(bridgeCallback);
                    // The null is cast so the overload taking a response is chosen.
                    displayFailureMessage(getActivity(), (Response<ShoppingBagResponse>) null);
                }
            });
        }
    }

    private void resetRefreshCartParams() {
        Log.d(TAG, "resetRefreshCartParam: ");

        refreshCartForRemovedItem = false;
        removedItemCount = 0;
    }

    private void clearDismissDialogBox() {
        dismissDialogBox = false;
        isCartDismissible = false;
    }

    /**
     * Emits proceedToCheckoutClicked with checkoutClicked true; JSON errors are logged instead of
     * thrown.
     */
    public void sendCheckoutEventToReact() {
        try {
            Log.d(TAG,"sendCheckoutEventToReact: ");
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("checkoutClicked",true);
            emitEvent("proceedToCheckoutClicked", ReactJsonHelper.toWritableMap(jsonObject));
        } catch (final Exception e) {
            CrashLogger.logException(e);
        }
    }

    public void emitEvent(final String eventName, final WritableMap writableMap) {
        Log.d(TAG, "emitEvent: ".concat(eventName));
        // Sends the event through the bridge to this fragment's root view, so binding must already
        // be set.
        MSREventBridgeModule.emitEventForActivity(getActivity(), binding.reactView, this, eventName, writableMap);
    }


    /**
     * The quantity label is set first, even for an empty cart. A non-empty successful cart is
     * cached globally, cloned, enriched and delivered; an empty cart with items in the temporary
     * cart triggers a merge; any other empty cart becomes a CART_EMPTY payload.
     */
    private void handleShoppingBagResponse(final net.mischneider.MSREventBridgeReceiverCallback bridgeCallback, String message) {
        Log.d(TAG, "onShoppingBagResponse: callback: " + bridgeCallback);

        setCartQuantityLabel();
        if (shoppingBagResponse != null) {
            if (!shoppingBagResponse.isCartEmpty) {

                AppUtils.setCartResponse(shoppingBagResponse);

                setATCUserData(shoppingBagResponse); // depends on the login status of the user

                final ActionResponse bagStatus = shoppingBagResponse;
                if (bagStatus != null && "success".equalsIgnoreCase(bagStatus.action)) {

                    // The global cache keeps the object from the response, while extraHeight and
                    // transformation are set only on this deep copy made by serialization.
                    shoppingBagResponse = SerializationUtils.clone(shoppingBagResponse);
                    try {
                        if (shoppingBagResponse != null && shoppingBagResponse.orderDetails != null) {
                            totalCartAmount = (int) shoppingBagResponse.orderDetails.totalAmount;
                        }

                        final int listBottomHeight = 4 + 80; // dp
                        // Extra list height is the scaled 84 dp minus 84, e.g. a scaled value of
                        // 96 gives 12.
                        shoppingBagResponse.extraHeight = DimensionUtil.scaleByAspectRatio(listBottomHeight) - listBottomHeight;

                        shoppingBagResponse.transformation = AppPreferences.INSTANCE.getImageConfig().getTransformation();

                        // With a callback the cart JSON is stashed for the next loadUpdatedCart
                        // event and the callback gets the message; without one the data is emitted
                        // directly and any server dialog is shown.
                        if (bridgeCallback != null) {
                            // Set Updated Shopping Response
                            updatedShoppingJSONResponse = new JSONObject(GsonProvider.getInstance().getGson().toJson(shoppingBagResponse));

                            reactToNativeEvent(message,bridgeCallback);
                        } else {
                            try {
                                emitEvent("loadData", toWritableMap(GsonProvider.getInstance().getGson().toJson(shoppingBagResponse)));
                            } catch (Exception e) {
                                CrashLogger.logException(e);
                            }
                            if (shoppingBagResponse != null && shoppingBagResponse.dialog != null) {
                                showCheckoutDialog(shoppingBagResponse.dialog);
                            }
                        }
                    } catch (final JSONException e) {
                        setBottomBarStatus(true);
                        reactToNativeEvent(null,bridgeCallback);
                        CrashLogger.logException(e);
                    }

                    // A pending promo apply fires the applied event with its source; otherwise a
                    // pending removal fires the removal event, with counts and amounts falling
                    // back to 0 when parts are missing.
                    if (!promoRemoved && promoApplied && promosListResponse != null) {
                        promoApplied = false;
                        String promoSource = promosListResponse.getFromPromoCode();
                        firePromoAppliedEvent(null, appliedPromoCode, promoSource, true);
                    } else {
                        if (promoRemoved && !promoApplied) {
                            promoRemoved = false;

                            AnalyticsHelper.getInstance().trackPromoCodeRemoved(
                                    (shoppingBagResponse.promotionData != null
                                            && shoppingBagResponse.promotionData.orderPromocodes != null)
                                            ? shoppingBagResponse.promotionData.orderPromocodes.size() : 0,
                                    (shoppingBagResponse.orderDetails != null)
                                            ? shoppingBagResponse.orderDetails.productAmount : 0,
                                    (shoppingBagResponse.orderDetails != null)
                                            ? shoppingBagResponse.orderDetails.totalAmount : 0,
                                    fromShipping,
                                    (shoppingBagResponse.promotionData != null
                                            && shoppingBagResponse.promotionData.orderPromocodes != null)
                                            ? shoppingBagResponse.promotionData.orderPromocodes : null,
                                    removedPromoCode,
                                    true,
                                    null,
                                    (shoppingBagResponse.orderDetails != null)
                                            ? shoppingBagResponse.orderDetails.discount : 0,
                                    fromNetAmount
                            );
                        }
                    }

                    // Updated after the analytics above, so they become the "from" values of the
                    // next load.
                    if (shoppingBagResponse != null && shoppingBagResponse.orderDetails != null) {
                        fromNetAmount = shoppingBagResponse.orderDetails.payAmount;
                        fromShipping = shoppingBagResponse.orderDetails.shipping;
                    }
                } else {
                    setBottomBarStatus(true);
                    reactToNativeEvent(null,bridgeCallback);
                    AppUtils.showErrorMessage(getActivity(), shoppingBagResponse, null);
                }
            } else {

                if (shoppingBagResponse.isCartItemExistInTemp) {
                    mergeUserCart();
                } else {
                    setBottomBarStatus(true);
                    try {
                        final JSONObject jsonObject = new JSONObject();
                        jsonObject.put("errorDescription", "CART_EMPTY");
                        jsonObject.put("showWishlistFlow", true);
                        if (bridgeCallback != null) {
                            // Set Updated Shopping Response
                            updatedShoppingJSONResponse = jsonObject;
                            reactToNativeEvent(message,bridgeCallback);
                        } else {
                            emitEvent("loadData", ReactJsonHelper.toWritableMap(jsonObject));
                        }
                    } catch (final JSONException e) {
                        CrashLogger.logException(e);
                    }
                }
            }
        }

        // Progress is dismissed on every path, including merges and errors.
        dismissProgress();
    }

    @NonNull
    public static WritableMap toWritableMap(@NonNull final String json) throws Exception {
        Log.d(TAG, "getWritableMap: ");
        return ReactJsonHelper.toWritableMap(new JSONObject(json));
    }

    public void loadCartFromOutside() {
        Log.d(TAG, "loadCartFromOutside: ");
        loadCart(null, "", true, false, "Cart reload", "Cart tab");
    }

    /**
     * Merges the user's cart and then reloads it. The merge flag is cleared before the reload on
     * both outcomes, since loadCart would otherwise merge again; only a "success" action marks the
     * reload as a merge call.
     */
    public void mergeUserCart() {
        Log.d(TAG, "mergeUserCart: ");

        showProgress();

        ShoppingCartApiFactory.getInstance().mergeUserShoppingCart(new HSRetrofitCallback<ActionResponse>() {
            @Override
            public void onResponse(final Response<ActionResponse> response) {
                dismissProgress();
                boolean success = false;
                if (response != null && response.isSuccessful() && response.body() != null) {
                    final ActionResponse parentResponse = response.body();
                    if ("success".equalsIgnoreCase(parentResponse.action)) {
                        success = true;
                    }
                }
                clearMergeFromOutside();
                loadCart(null, null, true, success, "Cart reload", "Merge cart");
            }

            @Override
            public void onFailure(final Throwable t) {
                dismissProgress();
                clearMergeFromOutside();
                loadCart(null, null, true, false, "Cart reload", "Merge cart");
            }
        });
    }

    private void clearMergeFromOutside() {
        isMergeFromOutside = false;
    }

    /**
     * The global quantity becomes the cart's itemCount, or 0 when the cart is empty or lacks order
     * details.
     */
    private void setCartQuantityLabel() {
        Log.d(TAG, "setCartQuantityLabel: ");

        final int cartItemsQuantity;
        if (shoppingBagResponse != null && shoppingBagResponse.orderDetails != null && !shoppingBagResponse.isCartEmpty) {
            cartItemsQuantity = shoppingBagResponse.orderDetails.itemCount;
            CartQuantityManager.setCartQuantity(cartItemsQuantity, getActivity());
        } else {
            CartQuantityManager.setCartQuantity(0, getActivity());
        }
    }

    public void setBottomBarStatus(final boolean status) {
        Log.d(TAG, "setBottomBarStatus: ");

        // Only a bottom-bar host is affected; other hosts ignore the call.
        if ((getActivity() instanceof BottombarNavigationActivity) && ((BottombarNavigationActivity) getActivity()).bottomNavigation != null) {
            ((BottombarNavigationActivity) getActivity()).bottomNavigation.setEnabled(status);
        }
    }

    /**
     * Answers the callback with the message string and ignores a null callback.
     */
    public static void reactToNativeEvent(String message, net.mischneider.MSREventBridgeReceiverCallback bridgeCallback) {
        Log.d(TAG, "reactToNativeEvent: ");

        if (bridgeCallback != null) {
            bridgeCallback.onSuccess(message);
        }
    }

    /**
     * Answers with the map either now or 500 ms later on a handler bound to the calling thread's
     * looper; every call in this class passes false.
     */
    public static void handleApiResponseForRN(final net.mischneider.MSREventBridgeReceiverCallback bridgeCallback, final WritableMap writableMap, final boolean shouldDelay) {
        Log.d(TAG, "handleApiResponseForRN: ");

        if (bridgeCallback != null) {
            if (shouldDelay) {
                new Handler().postDelayed(() -> bridgeCallback.onSuccess(writableMap), 500L);
            } else {
                bridgeCallback.onSuccess(writableMap);
            }
        }
    }

    /**
     * from_pincode is the cached delivery pincode, or "standard" when none is set.
     */
    public static void logPinCodeClickedEvent() {
        Log.d(TAG, "logPinCodeClickedEvent: ");

        final HashMap<String, Object> params = new HashMap<>();
        params.put("from_screen", "Cart");
        if (AppUtils.getCartResponse() != null && AppUtils.getCartResponse().deliveryPincode != null
                && !TextUtils.isEmpty(AppUtils.getCartResponse().deliveryPincode.pincode)) {
            params.put("from_pincode", AppUtils.getCartResponse().deliveryPincode.pincode);
        } else {
            params.put("from_pincode", "standard");
        }
        AnalyticsHelper.trackEvent("pincode_check_clicked", params, false, true);
    }

    /**
     * Stores the normalised user type only when tracking data has a non-empty value, and stores
     * "unknown" when normalising yields an empty string.
     */
    private void setATCUserData(final ShoppingBagResponse cartResponse) {
        Log.d(TAG, "setATCUserData: ");

        if (cartResponse != null && cartResponse.trackingData != null && !TextUtils.isEmpty(cartResponse.trackingData.atcUser)) {
            String atcUser = cartResponse.trackingData.atcUser;
            atcUser = getATCUserType(atcUser);

            if (!TextUtils.isEmpty(atcUser)) {
                in.zennobex.android.db.AppPreferences.setAtcUserType(atcUser);
            } else {
                in.zennobex.android.db.AppPreferences.setAtcUserType("unknown");
            }
        }
    }

    /**
     * Logged in, the values GU, GUNB, GURB, NULL and NONE become "unknown"; logged out only NULL
     * and NONE do. For example, a logged-out "GU" is kept as is.
     */
    @Nullable
    private String getATCUserType(@Nullable String atcUser) {
        Log.d(TAG, "getATCUserType: ");

        if (UserStatus.getInstance().getLoginStatus()) {
            if (atcUser.equalsIgnoreCase("GU") || atcUser.equalsIgnoreCase("GUNB") || atcUser.equalsIgnoreCase("GURB") || atcUser.equalsIgnoreCase("NULL") || atcUser.equalsIgnoreCase("NONE")) {
                atcUser = "unknown";
            }
        } else {
            if (atcUser.equalsIgnoreCase("NULL") || atcUser.equalsIgnoreCase("NONE")) {
                atcUser = "unknown";
            }
        }
        return atcUser;
    }

    /**
     * Linear scan of the loaded cart that returns the first item with the id, or null when the
     * cart is empty or the id is absent.
     */
    public ReviewCartItem getCartItemFromId(final int cartItemId) {
        Log.d(TAG, "getCartItemFromId: ");

        if (shoppingBagResponse != null && shoppingBagResponse.cartItems != null && !shoppingBagResponse.cartItems.isEmpty()) {
            for (int i = 0; i < shoppingBagResponse.cartItems.size(); i++) {
                if (shoppingBagResponse.cartItems.get(i) != null && shoppingBagResponse.cartItems.get(i).shoppingCartItemId == cartItemId) {
                    return shoppingBagResponse.cartItems.get(i);
                }
            }
        }

        return null;
    }

    public void showProgress() {
        Log.d(TAG, "showProgress: ");
        // Progress is shown only when the host is the home page activity.
        if (getActivity() != null && getActivity() instanceof HomePageActivity) {
            ((HomePageActivity) getActivity()).showProgress();
        }
    }

    public void dismissProgress() {
        Log.d(TAG, "dismissProgress: ");
        if (getActivity() != null && getActivity() instanceof HomePageActivity) {
            ((HomePageActivity) getActivity()).dismissProgress();
        }
    }

    /**
     * Answers any callback with null, then emits a CART_ERROR payload so the JS can show an error
     * state.
     */
    private void handleRequestFailure(net.mischneider.MSREventBridgeReceiverCallback bridgeCallback1) {
        Log.d(TAG, "onRequestFail: ");

        dismissProgress();
        reactToNativeEvent(null,bridgeCallback1);
        try {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("errorDescription", "CART_ERROR");
            jsonObject.put("showWishlistFlow", true);
            emitEvent("loadData", ReactJsonHelper.toWritableMap(jsonObject));
        } catch (final JSONException e) {
            CrashLogger.logException(e);
        }
    }

    /**
     * The code and callback are stored so a later login or verification result can retry the apply
     * with them.
     */
    public void applyPromoCode(final String promoCode, final net.mischneider.MSREventBridgeReceiverCallback bridgeCallback) {
        Log.d(TAG, "applyPromoCode: ");

        appliedPromoCode = promoCode;
        msrEventBridgeReceiverCallback = bridgeCallback;
        applyNewPromoCode(bridgeCallback, promoCode);
    }

    private void changeToHigherSizeRecommend(final String sku, final String higherSizeSku) {
        Log.d(TAG, "changeToHigherSizeRecommend: ");

        final HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("higherSizeSku", higherSizeSku);
        parameters.put("sku", sku);

        ShoppingCartApiFactory.getInstance().updateHigherSku(parameters, new HigherSizeCallback(this));
    }

    /**
     * Recommendations are requested with the product ids of a non-empty cart, comma-separated.
     */
    private void getShoppingCartRecommendations() {
        Log.d(TAG, "getShoppingCartRecommendations: ");

        if (shoppingBagResponse != null && shoppingBagResponse.cartItems != null && !shoppingBagResponse.cartItems.isEmpty()) {

            final StringBuilder products = buildCartItemsString(false);

            RecommendationApiFactory.getInstance().getRecommendationSectionResponse(mScreenName, products.toString(), new RecommendationCallback(this));
        }
    }

    /**
     * Joins SKUs or product ids with commas and no trailing comma, e.g. ids 11, 22 and 33 give
     * "11,22,33"; it expects the cart item list to be loaded.
     */
    @NonNull
    public StringBuilder buildCartItemsString(final boolean isSku) {
        final StringBuilder products = new StringBuilder();
        int count = shoppingBagResponse.cartItems.size();
        for (int i = 0; i < count; i++) {
            final ReviewCartItem reviewCartItem = shoppingBagResponse.cartItems.get(i);
            products.append(isSku ? reviewCartItem.sku : reviewCartItem.productId);
            if (i + 1 != count) {
                products.append(",");
            }
        }
        return products;
    }

    /**
     * For a non-empty cart the event needs both order details and shipping fee info, otherwise
     * nothing is sent; an empty cart sends zeros and nulls.
     */
    public void fireCartViewedEvent() {
        Log.d(TAG, "fireCartViewedEvent: ");
        if (shoppingBagResponse != null && shoppingBagResponse.cartItems != null && !shoppingBagResponse.cartItems.isEmpty()) {
            int count = shoppingBagResponse.cartItems.size();

            if (shoppingBagResponse.orderDetails != null &&
                    shoppingBagResponse.shippingFeeInfo != null
            ) {

                AnalyticsHelper.getInstance().trackCartViewed(fromScreen,
                        shoppingBagResponse.orderDetails.productAmount,
                        shoppingBagResponse.orderDetails.totalAmount,
                        shoppingBagResponse.orderDetails.totalCredit,
                        shoppingBagResponse.orderDetails.shipping,
                        shoppingBagResponse.orderDetails.payAmount,
                        count,
                        shoppingBagResponse.orderDetails.itemCount,
                        fromLocation,
                        shoppingBagResponse.messageBar != null ? shoppingBagResponse.messageBar.messageType : "none",
                        shoppingBagResponse.orderDetails.totalAmount < shoppingBagResponse.shippingFeeInfo.shippingMinimum ? "Yes" : "No",
                        shoppingBagResponse.shippingFeeInfo.shippingMinimum,
                        (ArrayList<String>) getQuantityStatus(shoppingBagResponse.cartItems),
                        (ArrayList<String>) getPriceStatus(shoppingBagResponse.cartItems),
                        TimeUnit.NANOSECONDS.toMillis(System.nanoTime()) - in.zennobex.android.components.util.AppUtils.getCartClickedTime(),
                        cartViewState,
                        getImagesList(shoppingBagResponse.cartItems));
            }
        } else {
            AnalyticsHelper.getInstance().trackCartViewed(fromScreen, 0.0, 0.0, 0.0, 0.0, 0.0, 0, 0, fromLocation,
                    null, null, 0.0, null, null, 0L, cartViewState, null);
        }
    }

    /**
     * A missing message gives "Same", an "Info" message "Lower" and a "Warning" message "Higher";
     * other message types add nothing, so the list can be shorter than the cart.
     */
    @Nullable
    private List<String> getPriceStatus(@Nullable final List<ReviewCartItem> cartItems) {
        Log.d(TAG, "getPriceStatus: ");

        List<String> priceStatus = null;
        if (cartItems != null && !cartItems.isEmpty()) {
            priceStatus = new ArrayList<>();
            for (int i = 0; i < cartItems.size(); i++) {
                if (cartItems.get(i).message == null) {
                    priceStatus.add("Same");
                } else {
                    if (cartItems.get(i).message.messageType != null && cartItems.get(i).message.messageType.equalsIgnoreCase("Info")) {
                        priceStatus.add("Lower");
                    } else if (cartItems.get(i).message.messageType != null && cartItems.get(i).message.messageType.equalsIgnoreCase("Warning")) {
                        priceStatus.add("Higher");
                    }
                }
            }
        }

        return priceStatus;
    }

    /**
     * A sold-out item or size gives "0", a quantity above selectMaxValue (e.g. 5 against 3) gives
     * "Lower", and anything else "Available".
     */
    @Nullable
    private List<String> getQuantityStatus(@Nullable final List<ReviewCartItem> cartItems) {
        Log.d(TAG, "getQuantityStatus: ");

        List<String> quantityStatus = null;
        if (cartItems != null && !cartItems.isEmpty()) {
            quantityStatus = new ArrayList<>();
            for (int i = 0; i < cartItems.size(); i++) {
                if (cartItems.get(i).isSizeSoldOut || cartItems.get(i).isSoldOut) {
                    quantityStatus.add("0");
                } else {
                    if (cartItems.get(i).quantity > cartItems.get(i).selectMaxValue) {
                        quantityStatus.add("Lower");
                    } else {
                        quantityStatus.add("Available");
                    }
                }
            }
        }

        return quantityStatus;
    }

    /**
     * Collects the non-null image sources of the items, in cart order.
     */
    @NonNull
    private ArrayList<String> getImagesList(@Nullable final List<ReviewCartItem> cartItems) {
        final ArrayList<String> imagesList = new ArrayList<>();
        if (cartItems != null && !cartItems.isEmpty()) {
            for (int i = 0; i < cartItems.size(); i++) {
                final ReviewCartItem reviewCartItem = cartItems.get(i);
                if (reviewCartItem != null && reviewCartItem.imgSrc != null) {
                    imagesList.add(reviewCartItem.imgSrc);
                }
            }
        }

        return imagesList;
    }

    private void fetchCartRecommendProductDetail() {
        Log.d(TAG, "run: getCartRecommendProductDetailResponse");

        // Requests product details only when the recommendation section has a non-blank deep link.
        if (recommendationSectionData != null && StringHelpers.BlankChecker.isNotEmpty(recommendationSectionData.deeplink)) {

            RecommendationApiFactory.getInstance().getCartRecommendProductDetailResponse(recommendationSectionData.deeplink, new CartRecommendCallback(this));
        }
    }

    /**
     * Logged in: moves the item, adding product id and price only when the item is in the loaded
     * cart. Logged out: keeps the callback and info and starts login with code 2061, unless the
     * host is finishing, in which case the callback is left unanswered.
     */
    public void wishlistCartItem(final ReadableMap info, final net.mischneider.MSREventBridgeReceiverCallback bridgeCallback) {
        Log.d(TAG, "wishlistItem: ");

        if (UserStatus.getInstance().getLoginStatus()) {
            final int cartItemId = info.getInt("cartItemId");
            final String sku = info.getString("sku");
            setBottomBarStatus(false);

            final ReviewCartItem cartItem = getCartItemFromId(cartItemId);
            final HashMap<String, Object> parameters = new HashMap<>();
            if (cartItem != null) {
                parameters.put("productId", cartItem.productId);
                parameters.put("price", cartItem.price);
            }

            parameters.put("sku", sku);

            WishListApiFactory.getInstance().moveToWishListFromCart(sku, parameters, new WishListCallback(this, bridgeCallback, cartItemId));
        } else {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            shouldWishlistItem = true;
            msrEventBridgeReceiverCallback = bridgeCallback;
            mInfo = info;
            LoginActivity.Companion.startMobileLogin(getActivity(), "Cart", "Wishlist button", "REDIRECT_ADD_TO_WISHLIST", false, null, 2061);
        }
    }

    /**
     * Pincode sheet result: a "success" action reloads the cart, and any popup message goes to the
     * JS as a snack bar whether or not the action succeeded.
     */
    @Override
    public void onActionResponse(final ActionResponse response) {
        Log.d(TAG, "onDeliveryPinCodeResponse: ");

        if ("success".equalsIgnoreCase(response.action)) {
            loadCart(null, "", true, false, "Cart reload", "Pincode selection");
        }

        if (!TextUtils.isEmpty(response.popUpMessage)) {
            try {
                final HashMap<String, String> params = new HashMap<>();
                params.put("snackBarText", response.popUpMessage);
                emitEvent("showSnackBar", toWritableMap(GsonProvider.getInstance().getGson().toJson(params)));
            } catch (Exception e) {
                CrashLogger.logException(e);
            }
        }
    }

    /**
     * Sends the code to the promo endpoint; the response object keeps the callback and code.
     */
    private void applyNewPromoCode(final net.mischneider.MSREventBridgeReceiverCallback bridgeCallback, final String promoCode) {
        Log.d(TAG, "applyNewPromoCode: ");

        final HashMap<String, Object> parameter = new HashMap<>();
        parameter.put("promoCode", promoCode);

        ShoppingCartApiFactory.getInstance().addPromoCodeNew(parameter, new PromoApplyCallback(this, bridgeCallback, promoCode));
    }

    /**
     * Discount is the saving of the matching promo item, or 0.0 when the code is not in the stored
     * promo list.
     */
    public void firePromoAppliedEvent(final String promoType, final String promoCode, final String fromPromoCode, final boolean isCart) {
        Log.d(TAG, "firePromoAppliedEvent: ");

        if (shoppingBagResponse != null && shoppingBagResponse.orderDetails != null) {
            final PromoItemResponse promoItem = getPromoItemFromCode(promoCode);
            double discount = 0.0;
            if (promoItem != null) {
                discount = promoItem.getSaving();
            }

            AnalyticsHelper.getInstance().trackPromoCodeResult(
                    isCart,
                    promoCode,
                    shoppingBagResponse.orderDetails.productAmount,
                    shoppingBagResponse.orderDetails.totalAmount,
                    fromShipping,
                    discount,
                    promoType,
                    (shoppingBagResponse.promotionData != null && shoppingBagResponse.promotionData.orderPromocodes != null)
                            ? shoppingBagResponse.promotionData.orderPromocodes : null,
                    (shoppingBagResponse.promotionData != null && shoppingBagResponse.promotionData.orderPromocodes != null)
                            ? shoppingBagResponse.promotionData.orderPromocodes.size() : 0,
                    shoppingBagResponse.orderDetails.discount,
                    fromNetAmount,
                    fromPromoCode
            );
        }
    }

    /**
     * Case-insensitive match on the promo code that returns the first hit, skipping null items and
     * items with an empty code.
     */
    @Nullable
    private PromoItemResponse getPromoItemFromCode(@Nullable final String promoCode) {
        Log.d(TAG, "getPromoItemFromCode: ");

        PromoItemResponse promoItem = null;
        if (!TextUtils.isEmpty(promoCode) && promosListResponse != null && promosListResponse.getPromoItems() != null && !promosListResponse.getPromoItems().isEmpty()) {
            for (int promoIndex = 0; promoIndex < promosListResponse.getPromoItems().size(); promoIndex++) {
                if (promosListResponse.getPromoItems().get(promoIndex) != null
                        && !TextUtils.isEmpty(promosListResponse.getPromoItems().get(promoIndex).getPromoCode())
                        && promosListResponse.getPromoItems().get(promoIndex).getPromoCode().equalsIgnoreCase(promoCode)) {
                    promoItem = promosListResponse.getPromoItems().get(promoIndex);
                    break;
                }
            }
        }

        return promoItem;
    }

    /**
     * Static forwarders that let code holding a fragment reference read or change its private
     * state and call its private handlers.
     */
    public static void resetPromoRemoved(final CartFragment fragment){
        fragment.promoRemoved = false;
    }

    public static void setRecommendationSectionData(final CartFragment fragment, final RecommendationSectionData recommendationSectionData) {
        fragment.recommendationSectionData = recommendationSectionData;
    }

    public static void clearDismissDialogBox(final CartFragment fragment){
        fragment.dismissDialogBox = false;
    }

    public static void clearMergeFromOutside(final CartFragment fragment){
        fragment.isMergeFromOutside = false;
    }

    public static void fetchCartRecommendProductDetail(final CartFragment fragment){
        fragment.fetchCartRecommendProductDetail();
    }

    /**
     * Together with setRemovedItemCount this arms the one-shot removed-item refresh sent by the
     * next loadCart.
     */
    public static void setRefreshCartForRemovedItem(final CartFragment fragment){
        fragment.refreshCartForRemovedItem = true;
    }

    public static void setRemovedItemCount(final CartFragment fragment, final int removedItemCount){
        fragment.removedItemCount = removedItemCount;
    }

    public static void resetRefreshCartParams(final CartFragment fragment){
        fragment.resetRefreshCartParams();
    }

    public static void setPromoApplied(final CartFragment fragment, final boolean promoApplied){
        fragment.promoApplied = promoApplied;
    }

    public static boolean isFromBuyNow(final CartFragment fragment){
        return fragment.isFromBuyNow;
    }

    public static double getFromNetAmount(final CartFragment fragment){
        return fragment.fromNetAmount;
    }

    public static double getFromShipping(final CartFragment fragment){
        return fragment.fromShipping;
    }

    public static RecommendationSectionData getRecommendationSectionData(final CartFragment fragment){
        return fragment.recommendationSectionData;
    }

    public static ShoppingBagResponse getShoppingBagResponse(final CartFragment fragment){
        return fragment.shoppingBagResponse;
    }

    /**
     * Replaces the cached cart without going through handleShoppingBagResponse, so the global
     * cache and totals stay as they were.
     */
    public static void setShoppingBagResponse(final CartFragment fragment, final ShoppingBagResponse shoppingBagResponse){
        fragment.shoppingBagResponse = shoppingBagResponse;
    }

    public static void fireCartViewedEvent(final CartFragment fragment){
        fragment.fireCartViewedEvent();
    }

    public boolean isFromBuyNow() {
        return isFromBuyNow;
    }

    public static boolean isFallBackEnabled(){
        return IS_FALL_BACK_ENABLED;
    }

    public static String getLogTag(){
        return TAG;
    }

    public static void handleRequestFailure(final CartFragment fragment, final net.mischneider.MSREventBridgeReceiverCallback bridgeCallback){
        fragment.handleRequestFailure(bridgeCallback);
    }

    public static void handleShoppingBagResponse(final CartFragment fragment, final net.mischneider.MSREventBridgeReceiverCallback bridgeCallback, final String message){
        fragment.handleShoppingBagResponse(bridgeCallback, message);
    }

    public static void handleRemoveCartItemResponse(final CartFragment fragment, final ActionResponse actionResponse, final net.mischneider.MSREventBridgeReceiverCallback bridgeCallback, final int cartItemId, final ReadableArray priceStatus, final ReadableArray quantityStatus){
        fragment.handleRemoveCartItemResponse(actionResponse, bridgeCallback, cartItemId, priceStatus, quantityStatus);
    }

    public static void handleUpdateCartItemResponse(final CartFragment fragment, final AddToCartResponse addToCartResponse, final net.mischneider.MSREventBridgeReceiverCallback bridgeCallback, final int newQuantity, final int cartItemId, final ReadableArray priceStatus, final ReadableArray quantityStatus){
        fragment.handleUpdateCartItemResponse(addToCartResponse, bridgeCallback, newQuantity, cartItemId, priceStatus, quantityStatus);
    }

    public static void handleWishlistItemResponse(final CartFragment fragment, final WishListResponse wishListResponse, final net.mischneider.MSREventBridgeReceiverCallback bridgeCallback, final int cartItemId){
        fragment.handleWishlistItemResponse(wishListResponse, bridgeCallback, cartItemId);
    }

    public static void startReviewGuestCheckout(final CartFragment fragment, final GCBuyNowResponse gcBuyNowResponse){
        fragment.startReviewGuestCheckout(gcBuyNowResponse);
    }

    public static void handleRemovePromoCodeResponse(final CartFragment fragment, final ActionResponse actionResponse, final net.mischneider.MSREventBridgeReceiverCallback bridgeCallback){
        fragment.handleRemovePromoCodeResponse(actionResponse, bridgeCallback);
    }

    /**
     * Analytics run before the reload, since the reload replaces the cart and the removed item
     * could no longer be found; the old quantity goes to 0 and the new price to 0. On success the
     * callback is answered by the reload with the server message, on failure with null.
     */
    private void handleRemoveCartItemResponse(final ActionResponse response, final net.mischneider.MSREventBridgeReceiverCallback bridgeCallback, final int cartItemId, final ReadableArray priceStatus, final ReadableArray quantityStatus) {
        Log.d(TAG, "onRemoveCartItemResponse: ");

        if (response != null && "success".equalsIgnoreCase(response.action)) {
            final ReviewCartItem cartItem = getCartItemFromId(cartItemId);
            if (cartItem != null) {
                AnalyticsHelper.getInstance().trackProductUpdated(
                        fromScreen,
                        cartItem.quantity,
                        0,
                        cartItem.productId,
                        cartItem.price,
                        0f,
                        cartItem.brandName,
                        cartItem.sku,
                        priceStatus,
                        quantityStatus,
                        getAlternateItemImage(cartItemId)
                );
            }

            loadCart(bridgeCallback, response.message,false, false, "Cart reload", "Delete cart");
        } else {
            setBottomBarStatus(true);
            dismissProgress();
            bridgeCallback.onSuccess(null);
            AppUtils.showErrorMessage(getActivity(), response, null);
        }
    }

    /**
     * Returns the image of the first item other than the removed one, e.g. items 7 and 9 with 7
     * removed give 9's image; a cart holding only that item gives null.
     */
    public String getAlternateItemImage(final int removedItemId) {
        if (shoppingBagResponse != null && shoppingBagResponse.cartItems != null && !shoppingBagResponse.cartItems.isEmpty()) {
            for (int i = 0; i < shoppingBagResponse.cartItems.size(); i++) {
                if (shoppingBagResponse.cartItems.get(i) != null && shoppingBagResponse.cartItems.get(i).shoppingCartItemId != removedItemId) {
                    return shoppingBagResponse.cartItems.get(i).imgSrc;
                }
            }
        }
        return null;
    }

    /**
     * Old and new line totals are quantity times unit price, e.g. 2 × 499 = 998 becoming 3 × 499 =
     * 1497; the reload then answers the callback with the server message.
     */
    private void handleUpdateCartItemResponse(final AddToCartResponse response, final net.mischneider.MSREventBridgeReceiverCallback bridgeCallback, final int newQuantity, final int cartItemId, final ReadableArray priceStatus, final ReadableArray quantityStatus) {
        Log.d(TAG, "onUpdateCartItemResponse: ");

        if (response != null && "success".equalsIgnoreCase(response.action)) {
            final ReviewCartItem cartItem = getCartItemFromId(cartItemId);
            if (cartItem != null) {
                AnalyticsHelper.getInstance().trackProductUpdated(
                        fromScreen,
                        cartItem.quantity,
                        newQuantity,
                        cartItem.productId,
                        cartItem.quantity * cartItem.price,
                        newQuantity * cartItem.price,
                        cartItem.brandName,
                        cartItem.sku,
                        priceStatus,
                        quantityStatus,
                        getAlternateItemImage(cartItemId)
                );
            }

            loadCart(bridgeCallback, response.message, false, false, "Cart reload", "Update cart");
        } else {
            setBottomBarStatus(true);
            dismissProgress();
            bridgeCallback.onSuccess(null);
            AppUtils.showErrorMessage(getActivity(), response, null);
        }
    }

    private void handleWishlistItemResponse(final WishListResponse response, final net.mischneider.MSREventBridgeReceiverCallback bridgeCallback, final int cartItemId) {
        Log.d(TAG, "onWishlistItemResponse: ");

        if (response != null && "success".equalsIgnoreCase(response.action)) {
            final ReviewCartItem cartItem = getCartItemFromId(cartItemId);
            if (cartItem != null) {
                final HashMap fbParams = AnalyticsHelper.getInstance().getProductTrackingParams(cartItem.sku);
                final ArrayList<String> promoCodes = new ArrayList<>();
                // The promo count includes every entry, while only entries with a non-empty code
                // are listed.
                int promosCount = 0;
                if (shoppingBagResponse != null && shoppingBagResponse.promotionData != null) {
                    if (shoppingBagResponse.promotionData.orderPromocodes != null) {
                        promosCount = shoppingBagResponse.promotionData.orderPromocodes.size();
                        for (int promoIndex = 0; promoIndex < shoppingBagResponse.promotionData.orderPromocodes.size(); promoIndex++) {
                            if (shoppingBagResponse.promotionData.orderPromocodes.get(promoIndex) != null && !TextUtils.isEmpty(shoppingBagResponse.promotionData.orderPromocodes.get(promoIndex).code)) {
                                promoCodes.add(shoppingBagResponse.promotionData.orderPromocodes.get(promoIndex).code);
                            }
                        }
                    }
                }

                // Product attributes come from the tracking params, with "none" for absent or null
                // values.
                final String taste = getMapValueOrNone("taste",fbParams);

                final String hbt = getMapValueOrNone("hbt",fbParams);

                final String merch_type = getMapValueOrNone("merch_type",fbParams);

                final String v_country = getMapValueOrNone("v_country",fbParams);

                final String userType = in.zennobex.android.db.AppPreferences.getUserType();

                final String style = getMapValueOrNone("style",fbParams);

                final String season = getMapValueOrNone("season",fbParams);

                final String pattern = getMapValueOrNone("pattern",fbParams);
                final String character = getMapValueOrNone("character",fbParams);
                final String weave = getMapValueOrNone("weave",fbParams);

                AnalyticsHelper.getInstance().trackProductAddedToWishlist("Cart",
                        cartItem.productId,
                        cartItem.sku,
                        cartItem.price,
                        cartItem.regularPrice,
                        cartItem.discount,
                        cartItem.quantity,
                        cartItem.subTotal,
                        null,
                        cartItem.deliveryDays, cartItem.productName, cartItem.category,
                        cartItem.subcategory, cartItem.productType, cartItem.brandName,
                        cartItem.gender, Integer.parseInt(cartItem.fromAge),
                        Integer.parseInt(cartItem.toAge), cartItem.isPresale, cartItem.onSale,
                        cartItem.color, cartItem.size, null,
                        taste, hbt,
                        merch_type, v_country, promosCount,
                        promoCodes, userType, 0,
                        true, "Move to wishlist", cartItem.imgSrc,
                        style, season, pattern, character, weave, cartItem.subProductType, false, "" ,null, null);
            }

            // The wishlist move also removes the item, so the cart reloads with the server
            // message.
            loadCart(bridgeCallback, response.message, false, false, "Cart reload", "Delete cart");
        } else {
            setBottomBarStatus(true);
            dismissProgress();
            bridgeCallback.onSuccess(null);
        }
    }

    /**
     * Returns "none" for a missing key or a null value, otherwise the value's text, e.g. 3 becomes
     * "3".
     */
    public static String getMapValueOrNone(String key, HashMap fbParams){
        if(fbParams.containsKey(key)){
            Object value = fbParams.get(key);
            if(value != null)
                return value.toString();
            else
                return "none";
        }
        else
            return "none";
    }

    /**
     * On success the callback is answered first, then the removal is marked so the next load fires
     * removal analytics, and the stored promo list is dropped; on failure an error is shown and
     * the callback gets null.
     */
    public void handleRemovePromoCodeResponse(final ActionResponse response, final net.mischneider.MSREventBridgeReceiverCallback bridgeCallback) {
        Log.d(TAG, "onRemovePromoCodeResponse: ");

        if (response != null && "success".equalsIgnoreCase(response.action)) {
            reactToNativeEvent(response.message,bridgeCallback);
            showProgress();
            promoRemoved = true;
            promoApplied = false;
            promosListResponse = null;
            loadCart(null, response.message, true, false, "Cart reload", "Remove promo");
        } else {
            AppUtils.showErrorMessage(getActivity(), response, null);
            reactToNativeEvent(null, bridgeCallback);
        }
    }
}
