/*
 * Reads fields out of an account response for display. Each step accessor takes the first entry in
 * the steps list whose type is PHONE, EMAIL or ACCOUNT_NAME. Values and descriptions come back
 * null when no such step exists, and completion flags fall back to false. Image URL, message and
 * step counters pass straight through.
 */
package `in`.zennobex.android.viewmodel

import android.text.TextUtils
import `in`.zennobex.android.api.response.MyAccountResponse

class MyAccountSummary(private val myAccountResponse: MyAccountResponse) : BaseImageViewModel() {

    fun isPhoneVerified(): Boolean {
        // Only the first PHONE step counts; a duplicate later in the list is ignored.
        return myAccountResponse.steps
            .firstOrNull { it.type == "PHONE" }
            ?.isCompleted ?: false
    }

    fun getAccountName() = myAccountResponse.steps
        .firstOrNull { it.type == "ACCOUNT_NAME" }
        ?.description

    fun getAccountNameValue() = myAccountResponse.steps
        .firstOrNull { it.type == "ACCOUNT_NAME" }
        ?.value


    fun getProfileImageUrl() = myAccountResponse.profileImageUrl

    fun isAccountNameCompleted() = myAccountResponse.steps
        .firstOrNull { it.type == "ACCOUNT_NAME" }
        ?.isCompleted ?: false

    fun getTotalSteps() = myAccountResponse.totalSteps

    /**
     * TextUtils.isEmpty treats a null URL and an empty string alike as missing.
     */
    fun isProfileImageMissing(): Boolean {
        return TextUtils.isEmpty(myAccountResponse.profileImageUrl)
    }

    fun getCompletionMessage(): String {
        return myAccountResponse.completionMessage
    }

    fun getCompletedSteps() = myAccountResponse.completedSteps

    fun getEmailValue() = myAccountResponse.steps
        .firstOrNull { it.type == "EMAIL" }
        ?.value

    fun getEmailDescription() = myAccountResponse.steps
        .firstOrNull { it.type == "EMAIL" }
        ?.description

    fun isEmailCompleted() = myAccountResponse.steps
        .firstOrNull { it.type == "EMAIL" }
        ?.isCompleted ?: false


    fun getPhoneValue() = myAccountResponse.steps
        .firstOrNull { it.type == "PHONE" }
        ?.value

    fun getPhoneDescription() = myAccountResponse.steps
        .firstOrNull { it.type == "PHONE" }
        ?.description

}
