/*
 * Keeps the signed-in customer's profile in memory as a lazily created singleton backed by
 * AppPreferences. The private constructor loads the profile fields once from storage. Each profile
 * setter updates its field and writes the same key back, so getters return the cached copy without
 * reading storage. customerLogout resets the cart count, login flag, ticket, user id and every
 * stored profile field in one pass. The user id and install flag are not cached; they go straight
 * through other preference calls on every access.
 */
package in.zennobex.android.model;

import android.content.Context;


import in.zennobex.android.application.CartQuantityManager;
import in.zennobex.android.db.AppPreferences;
import in.zennobex.android.ui.util.ImageUrlHolder;

public class UserStatus {

    /**
     * Created on the first getInstance call and reused afterwards. Its fields reflect storage as
     * of that moment, plus changes made through this class.
     */
    private static UserStatus instance = null;
    private boolean isLogined;
    private String userName, phone, uuid, gender, userEmail, firstName, lastName, photo;
    private String userAction, userActionText;

    private UserStatus() {

        // Missing keys default to false or "" for the login and name fields, but to null for
        // photo, email, phone, uuid and gender, so callers must handle both empty and null.
        isLogined = AppPreferences.getPreferences().getBoolean("isLogin", false);
        userName = AppPreferences.getPreferences().getString("username", "");
        firstName = AppPreferences.getPreferences().getString("firstName", "");
        lastName = AppPreferences.getPreferences().getString("lastName", "");
        photo = AppPreferences.getPreferences().getString("userProfilePhoto", null);
        userEmail = AppPreferences.getPreferences().getString("account", null);
        phone = AppPreferences.getPreferences().getString("phone", null);
        uuid = AppPreferences.getPreferences().getString("UUID", null);
        gender = AppPreferences.getPreferences().getString("gender",
                AppPreferences.getPreferences().getString("utm_gender", null));
    }

    public static UserStatus getInstance() {
        if (null == instance) {
            instance = new UserStatus();
        }
        return instance;
    }

    private void clearPersistentTicket() {
        AppPreferences.getEditor().remove("persistentTicket");
        AppPreferences.getEditor().apply();
    }

    public void customerLogout(Context context) {
        // Clears the cart count, login flag, stored ticket and user id first, then the saved
        // sizes, push token and guest-data flags. Last, it sets each profile field to null, and
        // the setters also write those nulls to storage.
        CartQuantityManager.setCartQuantity(0, context);
        setLoginStatus(false);
        clearPersistentTicket();
        clearUserId();
        setUserProfilePhoto(null);
        AppPreferences.getEditor().remove("SIZES");
        AppPreferences.getEditor().apply();
        AppPreferences.clearGcmToken();
        AppPreferences.setDeviceTokenSent(false);
        AppPreferences.setHasGuestData(false);
        setUserEmail(null);
        setUserName(null);
        setFirstName(null);
        setLastName(null);
        setGender(null);
        setPhone(null);
        setUuid(null);
        setUserProfilePhoto(null);
    }

    /**
     * Static and uncached: reads "hasInstall" from storage on each call, defaulting to false.
     */
    public static boolean hasInstall() {
        return AppPreferences.getPreferences().getBoolean("hasInstall", false);
    }

    public static void setInstall(boolean isInstalled) {
        AppPreferences.getEditor().putBoolean("hasInstall", isInstalled).apply();
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String first) {
        this.firstName = first;
        AppPreferences.getEditor().putString("firstName", firstName).apply();
    }

    public String getGender() {
        return gender;
    }

    /**
     * Writes the "gender" key, which the constructor reads first before falling back to
     * "utm_gender", so a saved gender is restored on the next start.
     */
    public void setGender(String gender) {
        this.gender = gender;
        synchronized (AppPreferences.class) {
            AppPreferences.getEditor().putString("gender", gender).apply();
        }
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String last) {
        this.lastName = last;
        AppPreferences.getEditor().putString("lastName", lastName).apply();
    }

    public boolean getLoginStatus() {
        return isLogined;
    }

    public void setLoginStatus(boolean loginStatus) {
        this.isLogined = loginStatus;
        AppPreferences.getEditor().putBoolean("isLogin", loginStatus).apply();
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        AppPreferences.getEditor().putString("phone", phone).apply();
    }

    /**
     * userAction and userActionText live only in memory; they are not stored and customerLogout
     * does not reset them.
     */
    public String getUserAction() {
        return userAction;
    }

    public void setUserAction(String userAction) {
        this.userAction = userAction;
    }

    public String getUserActionText() {
        return userActionText;
    }

    public void setUserActionText(String userActionText) {
        this.userActionText = userActionText;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String emaildID) {
        this.userEmail = emaildID;
        AppPreferences.getEditor().putString("account", userEmail).apply();
    }

    private void clearUserId() {
        // Delegates to a separate AppPreferences object in the common.util package, so the user id
        // has no cached copy here.
        in.zennobex.android.common.util.AppPreferences.INSTANCE.clearUserId();
    }

    public String getUserId() {
        return in.zennobex.android.common.util.AppPreferences.INSTANCE.getUserId();
    }

    public void setUserId(String userID) {
        in.zennobex.android.common.util.AppPreferences.INSTANCE.setUserId(userID);
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
        AppPreferences.getEditor().putString("username", userName).apply();
    }

    /**
     * This class only writes the ticket and never reads it; customerLogout removes it through
     * clearPersistentTicket.
     */
    public void setUserTicket(String ticket) {
        AppPreferences.getEditor().putString("persistentTicket", ticket).apply();
    }

    public String getUserProfilePhoto() {
        return photo;
    }

    public void setUserProfilePhoto(String url) {
        this.photo = url;
        // Publishes the new URL, including null on logout, to ImageUrlHolder before storing it.
        ImageUrlHolder.INSTANCE.postImageUrl(photo);
        AppPreferences.getEditor().putString("userProfilePhoto", photo).apply();
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
        AppPreferences.getEditor().putString("UUID", uuid).apply();
    }
}
