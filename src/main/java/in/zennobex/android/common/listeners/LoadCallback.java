/*
 * Listener pair signalling when a load begins and when it ends.
 */
package in.zennobex.android.common.listeners;

public interface LoadCallback {
    void onLoadStarted();
    void onLoadFinished();
}
