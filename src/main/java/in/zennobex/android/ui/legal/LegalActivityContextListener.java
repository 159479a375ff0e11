/*
 * Forwards the AndroidX context-available callback to the legal page activity. When the activity's
 * context exists, it calls the activity's inject method. The activity registers this listener from
 * its own constructor.
 */
package in.zennobex.android.ui.legal;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class LegalActivityContextListener implements OnContextAvailableListener {

  public final LegalPageActivityBase activity;

  public LegalActivityContextListener(LegalPageActivityBase legalPageActivityBase) {
    this.activity = legalPageActivityBase;
  }

  @Override
  public final void onContextAvailable(Context context) {
    this.activity.inject();
  }
}
