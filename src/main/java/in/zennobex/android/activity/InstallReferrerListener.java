/*
 * Reacts to the result of setting up the Play install referrer client for SplashActivity. An OK
 * result records in app preferences that the referrer service was reached. An unsupported feature
 * or an unavailable service ends the client's connection.
 */
package in.zennobex.android.activity;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

import in.zennobex.android.db.AppPreferences;

public final class InstallReferrerListener implements InstallReferrerStateListener {

    public final InstallReferrerClient referrerClient;

    public InstallReferrerListener(SplashActivity activity, InstallReferrerClient referrerClient) {
        this.referrerClient = referrerClient;
    }

    /**
     * A lost connection is neither retried nor recorded.
     */
    @Override
    public final void onInstallReferrerServiceDisconnected() {
    }

    @Override
    public final void onInstallReferrerSetupFinished(int responseCode) {
        // Response codes not listed here are ignored and leave the connection as it is.
        switch (responseCode) {
            case InstallReferrerClient.InstallReferrerResponse.OK:
                // Install Referrer library connection established
                AppPreferences.getEditor().putBoolean("installReferrerCalled", true).apply();
                break;

            // FEATURE_NOT_SUPPORTED has no break and falls through, so it also ends the
            // connection.
            case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                // API not available in the current Play Store app
            case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                // Connection couldn't be established, end the connection
                referrerClient.endConnection();
        }
    }
}
