/*
 * Base for the legal page activity. Its constructor registers a context listener, so injection
 * runs once a context is available. inject casts the generated component to LegalPageInjector and
 * passes this activity cast to LegalPageActivity.
 */
package in.zennobex.android.ui.legal;

import in.zennobex.android.ui.base.BaseActivity;

public abstract class LegalPageActivityBase extends BaseActivity {

  private boolean injected = false;

  public LegalPageActivityBase() {
    addOnContextAvailableListener(new LegalActivityContextListener(this));
  }

  @Override
  public final void inject() {
    // The flag turns repeat calls into no-ops, so injection runs at most once per instance.
    if (!injected) {
      injected = true;
      ((LegalPageInjector) generatedComponent()).injectLegalPage(
          (LegalPageActivity) this);
    }
  }
}
