/*
 * Declares the single injection entry point that AutocompleteInjectableActivity calls with the
 * autocomplete activity.
 */
package in.zennobex.android.ui.autocomplete;

/**
 * Implemented by the activity component; AutocompleteInjectableActivity calls it once per instance.
 */
public interface SearchAutocompleteInjector {

    void injectSearchAutocompleteActivity(SearchAutocompleteActivity activity);
}
