/*
 * Receives Firebase push messages and token refreshes and passes both to the CleverTap FCM
 * handler. A refreshed token is also sent through AppUtils and CleverTap and then stored under the
 * GCM_TOKEN preference.
 */
package `in`.zennobex.android.notification

import `in`.zennobex.android.db.AppPreferences
import com.clevertap.android.sdk.pushnotification.fcm.CTFcmMessageHandler
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import `in`.zennobex.android.common.helper.CleverTapHelpers
import `in`.zennobex.android.util.AppUtils

class FCMMessageListenerService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
         CTFcmMessageHandler().createNotification(applicationContext, message)

    }

    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
        CTFcmMessageHandler().onNewToken(applicationContext, newToken)
        // Only propagate the token when it differs from the stored one
        if(newToken!= AppPreferences.getPreferences().getString("GCM_TOKEN",null)){
            AppUtils.updateFcmToken(applicationContext, newToken)
            // If the CleverTap API instance is null, this push is skipped but the token is still
            // saved below.
            CleverTapHelpers.CleverTapManager.clevertapAPI?.pushFcmRegistrationId(newToken, true)
            // Saved last, so if an earlier call throws, the old value stays and the next refresh
            // retries.
            AppPreferences.getEditor().putString("GCM_TOKEN",newToken).apply()
        }
    }
}
