package in.zennobex.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import in.zennobex.android.listener.ConnectionListener;
import in.zennobex.android.util.CrashLogger;

/**
 * A BroadcastReceiver that notifies its listener about changes
 * in network connectivity.
 */
public class ConnectionChangeReceiver extends BroadcastReceiver {

    /**
     * Static, so one listener is shared by every receiver instance; setting a new one replaces the
     * old.
     */
    private static ConnectionListener mListener;

    /**
     * Remove an already set listener
     *
     * @param listener whose instance is required to be removed.
     */
    public static void removeListener(ConnectionListener listener) {
        // Clears only when the given listener is the current one, so a stale caller cannot remove
        // a newer listener.
        if (mListener != null && mListener == listener) {
            mListener = null;
        }
    }

    /**
     * Set a listener of type {@link ConnectionListener} which would get notified as and when network
     * state changes in the device.
     *
     * @param listener in which you are supposed to handle changes in connection.
     * @see ConnectionListener
     */
    public static void setListener(ConnectionListener listener) {
        mListener = listener;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) {
                return;
            }
            NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();

            if (activeNetInfo != null && activeNetInfo.isConnected()) {
                // Connected but in a state other than CONNECTED is reported as disconnected.
                if (activeNetInfo.getState() == NetworkInfo.State.CONNECTED) {
                    if (mListener != null) {
                        mListener.onNetworkConnected();
                    }
                } else {
                    if (mListener != null) {
                        mListener.onNetworkDisconnected();
                    }
                }
            } else {
                if (mListener != null) {
                    mListener.onNetworkDisconnected();
                }
            }

        } catch (Exception e) {
            // Any failure reading state reports connected, so listeners are not stuck offline by
            // an error.
            CrashLogger.logException(e);
            // The state could not be read, so treat the network as connected
            if (mListener != null) {
                mListener.onNetworkConnected();
            }
        }
    }
}
