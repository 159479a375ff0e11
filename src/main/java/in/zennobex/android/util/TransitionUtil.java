/*
 * Static helpers for activity transitions. The slide-in only takes effect when called right after
 * startActivity or finish, because overridePendingTransition applies to the transition just
 * started. The options builder passes its arguments straight to AppUtils.getTransitionOptions.
 */
package in.zennobex.android.util;

import android.app.Activity;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;

import in.zennobex.android.R;

/**
 * Activity transitions shared by screens: the slide-in used when one screen opens the next, and
 * the shared-element transition of a tapped image.
 */
public final class TransitionUtil {

    private TransitionUtil() {
    }

    /** The next screen slides in from the right while this one fades out. */
    public static void applyStartTransition(Activity activity) {
        activity.overridePendingTransition(R.anim.trans_right_in, android.R.anim.fade_out);
    }

    /** Shared-element options for the given view, or null without an activity or view. */
    public static ActivityOptionsCompat makeSceneTransitionAnimation(Activity activity, String transitionName, View sharedView) {
        return AppUtils.getTransitionOptions(activity, transitionName, sharedView);
    }
}
