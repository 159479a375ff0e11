// Stand-in for com.xiaomi.mipush.sdk.PushMessageReceiver (Xiaomi MiPush is not served). It takes
// the broadcasts the push service would send: a MiPushMessage under "key_message" goes to
// onReceivePassThroughMessage, a MiPushCommandMessage under "key_command" to
// onReceiveRegisterResult for "register" (a successful one also stores the registration id that
// MiPushClient.getRegId answers).
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Object message = intent.getSerializableExtra("key_message");
        if (message instanceof MiPushMessage) {
            onReceivePassThroughMessage(context, (MiPushMessage) message);
        }
        Object command = intent.getSerializableExtra("key_command");
        if (command instanceof MiPushCommandMessage) {
            MiPushCommandMessage commandMessage = (MiPushCommandMessage) command;
            // Only the register command reaches a callback here; the MiPush receiver also hands
            // every command result to onCommandResult, which this stub does not define.
            if (MiPushClient.COMMAND_REGISTER.equals(commandMessage.getCommand())) {
                List<String> arguments = commandMessage.getCommandArguments();
                if (commandMessage.getResultCode() == 0 && arguments != null && !arguments.isEmpty()) {
                    MiPushClient.prefs(context).edit().putString(MiPushClient.KEY_REG_ID, arguments.get(0)).apply();
                }
                onReceiveRegisterResult(context, commandMessage);
            }
        }
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
