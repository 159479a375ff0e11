/*
 * Handles the reply to applying a promo code from CartFragment. A "success" action replies to the
 * bridge with the server message, shows progress, reloads the cart with that message and marks the
 * promo as applied and not removed. Every other outcome marks the promo as not applied and fires
 * the promo-applied event with false. Most of those outcomes then reload the cart and reply to the
 * bridge callback. A "no_promo_mobile" error that has a message instead starts mobile login to
 * verify the number, and returns without reloading or replying.
 */
package in.zennobex.android.fragment;

import net.mischneider.MSREventBridgeReceiverCallback;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import in.zennobex.android.activity.customerinfo.LoginActivity;
import in.zennobex.android.api.model.MessageBar;
import in.zennobex.android.api.response.ActionResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.model.UserStatus;
import in.zennobex.android.util.AppUtils;

import java.util.List;


import retrofit2.Response;

public final class PromoApplyCallback extends HSRetrofitCallback<ActionResponse> {
    public final CartFragment fragment;
    public final net.mischneider.MSREventBridgeReceiverCallback callback;
    public final String promoCode;

    public PromoApplyCallback(CartFragment fragment, net.mischneider.MSREventBridgeReceiverCallback callback, String promoCode) {
        super();
        this.fragment = fragment;
        this.callback = callback;
        this.promoCode = promoCode;
    }

    @Override
    public final void onFailure(Throwable t) {
        // On a transport failure, the promo state and event are updated first, then the cart is
        // reloaded without a message, then the error is shown.
        CartFragment.setPromoApplied(fragment, false);
        fragment.firePromoAppliedEvent(null, this.promoCode, null, false);
        this.fragment.loadCart(null, null, true, false, "Cart reload", "Promo fail after login");
        displayFailureMessage(fragment.getActivity(), null);
        // The bridge callback may be null, so it is checked before replying.
        net.mischneider.MSREventBridgeReceiverCallback cb = this.callback;
        if (cb != null) {
            cb.onSuccess(null);
        }
    }

    @Override
    public final void onResponse(Response<ActionResponse> response) {
        net.mischneider.MSREventBridgeReceiverCallback callback = this.callback;

        if (response != null && response.isSuccessful()) {
            ActionResponse actionResponse = response.body();
            if (actionResponse != null) {
                String action = actionResponse.action;
                if ("success".equalsIgnoreCase(action)) {
                    String message = actionResponse.message;
                    String screen = CartFragment.fromScreen;
                    fragment.getClass();
                    // The bridge receives the success message before the reload starts. Progress
                    // is shown because loadCart is called right after.
                    CartFragment.reactToNativeEvent(message, callback);
                    fragment.showProgress();
                    this.fragment.loadCart(null, actionResponse.message, true, false, "Cart reload", "Apply promo");
                    // The applied and removed flags are updated after the reload has been started.
                    CartFragment.setPromoApplied(fragment, true);
                    CartFragment.resetPromoRemoved(fragment);
                    return;
                }
                // else (not success action)
                CartFragment.setPromoApplied(fragment, false);
                // This event carries the HTTP status message from response.message(), not the
                // message in the body.
                fragment.firePromoAppliedEvent(response.message(), promoCode, null, false);

                // The text shown on the login screen is chosen in order. The body message is used
                // only for a "no_promo_mobile" error. A non-empty message on the first message bar
                // then replaces it. For example, message "A" with a first bar reading "B" gives
                // "B".
                String redirectMessage = null;
                if (!TextUtils.isEmpty(actionResponse.errorType) && "no_promo_mobile".equalsIgnoreCase(actionResponse.errorType)) {
                    if (!TextUtils.isEmpty(actionResponse.message)) {
                        redirectMessage = actionResponse.message;
                    }
                }
                List<MessageBar> messageBars = actionResponse.messageBars;
                if (messageBars != null && !messageBars.isEmpty() && actionResponse.messageBars.get(0) != null) {
                    if (!TextUtils.isEmpty(actionResponse.messageBars.get(0).message)) {
                        redirectMessage = actionResponse.messageBars.get(0).message;
                    }
                }

                // A non-empty otpReason from the server is used as-is. Otherwise the reason
                // depends on whether the user is logged in.
                String reason;
                if (!TextUtils.isEmpty(actionResponse.otpReason)) {
                    reason = actionResponse.otpReason;
                } else {
                    reason = UserStatus.getInstance().getLoginStatus() ? "PROMOTION_UPDATE_MOBILE" : "PROMOTION_LOGIN";
                }
                // The request code for the login activity also depends on login status: 2056 if
                // logged in, 2057 if not.
                int requestCode = UserStatus.getInstance().getLoginStatus() ? 2056 : 2057;

                // Login is started only when there is redirect text and the error type is
                // "no_promo_mobile". The return skips both the bridge reply and the cart reload.
                if (!TextUtils.isEmpty(redirectMessage) && !TextUtils.isEmpty(actionResponse.errorType)
                        && "no_promo_mobile".equalsIgnoreCase(actionResponse.errorType)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("redirectMessage", redirectMessage);
                    bundle.putBoolean("verifyMobileForCart", true);
                    bundle.putString("otpReason", reason);
                    FragmentActivity activity = fragment.getActivity();
                    LoginActivity.Companion.startMobileLogin(activity, "Cart", "Promo code application", "", false, bundle, requestCode);
                    return;
                }
                // The bridge gets the body message only when that message is non-empty. The cart
                // reloads in either case.
                if (callback != null && !TextUtils.isEmpty(actionResponse.message)) {
                    String message = actionResponse.message;
                    callback.onSuccess(message);
                }
                String forManager = actionResponse.message;
                this.fragment.loadCart(null, forManager, true, false, "Cart reload", "Promo fail after login");
                return;
            } else {
                // body null
                CartFragment.setPromoApplied(fragment, false);
                fragment.firePromoAppliedEvent(response.message(), promoCode, null, false);
                this.fragment.loadCart(null, null, true, false, "Cart reload", "Promo fail after login");
                displayFailureMessage(fragment.getActivity(), response);
                if (callback != null) {
                    callback.onSuccess(null);
                }
                return;
            }
        }
        // unsuccessful response branch
        CartFragment.setPromoApplied(fragment, false);
        fragment.firePromoAppliedEvent(null, promoCode, null, false);
        this.fragment.loadCart(null, null, true, false, "Cart reload", "Promo fail after login");
        displayFailureMessage(fragment.getActivity(), response);
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

}
