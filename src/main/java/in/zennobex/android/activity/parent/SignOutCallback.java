/*
 * Completes a sign-out request made from BottombarNavigationActivity; both outcomes first dismiss
 * its progress. A reply whose body action equals "success", ignoring case, tears down the
 * signed-in state, and every other reply shows a failure message. Teardown zeroes the cart count
 * and logs the customer out. It then re-sends the device token and restarts at home in a fresh
 * task. Last, it clears analytics identity, saved addresses, sorting data, guest data and the
 * selected address.
 */
package in.zennobex.android.activity.parent;

import android.content.Intent;

import in.zennobex.android.R;
import in.zennobex.android.analytics.AnalyticsHelper;
import in.zennobex.android.api.response.ActionResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.application.CartQuantityManager;
import in.zennobex.android.application.HsApplication;
import in.zennobex.android.application.IntentRouter;
import in.zennobex.android.db.AppPreferences;
import in.zennobex.android.model.UserStatus;
import in.zennobex.android.util.DialogUtil;
import in.zennobex.android.util.SelectedAddressUtil;
import in.zennobex.android.util.SortingTileUtil;

import java.util.HashMap;

import retrofit2.Response;

/**
 * Reply to "Sign out" on the account tab: on success the session is cleared and the app restarts on
 * the home tab; otherwise the failure is shown. The same steps as the account settings' sign-out.
 */
public final class SignOutCallback extends HSRetrofitCallback<ActionResponse> {
    public final BottombarNavigationActivity activity;

    public SignOutCallback(BottombarNavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable exception) {
        activity.dismissProgress();
        DialogUtil.showSingleButtonDialogForResult(activity, activity.getString(R.string.sign_out_failed), null);
    }

    @Override
    public void onResponse(Response<ActionResponse> response) {
        activity.dismissProgress();
        // A null response or a non-2xx HTTP status shows the generic failure dialog; a 2xx reply
        // with any other action goes to displayFailureMessage instead.
        if (response == null || !response.isSuccessful()) {
            DialogUtil.showSingleButtonDialogForResult(activity, activity.getString(R.string.sign_out_failed), null);
            return;
        }
        if (response.body() == null || !"success".equalsIgnoreCase(response.body().action)) {
            displayFailureMessage(activity, response);
            return;
        }
        CartQuantityManager.setCartQuantity(0, activity);
        UserStatus.getInstance().customerLogout(activity);
        HsApplication.getInstance().deviceTokenSender.sendDeviceTokenIfNeeded();
        Intent intent = IntentRouter.homeIntent(activity);
        // NEW_TASK with CLEAR_TASK drops every activity in the current task, so back navigation
        // cannot return to signed-in screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        // This activity is still referenced after startActivity, so its bottom bar is also reset
        // to the first tab.
        activity.bottomNavigation.setCurrentItem(0);
        AnalyticsHelper.getInstance().trackEvent("customer_logged_out", new HashMap<>(), false, false);
        AnalyticsHelper.getInstance().resetIfLoggedOut();
        AppPreferences.clearUserAddresses();
        SortingTileUtil.getInstance().setSortingTileData(null);
        AppPreferences.setHasGuestData(false);
        SelectedAddressUtil.getInstance().setAddressId(-1);
    }
}
