/*
 * Kotlin function callback that takes a Boolean result. On true it calls proceed on the splash
 * activity, and it finishes the activity in both cases.
 */
package in.zennobex.android.activity;

import kotlin.jvm.functions.Function1;

public final class SplashResultFunction implements Function1 {
    public final SplashActivity activity;

    public SplashResultFunction(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        // value must be a non-null Boolean, because the if below unboxes it.
        Boolean result = (Boolean) value;
        int i = SplashActivity.defaultCode;
        if (result) {
            activity.proceed();
        }
        activity.finish();
        return null;
    }
}
