/*
 * Bridges the context-available callback to the owner activity's injectIfNeeded, which ignores
 * every call after the first.
 */
package in.zennobex.android.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Runs the owner's injection as soon as the activity has a context, before views depend on it.
 */
public final class ReturnVerifyContextListener implements OnContextAvailableListener {
  public final ReturnVerifyBaseActivity owner;

  public ReturnVerifyContextListener(ReturnVerifyBaseActivity activity) {
    this.owner = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    this.owner.injectIfNeeded();
  }
}
