/*
 * Supplies the header of the account screen. It builds the greeting, formatted mobile number,
 * sign-up text and profile image for both signed-in users and guests. Clicks on sign-in, sign-up
 * and the card are forwarded to a weakly held listener. The profile and OTP login screens are
 * started through a context that is shared statically, so the static helpers use whichever
 * instance was constructed last.
 */
package in.zennobex.android.viewmodel.account;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import in.zennobex.android.R;
import in.zennobex.android.activity.CustomerInfoActivity;
import in.zennobex.android.common.media.ImageRequestManager;
import in.zennobex.android.db.AppPreferences;
import in.zennobex.android.interfaces.AccountCardsListener;
import in.zennobex.android.network.widget.NetworkImageView;
import in.zennobex.android.util.AppUtils;
import in.zennobex.android.util.CrashLogger;
import in.zennobex.android.viewmodel.BaseImageViewModel;

import java.lang.ref.WeakReference;

public final class AccountHeaderViewModel extends BaseImageViewModel {

    private String userName;
    private String userMobile;
    private String nameInitials;
    private String guestActionButtonText;
    private String profileImage;
    /**
     * Set to 1 when profile details are opened.
     */
    private int isApiCallNeeded;
    private String userEmail;
    private boolean showSignOutHeader;
    private boolean signInStatus;
    private boolean toolbarVisible;
    private WeakReference<AccountCardsListener> accountCardsListener;
    /**
     * Static and shared by every instance. Each constructor overwrites it, and it is the only
     * context the static methods can reach.
     */
    private static WeakReference<Context> context;

    public AccountHeaderViewModel(Context context, AccountCardsListener accountCardsListener) {
        AccountHeaderViewModel.context = new WeakReference<>(context);
        this.accountCardsListener = new WeakReference<>(accountCardsListener);
    }

    /**
     * Sign-in, sign-up and card clicks all fire the same onSecondaryClick, and only while the
     * listener is alive.
     */
    public static void onSignInClicked(AccountHeaderViewModel accountHeaderViewModel) {
        if (accountHeaderViewModel.accountCardsListener != null && accountHeaderViewModel.accountCardsListener.get() != null) {
            AccountCardsListener buttonClickEvent = accountHeaderViewModel.accountCardsListener.get();
            buttonClickEvent.onSecondaryClick();
        }
    }

    public static SpannableString createSignUpText() {
        String signUpLabel = context.get().getResources().getString(R.string.sign_up_text);
        SpannableString spannableString = new SpannableString(signUpLabel);
        // The underline spans the entire label, from index 0 to its length.
        spannableString.setSpan(new UnderlineSpan(), 0, signUpLabel.length(), 0);
        return spannableString;
    }

    /**
     * A signed-in user gets the localized "hey" resource, a space and the name. A guest with
     * stored data gets a literal "Hey " plus the name. Anyone else gets the bare name.
     */
    public String getGreeting() {
        if (signInStatus || AppPreferences.hasGuestData()) {
            return signInStatus ? context.get().getResources().getString(R.string.hey).concat(" ").concat(userName) : "Hey " + userName;
        }
        return userName;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public String getGuestActionButtonText() {
        return guestActionButtonText;
    }

    public static void onSignUpClicked(AccountHeaderViewModel accountHeaderViewModel) {
        if (accountHeaderViewModel.accountCardsListener != null && accountHeaderViewModel.accountCardsListener.get() != null) {
            AccountCardsListener buttonClickEvent = accountHeaderViewModel.accountCardsListener.get();
            buttonClickEvent.onSecondaryClick();
        }
    }

    public static void onProfileDetailsClicked(AccountHeaderViewModel accountHeaderViewModel) {
        accountHeaderViewModel.isApiCallNeeded = 1;
        // Opens the profile-settings mode of CustomerInfoActivity with the flag false, whereas
        // openLoginWithOtp passes true.
        context.get().startActivity(CustomerInfoActivity.newInstance(context.get(), "Account", "Profile details", "PROFILE_SETTINGS", "REDIRECT_ACCOUNT_SETTINGS", false, null));
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getNameInitials() {
        return nameInitials;
    }

    public String getFormattedMobile() {
        // Only a 10-character number is formatted. For example, "9876543210" becomes "+91 98765
        // 43210". Empty numbers and numbers of other lengths show a fixed prompt instead.
        if (!TextUtils.isEmpty(userMobile) && userMobile.length() == 10) {
            return "+91 " + userMobile.substring(0, 5) + ' ' + userMobile.substring(5, 10);
        } else {
            return "Do more with your account";
        }
    }

    public static void onCardClicked(AccountHeaderViewModel accountHeaderViewModel) {
        if (accountHeaderViewModel.accountCardsListener != null && accountHeaderViewModel.accountCardsListener.get() != null) {
            AccountCardsListener buttonClickEvent = accountHeaderViewModel.accountCardsListener.get();
            buttonClickEvent.onSecondaryClick();
        }
    }

    public boolean hasProfileImage() {
        return !TextUtils.isEmpty(profileImage);
    }

    /**
     * A new load starts when the view has no URL and the new one is non-empty, or when the two
     * URLs differ ignoring case. For example, "a.jpg" versus "A.JPG" does not reload.
     */
    public static void loadProfileImage(NetworkImageView view, String url) {
        String imageUrl = view.getImageUrl();
        try {
            if (TextUtils.isEmpty(imageUrl) && !TextUtils.isEmpty(url)) {
                ImageRequestManager glideInst = (ImageRequestManager) Glide.with(context.get());
                glideInst.loadDrawable(AppUtils.buildImageUrl(url)).diskCacheStrategy(DiskCacheStrategy.ALL).into(view);
            } else if (!TextUtils.isEmpty(imageUrl) && !imageUrl.equalsIgnoreCase(url)) {
                ImageRequestManager glideInst = (ImageRequestManager) Glide.with(context.get());
                glideInst.loadDrawable(AppUtils.buildImageUrl(url)).diskCacheStrategy(DiskCacheStrategy.ALL).into(view);
            }
        } catch (Exception e) {
            // On any failure the exception is logged and the URL is handed to setNetworkImageUrl
            // as a fallback.
            CrashLogger.logException(e);
            setNetworkImageUrl(view, url);
        }
    }

    public boolean hasNameInitials() {
        return !TextUtils.isEmpty(nameInitials);
    }

    public boolean isShowSignOutHeader() {
        return showSignOutHeader;
    }

    public boolean isToolbarVisible() {
        return toolbarVisible;
    }

    public static void openLoginWithOtp() {
        // Unlike the other static helpers, this one checks that the shared context still exists
        // before starting the activity.
        if (context != null && context.get() != null) {
            context.get().startActivity(CustomerInfoActivity.newInstance(context.get(), "Account", "Profile details", "LOGIN_WITH_OTP", "REDIRECT_ACCOUNT_SETTINGS", true, null));
        }
    }

    public String getUserName() {
        return userName;
    }

    /**
     * The guest header shows only for a guest with stored guest data; a signed-in user or a guest
     * without data does not see it.
     */
    public boolean isHidden() {
        return signInStatus || !AppPreferences.hasGuestData();
    }

    public boolean isTitleVisible() {
        return !TextUtils.isEmpty(userName);
    }

    /**
     * Title, subtitle, detail and action texts are aliases of the greeting, formatted mobile,
     * email and guest button text.
     */
    public String getTitle() {
        return getGreeting();
    }

    public String getSubtitle() {
        return getFormattedMobile();
    }

    public String getDetailText() {
        return userEmail;
    }

    public String getActionText() {
        return guestActionButtonText;
    }
}
