/*
 * Handles the server's answer to a checkout request started from the cart and picks one outcome.
 * It can reload the cart when items were removed, start mobile login or open checkout on success,
 * hand a dialog payload to the React Native side, or show a failure message. Each response and
 * failure first clears the cart fragment's dismiss dialog. Most paths then report to
 * progressHandler through CartFragment.handleApiResponseForRN, passing true only when checkout was
 * opened or login was started.
 */
package in.zennobex.android.fragment;

import com.google.gson.Gson;

import in.zennobex.android.activity.customerinfo.LoginActivity;
import in.zennobex.android.analytics.AnalyticsHelper;
import in.zennobex.android.api.model.MessageBar;
import in.zennobex.android.api.response.GCBuyNowResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.common.util.GsonProvider;
import in.zennobex.android.hscheckout.CheckoutLauncher;
import in.zennobex.android.hscheckout.domain.model.AddressResponse;
import in.zennobex.android.model.UserStatus;
import in.zennobex.android.util.AppUtils;
import in.zennobex.android.util.CrashLogger;

import java.util.List;
import java.util.Map;

import retrofit2.Response;

public final class BuyNowCallback extends HSRetrofitCallback<GCBuyNowResponse> {
    /**
     * Cart whose message bars are merged into the response before checkout opens.
     */
    public final AddressResponse checkoutCart;
    /**
     * Passed unchanged to CheckoutLauncher.openCheckout.
     */
    public final Map checkoutExtras;
    public final CartFragment cartFragment;
    /**
     * When true, a successful response goes to guest review and skips the login check.
     */
    public final boolean buyNow;
    /**
     * Receives the outcome of the request through CartFragment.handleApiResponseForRN.
     */
    public final net.mischneider.MSREventBridgeReceiverCallback progressHandler;

    public BuyNowCallback(CartFragment cartFragment, net.mischneider.MSREventBridgeReceiverCallback directEventCallback, boolean isBuyNow, AddressResponse cart, Map extras) {
        this.cartFragment = cartFragment;
        this.progressHandler = directEventCallback;
        this.buyNow = isBuyNow;
        this.checkoutCart = cart;
        this.checkoutExtras = extras;
    }

