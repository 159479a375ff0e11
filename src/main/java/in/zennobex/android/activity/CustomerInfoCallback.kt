/*
 * Handles the Retrofit account response for CustomerInfoActivity and reports the outcome through
 * the event bridge callback. A successful body updates the shared UserStatus profile photo and
 * pushes that photo to CleverTap when the SDK is set up. The body is then serialized with Gson
 * into a JSONObject, converted by ReactJsonHelper and sent as the callback result. A failed call,
 * an unsuccessful response, a null body or a JSONException each end in
 * CustomerInfoActivity.handleApiFailure.
 */
package `in`.zennobex.android.activity

import android.text.TextUtils
import `in`.zennobex.android.api.response.MyAccountResponse
import `in`.zennobex.android.api.rest.HSRetrofitCallback
import `in`.zennobex.android.common.helper.CleverTapHelpers.CleverTapManager
import `in`.zennobex.android.common.util.GsonProvider
import `in`.zennobex.android.model.UserStatus
import `in`.zennobex.android.util.CrashLogger
import `in`.zennobex.android.util.react.ReactJsonHelper
import net.mischneider.MSREventBridgeReceiverCallback
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response

class CustomerInfoCallback(
    private val activity: CustomerInfoActivity,
    private val callback: MSREventBridgeReceiverCallback
) : HSRetrofitCallback<MyAccountResponse>() {

    /**
     * A network or conversion failure has no response, so the generic failure message gets null
     * before the bridge is told the call failed.
     */
    override fun onFailure(e: Throwable) {
        displayFailureMessage(activity, null)
        CustomerInfoActivity.handleApiFailure(callback)
    }

    override fun onResponse(response: Response<MyAccountResponse>?) {
        // A null response counts as unsuccessful and goes to the else branch, which passes that
        // null to displayFailureMessage.
        if (response?.isSuccessful == true) {
            // A successful response with an empty body falls through to the elvis branch and is
            // reported as a failure.
            response.body()?.let { accountResponse ->
                if (!TextUtils.isEmpty(accountResponse.popUpMessage)) {
                    CustomerInfoActivity.showToast(activity, accountResponse.popUpMessage)
                }

                // This is set before the try block, so the shared user state keeps the new photo
                // URL even if the JSON conversion below fails.
                UserStatus.getInstance().userProfilePhoto = accountResponse.profileImageUrl

                try {
                    val dataMap = HashMap<String, Any?>()
                    dataMap["Photo"] = accountResponse.profileImageUrl
                    // Both checks must pass before the non-null assertion. If CleverTap is not set
                    // up, the push is skipped and the rest still runs.
                    if (CleverTapManager.instance != null &&
                        CleverTapManager.clevertapAPI != null
                    ) {
                        CleverTapManager.clevertapAPI!!.pushProfile(dataMap)
                    }

                    // The body goes through Gson text into an org.json object so that
                    // ReactJsonHelper gets a JSONObject. The JSONObject constructor is the step
                    // that can throw JSONException.
                    val accountJson = GsonProvider.getInstance()
                        .gson.toJson(accountResponse)
                    val jsonObject = JSONObject(accountJson)
                    val profileDetailsMap = ReactJsonHelper.toWritableMap(jsonObject)
                    CustomerInfoActivity.sendCallbackResult(callback, profileDetailsMap)
                } catch (e: JSONException) {
                    CrashLogger.logException(e)
                    CustomerInfoActivity.handleApiFailure(callback)
                }
            } ?: CustomerInfoActivity.handleApiFailure(callback)
        } else {
            displayFailureMessage(activity, response)
            CustomerInfoActivity.handleApiFailure(callback)
        }
    }
}
