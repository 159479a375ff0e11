/*
 * Backs the account settings section. Orders, header and footer clicks are forwarded to a weakly
 * held listener, and logout is started through the customer info API. The context must be a
 * BottombarNavigationActivity, because logout casts it to show progress, and SignOutCallback reads
 * it through getContext.
 */
package in.zennobex.android.viewmodel.account;

import android.content.Context;

import in.zennobex.android.R;
import in.zennobex.android.activity.parent.BottombarNavigationActivity;
import in.zennobex.android.api.factory.CustomerInfoApiFactory;
import in.zennobex.android.interfaces.AccountCardsListener;
import in.zennobex.android.model.UserStatus;
import in.zennobex.android.viewmodel.BaseImageViewModel;

import java.lang.ref.WeakReference;

public final class AccountSettingsViewModel extends BaseImageViewModel {

    private Context context;
    private WeakReference<AccountCardsListener> accountCardsListener;

    public AccountSettingsViewModel(Context context, AccountCardsListener accountCardsListener) {
        this.context = context;
        this.accountCardsListener = new WeakReference<>(accountCardsListener);
    }

    public String getVersionLabel(){
        // Reads the label text from resources and appends a fixed version suffix after a space.
        return context.getResources().getText(R.string.version_label)+" 9.7.1";
    }

    /**
     * Orders, header and footer clicks all reach the same onPrimaryClick, and only while the
     * listener is still reachable.
     */
    public static void onOrdersClicked(AccountSettingsViewModel accountSettingsViewModel) {
        if (accountSettingsViewModel.accountCardsListener != null && accountSettingsViewModel.accountCardsListener.get() != null) {
            AccountCardsListener viewHeaderEvent = accountSettingsViewModel.accountCardsListener.get();
            viewHeaderEvent.onPrimaryClick();
        }
    }

    public static void onHeaderClicked(AccountSettingsViewModel accountSettingsViewModel) {
        if (accountSettingsViewModel.accountCardsListener != null && accountSettingsViewModel.accountCardsListener.get() != null) {
            AccountCardsListener viewHeaderEvent = accountSettingsViewModel.accountCardsListener.get();
            viewHeaderEvent.onPrimaryClick();
        }
    }

    public static void onFooterClicked(AccountSettingsViewModel accountSettingsViewModel) {
        if (accountSettingsViewModel.accountCardsListener != null && accountSettingsViewModel.accountCardsListener.get() != null) {
            AccountCardsListener viewHeaderEvent = accountSettingsViewModel.accountCardsListener.get();
            viewHeaderEvent.onPrimaryClick();
        }
    }

    public static void logout(AccountSettingsViewModel accountSettingsViewModel) {
        // Does nothing for a logged-out user. Otherwise it shows progress before the request
        // starts, and SignOutCallback dismisses that progress on every outcome.
        if (UserStatus.getInstance().getLoginStatus()) {
            ((BottombarNavigationActivity) accountSettingsViewModel.context).showProgress();
            CustomerInfoApiFactory.getInstance().logout(new SignOutCallback(accountSettingsViewModel));
        }
    }

    /**
     * Static accessor that lets SignOutCallback reach the private context for dialogs, progress
     * and navigation.
     */
    public static Context getContext(AccountSettingsViewModel viewModel){
        return viewModel.context;
    }
}
