package in.zennobex.android.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects its BaseActivity once the activity has a context.
 */
public final class OnContextAvailableRunnableFour implements OnContextAvailableListener {

    private final BaseActivity activity;

    public OnContextAvailableRunnableFour(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        activity.inject();
    }
}
