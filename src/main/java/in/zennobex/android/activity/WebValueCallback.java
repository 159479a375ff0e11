/*
 * Boolean ValueCallback with no state, so one instance can be passed to any call that reports a
 * Boolean.
 */
package in.zennobex.android.activity;

import android.webkit.ValueCallback;

public final class WebValueCallback implements ValueCallback<Boolean> {

    @Override
    public void onReceiveValue(Boolean value) {
        // the result is ignored
    }
}
