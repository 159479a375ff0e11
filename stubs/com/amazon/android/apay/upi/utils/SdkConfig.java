// Stand-in for com.amazon.android.apay.upi.utils.SdkConfig (the Amazon Pay UPI SDK is not served):
// the SDK's configuration holder, with nothing configured here.
package com.amazon.android.apay.upi.utils;

/**
 * Holds no state.
 */
public final class SdkConfig {

    public static final SdkConfig INSTANCE = new SdkConfig();

    private SdkConfig() {
    }
}
