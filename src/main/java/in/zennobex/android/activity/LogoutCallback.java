/*
 * Completes a sign-out request started from the customer info screen. On a successful HTTP
 * response whose body action equals "success" (ignoring case), it clears the local session state:
 * the cart count, user status, saved addresses, selected address, guest flag and sorting tile. It
 * also re-sends the device token if needed and records a logout analytics event. It then passes
 * the stored activity, map, token, listener and source on so sign-in or sign-up can follow. Every
 * other outcome shows a failure message and reports to the listener through handleApiFailure.
 */
package in.zennobex.android.activity;

import com.facebook.react.bridge.ReadableMap;

import in.zennobex.android.R;
import in.zennobex.android.application.HsApplication;
import in.zennobex.android.analytics.AnalyticsHelper;
import in.zennobex.android.api.response.ActionResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.application.CartQuantityManager;
import in.zennobex.android.db.AppPreferences;
import in.zennobex.android.model.UserStatus;
import in.zennobex.android.util.DialogUtil;
import in.zennobex.android.util.SelectedAddressUtil;
import in.zennobex.android.util.SortingTileUtil;

import java.util.HashMap;

import retrofit2.Response;

public final class LogoutCallback extends HSRetrofitCallback<ActionResponse> {

    public final CustomerInfoActivity activity;
    public final ReadableMap readableMap;
    public final String sessionToken;
    public final net.mischneider.MSREventBridgeReceiverCallback listener;
    public final String source;

    public LogoutCallback(CustomerInfoActivity activity, ReadableMap readableMap, String sessionToken, net.mischneider.MSREventBridgeReceiverCallback listener, String source) {
        this.activity = activity;
        this.readableMap = readableMap;
        this.sessionToken = sessionToken;
        this.listener = listener;
        this.source = source;
    }

    @Override
    public final void onResponse(Response<ActionResponse> response) {
        // A null response and a non-2xx status both take the sign-out-failed dialog path.
        if (response == null || !response.isSuccessful()) {
            DialogUtil.showSingleButtonDialogForResult(activity,
                    activity.getResources().getString(R.string.sign_out_failed),
                    null);
            CustomerInfoActivity.handleApiFailure(listener);
        } else {
            ActionResponse actionResponse = response.body();
            // A 2xx status alone is not enough: a missing body or any other action value falls
            // through to the server's failure message.
            if (actionResponse != null && "success".equalsIgnoreCase(actionResponse.action)) {
                CartQuantityManager.setCartQuantity(0, activity);
                UserStatus.getInstance().customerLogout(activity);
                HsApplication.getInstance().deviceTokenSender.sendDeviceTokenIfNeeded();
                AnalyticsHelper.getInstance().trackEvent("customer_logged_out", new HashMap<>(), false, false);
                // The logout event is tracked before this reset call.
                AnalyticsHelper.getInstance().resetIfLoggedOut();
                AppPreferences.clearUserAddresses();
                SelectedAddressUtil.getInstance().setSelectedAddress(null);
                AppPreferences.setHasGuestData(false);
                SortingTileUtil.getInstance().setSelectedTile(-1);
                // This runs last, after all local state is cleared, so the follow-up sign-in or
                // sign-up starts logged out.
                CustomerInfoActivity.signInSignUpAfterLoggedOutForPRR(activity, readableMap, sessionToken, listener, source);
            } else {
                displayFailureMessage(activity, response);
                CustomerInfoActivity.handleApiFailure(listener);
            }
        }
    }

    @Override
    public final void onFailure(Throwable t) {
        DialogUtil.showSingleButtonDialogForResult(activity,
                activity.getResources().getString(R.string.sign_out_failed),
                null);
        CustomerInfoActivity.handleApiFailure(listener);
    }
}
