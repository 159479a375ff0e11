/*
 * Links three view-model flows of OTPVerificationActivity to UI reactions. Each flow is collected
 * in its own coroutine in the given scope, so the three run concurrently and stop when that scope
 * is cancelled. Every emission is a nullable pair whose first element is a result and whose second
 * is an error text. A null pair is ignored; otherwise the result takes priority over the text, and
 * the loader is hidden afterwards. Each call to observe launches three new collectors.
 */
package `in`.zennobex.android.activity

import android.content.Intent
import android.text.TextUtils
import `in`.zennobex.android.util.DialogUtil
import `in`.zennobex.android.util.nullToEmpty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ObserverSetupCoroutine(private val activity: OTPVerificationActivity) {

    fun observe(scope: CoroutineScope) {
        scope.launch {
            activity.viewModel.otpRequestFlow().collect { pair ->
                pair?.let {
                    if (it.first != null) {
                        // When the request result carries no otpLength, the length falls back to 6
                        // digits.
                        activity.otpLength = it.first?.otpLength ?: 6
                        activity.showMessageBar(it.first)
                    } else if (!TextUtils.isEmpty(it.second)) {
                        DialogUtil.showSingleButtonDialogForResult(
                            activity,
                            it.second.nullToEmpty(),
                            null
                        )
                    }
                    // This runs for every non-null pair, whichever branch was taken.
                    activity.showLoader(false)
                }
            }
        }

        scope.launch {
            activity.viewModel.otpVerificationFlow().collect { pair ->
                pair?.let {
                    val response = it.first
                    if (response != null) {
                        // The activity's static helper decides what a verification result means
                        // for the screen.
                        OTPVerificationActivity.handleVerificationResult(activity, response)
                    } else if (!TextUtils.isEmpty(it.second)) {
                        DialogUtil.showSingleButtonDialogForResult(
                            activity,
                            it.second.nullToEmpty(),
                            null
                        )
                    }
                    activity.showLoader(false)
                }
            }
        }

        scope.launch {
            activity.viewModel.actionResultFlow().collect { pair ->
                pair?.let {
                    // A missing action becomes an empty string, which never matches, so only a
                    // case-insensitive "success" navigates away.
                    it.first?.action.orEmpty().let { action ->
                        if ("success".equals(action, ignoreCase = true)) {
                            // Opens ProfileDetailsActivity with the result's message as the
                            // "message" extra, then finishes this screen so it is not left behind.
                            activity.startActivity(
                                Intent(activity, ProfileDetailsActivity::class.java)
                                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                                    .putExtra("message", it.first?.message)
                            )
                            activity.finish()
                        }
                    }
                    // The loader is hidden whether or not navigation happened.
                    activity.showLoader(false)
                }
            }
        }
    }
}
