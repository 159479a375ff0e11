/*
 * Two callbacks with no arguments, one for each change in network state.
 */
package in.zennobex.android.listener;

/**
 * Told by receiver.ConnectionChangeReceiver when the device's network comes up or goes down.
 */
public interface ConnectionListener {
    void onNetworkConnected();

    void onNetworkDisconnected();
}
