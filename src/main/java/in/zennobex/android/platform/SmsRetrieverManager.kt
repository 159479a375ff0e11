/*
 * Listens for one-time-password SMS messages through the Play services SMS Retriever API and
 * passes the extracted code to the OTP activity. startSmsRetriever2 starts the retriever task and
 * reports through a PlatformToggleListener whether it started. registerSmsReceiver installs a
 * SmsBroadcastReceiver and keeps it in broadcastReceiver. The receiver takes the first run of
 * otpLength digits from a retrieved message and then stops listening. On a timeout, an unrelated
 * intent or missing extras, it unregisters through the activity's platform SMS manager.
 * unregisterSmsReceiver clears the shared field so that a later registration starts fresh.
 */
package `in`.zennobex.android.platform

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.text.TextUtils
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import `in`.zennobex.android.activity.base.OtpBaseActivity.OtpSmsReceiverHandler
import `in`.zennobex.android.components.hero.LambdaCallbackAdapter
import `in`.zennobex.android.components.util.PlayServicesChecker
import `in`.zennobex.android.util.CrashLogger
import java.util.regex.Matcher
import java.util.regex.Pattern

class SmsRetrieverManager(private val context: Context) {
    /**
     * This holds the receiver from the latest registerSmsReceiver call. It is null before
     * registration and after a successful unregister.
     */
    private var broadcastReceiver: BroadcastReceiver? = null

    inner class SmsBroadcastReceiver(private val smsReceiverHandler: PlatformMarker) : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            // The handler is cast to OtpSmsReceiverHandler on every path, which matches the only
            // type registerSmsReceiver passes in. A null intent, or an action other than
            // SMS_RETRIEVED_ACTION (compared without regard to case), stops listening.
            if (intent == null || !SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.action, ignoreCase = true)) {
                (smsReceiverHandler as OtpSmsReceiverHandler).otpActivity.let {
                    it.getPlatformSmsManager().unregisterSmsReceiver(it)
                }
                return
            }

            val extras = intent.extras
            extras?.let {
                val status = it.get(SmsRetriever.EXTRA_STATUS) as Status?
                if (status != null) {
                    when (status.statusCode) {
                        CommonStatusCodes.SUCCESS -> {
                            // An empty or missing message returns from onReceive at once and
                            // leaves the receiver registered.
                            val smsMessage = it.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String?
                            (smsReceiverHandler as OtpSmsReceiverHandler).otpActivity.let { activity ->
                                if (TextUtils.isEmpty(smsMessage)) return
                                // The digit count comes from otpLength, e.g. a value of 6 matches
                                // the first run of six digits in the message.
                                val matcher: Matcher = Pattern.compile("(\\d{" + activity.otpLength + "})").matcher(smsMessage)
                                // group(0) is the whole match, and the pattern is not anchored.
                                // With otpLength 6, the text "code 1234567" yields "123456".
                                val code = if (matcher.find()) matcher.group(0) else null
                                try {
                                    if (!TextUtils.isEmpty(code)) {
                                        // An exception thrown by the OTP callback or by
                                        // unregistering is sent to CrashLogger instead of escaping
                                        // onReceive.
                                        activity.onOtpReceived(code!!)
                                        activity.unregisterSmsListener()
                                    }
                                } catch (e: Exception) {
                                    try {
                                        CrashLogger.logException(e)
                                    } catch (e1: Exception) {
                                        CrashLogger.logException(e1)
                                    }
                                }

                            }
                        }
                        CommonStatusCodes.TIMEOUT -> {
                            (smsReceiverHandler as OtpSmsReceiverHandler).otpActivity.let {
                                it.getPlatformSmsManager().unregisterSmsReceiver(it)
                            }
                        }
                    }
                    // Any other status code returns here with the receiver still registered.
                    return
                }
            }

            // Missing extras or status: stop listening
            (smsReceiverHandler as OtpSmsReceiverHandler).otpActivity.let {
                it.getPlatformSmsManager().unregisterSmsReceiver(it)
            }
        }
    }

    /**
     * Each call replaces broadcastReceiver without unregistering the receiver it held before.
     */
    fun registerSmsReceiver(activity: Activity, smsReceiverHandler: OtpSmsReceiverHandler) {
        if (PlayServicesChecker.isPlayServicesAvailable) {
            broadcastReceiver = SmsBroadcastReceiver(smsReceiverHandler)
            val intentFilter = IntentFilter()
            intentFilter.setPriority(999)
            intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION)

            broadcastReceiver?.let {
                // Senders must hold SmsRetriever.SEND_PERMISSION. From API 26 on, the flags
                // overload also marks the receiver as exported, so broadcasts from other apps can
                // reach it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    activity.registerReceiver(it, intentFilter, SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED)
                } else {
                    activity.registerReceiver(it, intentFilter, SmsRetriever.SEND_PERMISSION, null)
                }
            }
        } else {
            // Without Play services, no receiver is registered and the activity immediately
            // receives an empty code.
            smsReceiverHandler.otpActivity.onOtpReceived("")
        }
    }

    fun unregisterSmsReceiver(activity: Activity?) {
        if (broadcastReceiver != null && activity != null) {
            try {
                // If the receiver is not currently registered, IllegalArgumentException is
                // swallowed and the field keeps its value.
                activity.unregisterReceiver(broadcastReceiver)
                broadcastReceiver = null
            } catch (e: IllegalArgumentException) {
            }
        }
    }

    /**
     * The outcome is reported only through onToggled: true when the retriever task succeeds, and
     * false when it fails or Play services are unavailable.
     */
    fun startSmsRetriever2(smsHandler: PlatformToggleListener) {
        if (PlayServicesChecker.isPlayServicesAvailable) {
            val smsRetriever = SmsRetriever.getClient(context)
            val masterTask: Task<Void> = smsRetriever.startSmsRetriever()

            masterTask.addOnSuccessListener { result -> SmsRetrieverCallback(smsHandler).invoke(result) }
            masterTask.addOnFailureListener {
                smsHandler.onToggled(false)
            }
        } else {
            smsHandler.onToggled(false)
        }
    }

    companion object {
        private const val TAG = "PlatformSmsManager"
    }
}
