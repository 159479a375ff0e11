/*
 * Asks AppOpsManager through reflection whether this app may post notifications: it reads the
 * OP_POST_NOTIFICATION field and calls checkOpNoThrow with that op, the app's uid and its package
 * name.
 */
package in.zennobex.android.util;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationUtils {

    private static final String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";
    private static final String CHECK_OP_NO_THROW = "checkOpNoThrow";

    public static boolean areNotificationsEnabled(Context context) {

                try {
                    AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                    ApplicationInfo appInfo = context.getApplicationInfo();
                    String pkg = context.getApplicationContext().getPackageName();
                    int uid = appInfo.uid;

                    Class appOpsClass;

                    appOpsClass = Class.forName(AppOpsManager.class.getName());
                    Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE, String.class);
                    Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);

                    // The field is read with Field.get, which ignores the object passed when the
                    // field is static.
                    int value = (int) opPostNotificationValue.get(Integer.class);
                    // True only when the mode equals MODE_ALLOWED; any other mode returns false.
                    return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
                } catch (Exception e) {
                    AppLogger.logException(e);
                }

            // Reached only after an exception, so any reflection or lookup failure is reported as
            // notifications being enabled.
            return true;
    }
}
