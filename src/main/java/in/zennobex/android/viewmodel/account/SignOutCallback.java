/*
 * Handles the result of the logout request started by AccountSettingsViewModel. On a confirmed
 * success it clears the session, cart count and locally stored user data, then restarts on the
 * home screen. On any other outcome it shows a failure dialog. Progress is dismissed first on
 * every path, always through the view model's context.
 */
package in.zennobex.android.viewmodel.account;

import android.app.Activity;
import android.content.Intent;

import in.zennobex.android.R;
import in.zennobex.android.activity.parent.BottombarNavigationActivity;
import in.zennobex.android.api.response.ActionResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.application.CartQuantityManager;
import in.zennobex.android.application.HsApplication;
import in.zennobex.android.application.IntentRouter;
import in.zennobex.android.analytics.AnalyticsHelper;
import in.zennobex.android.db.AppPreferences;
import in.zennobex.android.model.UserStatus;
import in.zennobex.android.util.DialogUtil;
import in.zennobex.android.util.SelectedAddressUtil;
import in.zennobex.android.util.SortingTileUtil;

import java.util.HashMap;

import retrofit2.Response;

public final class SignOutCallback extends HSRetrofitCallback<ActionResponse> {
    public final AccountSettingsViewModel viewModel;
    public SignOutCallback(AccountSettingsViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    /**
     * A transport failure shows the generic sign-out-failed dialog with no result listener.
     */
    @Override
    public void onFailure(Throwable exception) {
        ((BottombarNavigationActivity) AccountSettingsViewModel.getContext(viewModel)).dismissProgress();
        DialogUtil.showSingleButtonDialogForResult((Activity) AccountSettingsViewModel.getContext(viewModel), AccountSettingsViewModel.getContext(viewModel).getString(R.string.sign_out_failed), null);
    }

    @Override
    public void onResponse(Response<ActionResponse> response) {
        ((BottombarNavigationActivity) AccountSettingsViewModel.getContext(viewModel)).dismissProgress();
        // Success needs both an HTTP success and a body whose action equals "success" ignoring
        // case. A successful response without that action goes to displayFailureMessage, while a
        // null or unsuccessful response shows the generic dialog.
        if (response != null && response.isSuccessful()) {
            if (response.body() != null && "success".equalsIgnoreCase(response.body().action)) {
                // The cart count is zeroed and the customer is logged out before the device token
                // is re-sent, so the token is sent under the logged-out state.
                CartQuantityManager.setCartQuantity(0, AccountSettingsViewModel.getContext(viewModel));
                UserStatus.getInstance().customerLogout(AccountSettingsViewModel.getContext(viewModel));
                HsApplication.getInstance().deviceTokenSender.sendDeviceTokenIfNeeded();
                final Intent intent = IntentRouter.homeIntent(AccountSettingsViewModel.getContext(viewModel));
                // NEW_TASK together with CLEAR_TASK discards the existing back stack, so the user
                // cannot navigate back into signed-in screens.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                AccountSettingsViewModel.getContext(viewModel).startActivity(intent);
                ((BottombarNavigationActivity) AccountSettingsViewModel.getContext(viewModel)).bottomNavigation.setCurrentItem(0);
                // The logout event is tracked before the analytics state is reset.
                AnalyticsHelper.getInstance().trackEvent("customer_logged_out", new HashMap<>(), false, false);
                AnalyticsHelper.getInstance().resetIfLoggedOut();
                // The remaining lines drop locally cached user data. Stored addresses are cleared,
                // sorting tile data is set to null, the guest-data flag is set to false and the
                // selected address id is set to -1.
                AppPreferences.clearUserAddresses();
                SortingTileUtil.getInstance().setSortingTileData(null);
                AppPreferences.setHasGuestData(false);
                SelectedAddressUtil.getInstance().setAddressId(-1);
            } else {
                displayFailureMessage((Activity) AccountSettingsViewModel.getContext(viewModel), response);
            }
        } else {
            DialogUtil.showSingleButtonDialogForResult((Activity) AccountSettingsViewModel.getContext(viewModel), AccountSettingsViewModel.getContext(viewModel).getString(R.string.sign_out_failed), null);
        }
    }
}
