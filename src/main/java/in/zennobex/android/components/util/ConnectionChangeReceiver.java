/*
 * Broadcast receiver that maps connectivity changes onto a single LoadCallback held in a static
 * field, shared by all receiver instances. Registering replaces any earlier listener, and
 * unregistering clears it only when the same object is passed. On each broadcast it reads the
 * active network: a connected network calls onLoadStarted, and anything else calls onLoadFinished.
 */
package in.zennobex.android.components.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import in.zennobex.android.common.listeners.LoadCallback;

public class ConnectionChangeReceiver extends BroadcastReceiver {

    private static LoadCallback mListener = null;

    public static void registerListener(LoadCallback listener) {
        mListener = listener;
    }

    public static void unregisterListener(LoadCallback loadCallback) {
        // Uses an identity comparison, so a stale callback that unregisters late cannot remove a
        // newer one.
        if (mListener != null && mListener == loadCallback) {
            mListener = null;
        }
    }

    @Override
    public final void onReceive(Context context, Intent arg) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            if (connectivityManager == null) {
                return;
            }

            NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();

            if (netInfo != null && netInfo.isConnected()) {
                if (netInfo.getState() == NetworkInfo.State.CONNECTED) {
                    if (mListener != null) {
                        mListener.onLoadStarted();
                    }
                } else {
                    if (mListener != null) {
                        mListener.onLoadFinished();
                    }
                }
            } else {
                if (mListener != null) {
                    mListener.onLoadFinished();
                }
            }
        } catch (Exception e) {
            // Any failure is recorded and then handled like a connected network, calling
            // onLoadStarted.
            CrashLogger.INSTANCE.recordException(e);

            if (mListener != null) {
                mListener.onLoadStarted();
            }
        }
    }
}
