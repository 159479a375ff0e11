/*
 * Forwards the AndroidX context-available callback to the promos activity base, which then runs
 * its one-time injectMembers step.
 */
package in.zennobex.android.ui.promos.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class PromosActivityContextListener implements OnContextAvailableListener {

  public final PromosActivityBase activity;

  public PromosActivityContextListener(PromosActivityBase promosActivityBase) {
    this.activity = promosActivityBase;
  }

  @Override
  public final void onContextAvailable(Context context) {
    this.activity.injectMembers();
  }
}
