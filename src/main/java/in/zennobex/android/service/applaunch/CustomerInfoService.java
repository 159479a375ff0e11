/*
 * Refreshes the customer's session state from the customer-info API in a background job and copies
 * it into local stores and analytics. onHandleWork needs the API object. On a first install it
 * first asks the server to forget the guest user, then always calls fetchCustomerInfo. That method
 * makes a blocking call and, given a successful body, updates AppRecordData, CartQuantityManager
 * and the UserStatus singleton before branching on login state. Any gender to report is collected
 * along the way and sent as a trait at the end.
 */
package in.zennobex.android.service.applaunch;

import android.content.Intent;
import android.text.TextUtils;

import androidx.core.app.JobIntentService;

import in.zennobex.android.application.CartQuantityManager;

import com.segment.analytics.Traits;

import in.zennobex.android.analytics.AnalyticsHelper;
import in.zennobex.android.api.factory.CustomerInfoApiFactory;
import in.zennobex.android.api.response.LoginResponse;
import in.zennobex.android.db.AppRecordData;
import in.zennobex.android.model.UserStatus;
import in.zennobex.android.util.AppLogger;
import in.zennobex.android.util.Util;

import io.branch.referral.Branch;

import java.io.IOException;

import retrofit2.Response;

import in.zennobex.android.util.SortingTileUtil;
import in.zennobex.android.util.UtmHeaderUtil;

public class CustomerInfoService extends JobIntentService {

    @Override
    public void onHandleWork(Intent workIntent) {


        // Each later call goes through this API object, so when it is absent the job does nothing.
        if (CustomerInfoApiFactory.getInstance().getCustomerInfoApi() != null) {


            // The extra defaults to false, so ordinary launches skip forgetting the guest user.
            boolean installFlag = workIntent.getBooleanExtra("firstInstall", false);

            if (installFlag) {

                try {
                    CustomerInfoApiFactory.getInstance().getCustomerInfoApi().forgetGuestUser().execute();
                } catch (Exception err) {

                    // Any exception is only logged, so a failed forget still lets the customer
                    // info be fetched.
                    AppLogger.logException(err);

                }

                fetchCustomerInfo();
            } else {
                fetchCustomerInfo();
            }


        }

    }

    public final void fetchCustomerInfo() {


        try {


            // execute blocks this worker thread until the server answers.
            Response<LoginResponse> response = CustomerInfoApiFactory.getInstance().getCustomerInfoApi().getCustomerInfo().execute();

            // value holds the gender to send, and genderUpdate decides after all the branches
            // whether it is sent.
            boolean genderUpdate = false;
            String value = "";
            // A response that is not successful skips every update and leaves genderUpdate false.
            if (response.isSuccessful()) {


                LoginResponse loginResponse = response.body();

                // A body whose action is not a success status is treated like a failed response.
                if (loginResponse != null && Util.isSuccessStatus(loginResponse.action)) {

                    AppRecordData.setHasGuestData(loginResponse.hasGuestData);
                    CartQuantityManager.setCartQuantity(loginResponse.cartItemQty, CustomerInfoService.this);

                    UserStatus.getInstance().setPhone(loginResponse.phoneNumber);

                    UserStatus.getInstance().setUserName(loginResponse.userName);

                    UserStatus.getInstance().setFirstName(loginResponse.firstName);

                    UserStatus.getInstance().setLastName(loginResponse.lastName);

                    UserStatus.getInstance().setUserAction(loginResponse.actionURI);

                    UserStatus.getInstance().setUserActionText(loginResponse.actionText);

                    Util.updateCleverTapProfile(loginResponse);

                    if (!TextUtils.isEmpty(loginResponse.gender)) {

                        String gender;

                        // The stored preference is read under the AppRecordData class lock, the
                        // same lock used for the mobile-status read below.
                        synchronized (AppRecordData.class) {

                            gender = AppRecordData.getPreferences().getString("gender", null);
                        }


                        // equalsIgnoreCase returns false for a null stored value, so a first
                        // gender always counts as changed. For example, stored "male" against a
                        // response of "Male" is not a change.
                        if (!loginResponse.gender.equalsIgnoreCase(gender)) {

                            value = loginResponse.gender;
                            genderUpdate = true;
                            UserStatus.getInstance().setGender(loginResponse.gender);

                        }

                    }

                    // without a changed gender in the response, the stored UTM gender is used
                    if (!genderUpdate && !TextUtils.isEmpty(UtmHeaderUtil.getInstance().getUtmGender())) {

                        value = UtmHeaderUtil.getInstance().getUtmGender();
                        genderUpdate = true;
                        UserStatus.getInstance().setGender(UtmHeaderUtil.getInstance().getUtmGender());

                    }

                    if (loginResponse.isLoggedIn) {

                        UserStatus.getInstance().setLoginStatus(true);

                        // Logged-in users get the cart quantity set a second time, with the same
                        // value as above.
                        CartQuantityManager.setCartQuantity(loginResponse.cartItemQty, CustomerInfoService.this);


                        if (loginResponse.profileImage != null && !TextUtils.isEmpty(loginResponse.profileImage)) {

                            UserStatus.getInstance().setUserProfilePhoto(loginResponse.profileImage);

                        }

                        // Links the Branch session to this user id.
                        Branch.getInstance().setIdentity(loginResponse.userId);

                        if (loginResponse.mobileStatus != null) {

                            boolean mobileStatus;

                            synchronized (AppRecordData.class) {

                                mobileStatus = AppRecordData.getPreferences().getBoolean("SENT_MOBILE_STATUS", false);
                            }


                            // Once the flag is stored as true, later runs skip this identify call.
                            if (!mobileStatus) {

                                AnalyticsHelper.getInstance().identifyWithContact(null, null, UserStatus.getInstance().getUserId(), null, loginResponse.mobileStatus, false);
                                AppRecordData.setMobileStatus(loginResponse.mobileStatus);
                                AppRecordData.setSentMobileStatus(true);

                                // the gender trait is not sent in the same run as the mobile status
                                genderUpdate = false;

                            }

                        }


                    } else {

                        // A logged-out session that still has guest data is left as it is. Only
                        // without guest data are the user, addresses, Branch session, sorting
                        // tiles and analytics identity reset.
                        if (!loginResponse.hasGuestData) {
                            UserStatus.getInstance().customerLogout(CustomerInfoService.this);

                            Branch.getAutoInstance(getApplicationContext()).logout();

                            AnalyticsHelper.getInstance().resetIfLoggedOut();

                            AppRecordData.clearUserAddresses();

                            SortingTileUtil.getInstance().setSortingTileData(null);

                            AnalyticsHelper tracker = AnalyticsHelper.getInstance();
                            // Locks the analytics singleton so this identify does not interleave
                            // with other code that locks the same object.
                            synchronized (tracker) {
                                tracker.identifyWithFlags(true, true, true, true);
                            }


                        }


                    }

                }


            }

            // This is also reached after a failed response, but genderUpdate is only set inside
            // the success branch, so nothing is sent then.
            if (genderUpdate) {

                AnalyticsHelper tracker = AnalyticsHelper.getInstance();
                synchronized (tracker) {
                    // Skips sending when there is no gender text to send.
                    if (!TextUtils.isEmpty(value)) {
                        Traits traits = new Traits();
                        traits.putGender(value);
                        tracker.identifyUser(traits);

                    }
                }
            }

        } catch (IOException e) {

            // Network errors from execute are logged, and the job then ends quietly.
            AppLogger.logException(e);

        }

    }
}
