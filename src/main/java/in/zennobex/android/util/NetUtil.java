/*
 * Checks connectivity through ConnectivityManager's active NetworkInfo and shows a long toast when
 * the device is offline; it also stores a Context in a static field.
 */
package in.zennobex.android.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import in.zennobex.android.R;

import in.zennobex.android.components.toast.ToastHelper;

public class NetUtil {
    private static final String NO_CONNECTION = "No Internet Connection";
    private static final String TYPE_UNKNOWN = "Unknown";

    /**
     * Returns true only when the context is non-null and the device is offline, after showing the
     * toast; a null context returns false without any check.
     */
    public static boolean showNoInternetIfOffline(Activity context) {
        if (context != null) {
            boolean isOnline = false;
            // If the lookup throws, isOnline stays false, so the failure is treated as offline and
            // the toast is shown.
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(
                        Context.CONNECTIVITY_SERVICE);
                if (connectivityManager != null) {
                    NetworkInfo networkInfo =
                            connectivityManager.getActiveNetworkInfo();
                    // Online requires an active network that reports both isConnected and the
                    // CONNECTED state.
                    isOnline = networkInfo != null && networkInfo.isConnected() &&
                            networkInfo.getState() == NetworkInfo.State.CONNECTED;
                }
            } catch (Exception exc) {
                AppLogger.logException(exc);
            }
            if (!isOnline) {
                ToastHelper.show(context.getApplicationContext(),
                        context.getString(R.string.no_internet_alert_toast),
                        Toast.LENGTH_LONG);

                return true;
            }
        }
        return false;
    }

    public static void setAppContext(Context context) {
        // Stores the context in the static field declared below; nothing in this class reads it.
        NetUtil.appContext = context;

    }
    private static Context appContext;

}
