/*
 * Handles the Retrofit account response for ProfileDetailsActivity. It stores the body on the
 * activity, updates the shared UserStatus photo and pushes that photo to CleverTap when the SDK is
 * set up. It then binds a MyAccountSummary and sets the placeholder's visibility. Network failures
 * and unsuccessful responses show the generic failure message. A null body or a JSONException only
 * writes a debug log, and no binding happens.
 */
package `in`.zennobex.android.activity

import android.util.Log
import android.view.View
import `in`.zennobex.android.api.response.MyAccountResponse
import `in`.zennobex.android.api.rest.HSRetrofitCallback
import `in`.zennobex.android.common.helper.CleverTapHelpers.CleverTapManager
import `in`.zennobex.android.model.UserStatus
import `in`.zennobex.android.util.CrashLogger
import `in`.zennobex.android.viewmodel.MyAccountSummary
import org.json.JSONException
import retrofit2.Response

class ProfileDetailsCallback(private val activity: ProfileDetailsActivity) :
    HSRetrofitCallback<MyAccountResponse>() {

    override fun onFailure(t: Throwable) {
        displayFailureMessage(activity, null)
        Log.d("ProfileDetails", "handleApiFailure: callback: ")
    }

    override fun onResponse(response: Response<MyAccountResponse>?) {
        if (response?.isSuccessful == true) {
            // The body is stored on the activity even when it is null, replacing any earlier
            // response.
            activity.myAccountResponse = response.body()
            activity.myAccountResponse?.let { value ->
                UserStatus.getInstance().userProfilePhoto = value.profileImageUrl
                try {
                    val dataMap = HashMap<String, Any>()
                    dataMap["Photo"] = value.profileImageUrl

                    // When CleverTap is not set up, the push is skipped and binding still goes
                    // ahead.
                    if (CleverTapManager.instance != null && CleverTapManager.clevertapAPI != null) {
                        CleverTapManager.clevertapAPI!!.pushProfile(dataMap)
                    }

                    val account = MyAccountSummary(value)
                    activity.binding.setMyAccountSummary(account)
                    // The placeholder is shown only for an empty URL, and a null URL hides it. For
                    // example, "" gives VISIBLE, while null or any non-empty URL gives GONE.
                    if (value.profileImageUrl != null && (value.profileImageUrl.isEmpty())) {
                        activity.binding.profileImagePlaceholder.visibility = View.VISIBLE
                    } else {
                        activity.binding.profileImagePlaceholder.visibility = View.GONE
                    }
                } catch (e: JSONException) {
                    CrashLogger.logException(e)
                    Log.d("ProfileDetails", "handleApiFailure: callback: ")
                }
            } ?: Log.d("ProfileDetails", "handleApiFailure: callback: ")
        } else {
            // For an unsuccessful or null response, the failure message is built from the
            // response, and then only a debug line is logged.
            displayFailureMessage(activity, response)
            Log.d("ProfileDetails", "handleApiFailure: callback: ")
        }
    }
}