    @Override
    public final void onResponse(Response<GCBuyNowResponse> response) {
        // Runs before any branch, so the dialog is dismissed whatever the outcome.
        CartFragment.clearDismissDialogBox(this.cartFragment);
        if (response != null && response.isSuccessful()) {
            GCBuyNowResponse gcBuyNowResponse = response.body();
            if (gcBuyNowResponse != null) {
                // This flag is checked before action, so a response that removed items always
                // reloads the cart, even when its action is "success". The flag and
                // removedItemCount are stored on the fragment before the reload starts.
                if (gcBuyNowResponse.refreshCartForRemovedItem) {
                    CartFragment.handleApiResponseForRN(this.progressHandler, null, false);
                    CartFragment.setRefreshCartForRemovedItem(this.cartFragment);
                    CartFragment.setRemovedItemCount(this.cartFragment, gcBuyNowResponse.removedItemCount);
                    this.cartFragment.loadCart(null, "", true, false, "Cart reload", "Refresh cart for RemoveItem");
                    AnalyticsHelper.getInstance().trackCheckoutResult(gcBuyNowResponse.message, CartFragment.isFromBuyNow(this.cartFragment), false);
                } else if ("success".equalsIgnoreCase(gcBuyNowResponse.action)) {
                    try {
                        if (!this.buyNow) {
                            // Unverified or logged-out users have to log in with their mobile number first
                            if (!gcBuyNowResponse.mobile.isVerified || !UserStatus.getInstance().getLoginStatus()) {
                                // Starting login does not return here. Control falls through to
                                // the true report after this block. A null mobile object on the
                                // response throws above and is handled by the catch as a failure.
                                LoginActivity.Companion.startMobileLogin(this.cartFragment.getActivity(), "Cart", CartFragment.fromLocation, "", true, null, 24042002);
                            } else {
                                AddressResponse addressResponse = this.checkoutCart;
                                // Merging happens only when the cart has a non-empty message bar
                                // list.
                                if (!(addressResponse == null || addressResponse.getMessageBars() == null || this.checkoutCart.getMessageBars().isEmpty())) {
                                    List<MessageBar> messageBars = AppUtils.copyList((List) this.checkoutCart.getMessageBars());
                                    List<MessageBar> responseBars = gcBuyNowResponse.messageBars;
                                    // For example, if the cart has 2 bars and the response has
                                    // none or null, the response gets the 2 bars from
                                    // AppUtils.copyList. If the response already has 1, that list
                                    // is grown in place to 3, with the cart's bars after its own.
                                    if (responseBars == null || responseBars.isEmpty()) {
                                        gcBuyNowResponse.messageBars = messageBars;
                                    } else {
                                        gcBuyNowResponse.messageBars.addAll(messageBars);
                                    }
                                }
                                // The response is serialized with a new Gson instance so checkout
                                // gets it as a JSON string.
                                CheckoutLauncher.openCheckout(this.cartFragment, this.cartFragment.getChildFragmentManager(), CartFragment.isFromBuyNow(this.cartFragment), this.checkoutExtras, new Gson().toJson(gcBuyNowResponse));
                                CartFragment.handleApiResponseForRN(this.progressHandler, null, true);
                                return;
                            }
                        } else {
                            // The full response goes to progressHandler as a writable map with
                            // false, and guest review then starts from the same response.
                            CartFragment.handleApiResponseForRN(this.progressHandler, CartFragment.toWritableMap(GsonProvider.getInstance().getGson().toJson(gcBuyNowResponse)), false);
                            CartFragment.startReviewGuestCheckout(this.cartFragment, gcBuyNowResponse);
                            return;
                        }
                        CartFragment.handleApiResponseForRN(this.progressHandler, null, true);
                    } catch (Exception e) {
                        CrashLogger.logException(e);
                        CartFragment.handleApiResponseForRN(this.progressHandler, null, false);
                        displayFailureMessage(this.cartFragment.getActivity(), null);
                    }
                } else if (gcBuyNowResponse.dialog != null) {
                    try {
                        CartFragment.handleApiResponseForRN(this.progressHandler, CartFragment.toWritableMap(GsonProvider.getInstance().getGson().toJson(gcBuyNowResponse)), false);
                    } catch (Exception e) {
                        CrashLogger.logException(e);
                    }
                } else {
                    AnalyticsHelper.getInstance().trackCheckoutResult(gcBuyNowResponse.message, CartFragment.isFromBuyNow(this.cartFragment), false);
                    displayFailureMessage(this.cartFragment.getActivity(), null);
                    CartFragment.handleApiResponseForRN(this.progressHandler, null, false);
                }
            } else {
                displayFailureMessage(this.cartFragment.getActivity(), response);
                CartFragment.handleApiResponseForRN(this.progressHandler, null, false);
            }
        } else {
            AnalyticsHelper instance = AnalyticsHelper.getInstance();
            boolean isFromBuyNow = CartFragment.isFromBuyNow(this.cartFragment);
            instance.trackCheckoutResult(null, isFromBuyNow, false);
            displayFailureMessage(this.cartFragment.getActivity(), response);
            CartFragment.handleApiResponseForRN(this.progressHandler, null, false);
        }
    }

    @Override
    public final void onFailure(Throwable t) {
        CartFragment.clearDismissDialogBox(this.cartFragment);
        displayFailureMessage(this.cartFragment.getActivity(), null);
        AnalyticsHelper.getInstance().trackCheckoutResult(null, CartFragment.isFromBuyNow(this.cartFragment), false);
        CartFragment.handleApiResponseForRN(this.progressHandler, null, false);
    }
}
