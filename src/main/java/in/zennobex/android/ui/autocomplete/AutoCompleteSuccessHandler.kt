/*
 * Success callback that forwards each loaded AutocompleteData to onSuggestionsLoaded on the held
 * activity, so that handling can be passed as a plain function.
 */
package `in`.zennobex.android.ui.autocomplete

import `in`.zennobex.android.ui.autocomplete.SearchAutocompleteActivity.Companion.onSuggestionsLoaded
import `in`.zennobex.android.util.autocomplete.AutocompleteData

class AutoCompleteSuccessHandler(private val activity: SearchAutocompleteActivity) : (AutocompleteData) -> Unit {
    override fun invoke(suggestions: AutocompleteData) {
        activity.onSuggestionsLoaded(suggestions)
    }

}
