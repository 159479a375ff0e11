// Stand-in for com.clevertap.android.pushtemplates.PushTemplateNotificationHandler (CleverTap push
// templates is not served). A template push ("pt_id") is shown as CleverTap's standard
// notification: the template title and message ("pt_title", "pt_msg") fill the standard keys and
// CleverTap's core renderer draws it.
package com.clevertap.android.pushtemplates;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.interfaces.ActionButtonClickHandler;
import com.clevertap.android.sdk.pushnotification.CoreNotificationRenderer;
import com.clevertap.android.sdk.pushnotification.PushNotificationUtil;

/**
 * Unlike the real CleverTap handler, which renders pushes through TemplateRenderer, this stub
 * copies pt_title and pt_msg into nt and nm only where those keys are absent, and draws a plain
 * core notification.
 */
public class PushTemplateNotificationHandler implements ActionButtonClickHandler {

    private static final String TAG = "PTLog";

    @Override
    public boolean onMessageReceived(Context context, Bundle message, String pushType) {
        CleverTapAPI cleverTap = CleverTapAPI.getGlobalInstance(context,
                PushNotificationUtil.getAccountIdFromNotificationBundle(message));
        if (cleverTap == null) {
            return false;
        }
        if (TemplateRenderer.getDebugLevel() >= TemplateRenderer.LogLevel.VERBOSE.intValue()) {
            Log.v(TAG, "Rendering template " + message.getString("pt_id") + " as a basic notification");
        }
        if (!message.containsKey("nt") && message.containsKey("pt_title")) {
            message.putString("nt", message.getString("pt_title"));
        }
        if (!message.containsKey("nm") && message.containsKey("pt_msg")) {
            message.putString("nm", message.getString("pt_msg"));
        }
        cleverTap.renderPushNotification(new CoreNotificationRenderer(), context, message);
        return true;
    }

    @Override
    public boolean onNewToken(Context context, String token, String pushType) {
        return true;
    }

    /** No template buttons are drawn, so a click is left to CleverTap's own handling. */
    @Override
    public boolean onActionButtonClick(Context context, Bundle extras, int notificationId) {
        return false;
    }
}
