/*
 * Forwards the context-available signal to InjectingActivity.injectIfNeeded on the same activity
 * instance; the supplied context is not read, and only the timing of the call matters.
 */
package in.zennobex.android.activity.parent;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Runs injection once a context is attached to the activity.
 */
public final class BottomBarContextListener implements OnContextAvailableListener {
   public final InjectingActivity activity;

   public BottomBarContextListener(InjectingActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onContextAvailable(Context context) {
      activity.injectIfNeeded();
   }
}
