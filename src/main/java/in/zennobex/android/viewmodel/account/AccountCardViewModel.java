/*
 * Backs one row of the account list from an AccountListType. Its name selects the row's icon and
 * its sub-header string. Login status from UserStatus decides whether the row counts as a sign-in
 * card or the selected credits card. Clicks are forwarded to a weakly held listener.
 */
package in.zennobex.android.viewmodel.account;

import android.content.Context;

import in.zennobex.android.R;
import in.zennobex.android.api.model.AccountListType;
import in.zennobex.android.interfaces.AccountCardsClickListener;
import in.zennobex.android.model.UserStatus;
import in.zennobex.android.viewmodel.BaseImageViewModel;

import java.lang.ref.WeakReference;

public final class AccountCardViewModel extends BaseImageViewModel {

    public static final int DEFAULT_TYPE = 0;
    private AccountListType accountListType;
    private Context context;
    private String credits;
    /**
     * Held weakly so this view model does not keep the listener alive. Once the listener is
     * collected, clicks are silently dropped.
     */
    private WeakReference<AccountCardsClickListener> accountCardsClickListener;
    private boolean creditsAvailable;

    public AccountCardViewModel(Context context, AccountListType accountListType, AccountCardsClickListener accountCardsClickListener) {
        this.context = context;
        this.accountListType = accountListType;
        this.accountCardsClickListener = new WeakReference<>(accountCardsClickListener);
    }

    public String getName() {
        // Falls back to an empty string when the list type or its name is missing, so bound text
        // never receives null.
        return accountListType != null && accountListType.name != null ? accountListType.name : "";
    }

    public String getCredits() {
        return credits;
    }

    /**
     * Forwards the click as a primary action only while the listener is still reachable. If the
     * reference is null or has been cleared, nothing happens.
     */
    public static void notifyCardClicked(AccountCardViewModel accountCardViewModel) {
        if (accountCardViewModel.accountCardsClickListener != null && accountCardViewModel.accountCardsClickListener.get() != null) {
            AccountCardsClickListener clickPrimary = accountCardViewModel.accountCardsClickListener.get();
            String name = accountCardViewModel.accountListType.name;
            clickPrimary.onPrimaryAction();
        }
    }

    /**
     * The match is exact and case-sensitive. For example, "orders" does not match "Orders". Any
     * unknown name, a null name or a missing list type gets the orders icon.
     */
    public int getIconRes() {
        if (accountListType != null && accountListType.name != null) {
            switch (accountListType.name) {
                case "Orders":
                    return R.drawable.ic_order;
                case "Saved addresses":
                    return R.drawable.ic_address;
                case "Saved cards":
                    return R.drawable.ic_cards;
                case "My kids":
                    return R.drawable.ic_kid;
                case "My Moments":
                    return R.drawable.ic_moments;
                case "Favourite brands":
                    return R.drawable.ic_favourite_brand;
                case "Wishlist":
                    return R.drawable.src_assets_wishlist_ic_wish;
                case "Profile details":
                    return R.drawable.ic_profile;
                case "Credits":
                    return R.drawable.ic_credit;
                default:
                    return R.drawable.ic_order;
            }
        }
        return R.drawable.ic_order;
    }

    /**
     * Uses the same names as getIconRes, but each maps to a localized string resource instead. An
     * unmatched, null or missing name yields an empty string.
     */
    public String getSubHeader() {
        if (accountListType != null && accountListType.name != null) {
            switch (accountListType.name) {
                case "Orders":
                    return context.getString(R.string.order_sub_header);
                case "Saved addresses":
                    return context.getString(R.string.address_book_sub_header);
                case "Saved cards":
                    return context.getString(R.string.stored_cards_sub_header);
                case "My kids":
                    return context.getString(R.string.my_kids_sub_header);
                case "My Moments":
                    return context.getString(R.string.my_moments_sub_header);
                case "Favourite brands":
                    return context.getString(R.string.favourite_brands_sub_header);
                case "Wishlist":
                    return context.getString(R.string.wishlist_sub_header);
                case "Profile details":
                    return context.getString(R.string.my_details_sub_header);
                case "Credits":
                    return context.getString(R.string.credits_sub_header);
                default:
                    return "";
            }
        }
        return "";
    }

    public boolean isCreditsAvailable() {
        return creditsAvailable;
    }

    /**
     * True if the user is logged in, if the name is exactly "Sign in", or if the type allows guest
     * access. For example, a logged-out user on an "Orders" row without guest access gets false.
     */
    public boolean isSignInCard() {
        return UserStatus.getInstance().getLoginStatus() ||
                ((accountListType != null && accountListType.name != null && accountListType.name.equals("Sign in")) ||
                        (accountListType != null && accountListType.hasGuestAccess));
    }

    /**
     * Requires a logged-in user and compares the name ignoring case. So "credits" counts as
     * selected here, even though getIconRes would give it the orders icon.
     */
    public boolean isCreditsSelected() {
        return UserStatus.getInstance().getLoginStatus() && accountListType != null && accountListType.name != null && accountListType.name.equalsIgnoreCase("Credits");
    }
}
