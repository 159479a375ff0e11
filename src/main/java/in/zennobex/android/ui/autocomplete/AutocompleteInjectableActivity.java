/*
 * Gives the autocomplete activity a one-time inject step: the first call casts the generated
 * component to SearchAutocompleteInjector and hands it this activity, and later calls do nothing.
 */
package in.zennobex.android.ui.autocomplete;

import in.zennobex.android.ui.base.BaseActivity;

/**
 * Hilt base of SearchAutocompleteActivity: injects it once through the activity component.
 */
public abstract class AutocompleteInjectableActivity extends BaseActivity {
    private boolean injected = false;

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ((SearchAutocompleteInjector) generatedComponent()).injectSearchAutocompleteActivity(
                    (SearchAutocompleteActivity) this);
        }
    }
}
