/*
 * Base activity that registers a context-available listener when constructed. The one-time setup
 * in injectIfNeeded is guarded by a flag, so repeated calls do nothing.
 */
package in.zennobex.android.activity;

import in.zennobex.android.activity.parent.CartMenuActivity;

public abstract class BoutiquesBaseActivity extends CartMenuActivity {

  /**
   * The flag is set before the casts, so a later call returns at once even if the first one threw.
   */
  private boolean injected = false;

    public BoutiquesBaseActivity() {
        addOnContextAvailableListener(new BoutiquesContextListener(this));
    }

  @Override
  public final void injectIfNeeded() {
        if (!injected) {
            injected = true;
            // Only checks the component and activity types; no members are injected here.
            SearchResultsShowingBoutiquesActivityInjector injector =
                    (SearchResultsShowingBoutiquesActivityInjector) generatedComponent();
            SearchResultsShowingBoutiquesActivity activity = (SearchResultsShowingBoutiquesActivity) this;
        }
    }
}
