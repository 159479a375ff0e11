/*
 * Forwards the AndroidX context-available callback to the ratings activity base, which then runs
 * its one-time injectMembers step.
 */
package in.zennobex.android.ui.ratings;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class RatingsActivityContextListener implements OnContextAvailableListener {

  public final RatingsActivityBase activity;

  public RatingsActivityContextListener(RatingsActivityBase ratingsActivityBase) {
    this.activity = ratingsActivityBase;
  }

  @Override
  public final void onContextAvailable(Context context) {
    this.activity.injectMembers();
  }
}
