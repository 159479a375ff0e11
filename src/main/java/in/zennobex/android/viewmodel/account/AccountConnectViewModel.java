/*
 * Backs one row of the "connect" section of the account screen. The row's text picks its icon, and
 * a click is forwarded as a secondary action to a weakly held listener.
 */
package in.zennobex.android.viewmodel.account;

import in.zennobex.android.R;
import in.zennobex.android.api.model.AccountConnectSection;
import in.zennobex.android.interfaces.AccountCardsClickListener;
import in.zennobex.android.viewmodel.BaseImageViewModel;

import java.lang.ref.WeakReference;

public final class AccountConnectViewModel extends BaseImageViewModel {
    private AccountConnectSection accountConnectSection;
    private WeakReference<AccountCardsClickListener> accountCardsClickListener;

    public AccountConnectViewModel(AccountConnectSection accountConnectSection, AccountCardsClickListener accountCardsClickListener) {
        this.accountConnectSection = accountConnectSection;
        this.accountCardsClickListener = new WeakReference<>(accountCardsClickListener);
    }

    /**
     * Calls onSecondaryAction only while the listener reference still resolves. Otherwise the
     * click is ignored.
     */
    public static void onConnectSectionClicked(AccountConnectViewModel accountConnectViewModel) {
        if (accountConnectViewModel.accountCardsClickListener != null && accountConnectViewModel.accountCardsClickListener.get() != null) {
            AccountCardsClickListener clickPrimary = accountConnectViewModel.accountCardsClickListener.get();
            String connectSectionText = accountConnectViewModel.accountConnectSection.connectSectionText;
            clickPrimary.onSecondaryAction();
        }
    }


    public String getConnectSectionText() {
        // Returns an empty string only when the whole section is missing. A section with null text
        // returns null.
        return accountConnectSection != null ? accountConnectSection.connectSectionText : "";
    }

    /**
     * "Help", "Feedback" and "Share" each have their own icon. Any other non-null text shows the
     * rate icon, while null text shows the help icon.
     */
    public int getIconRes() {
        if (accountConnectSection.connectSectionText != null) {
            switch (accountConnectSection.connectSectionText) {
                case "Help":
                    return R.drawable.ic_help;
                case "Feedback":
                    return R.drawable.ic_email;
                case "Share":
                    return R.drawable.ic_share;

                default:
                    return R.drawable.ic_rate;
            }
        }
        return R.drawable.ic_help;
    }
}
