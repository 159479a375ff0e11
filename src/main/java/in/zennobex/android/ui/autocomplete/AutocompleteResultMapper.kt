/*
 * Pairs a suggestion response with the query text it was requested for and a null error;
 * AutocompleteFetcher builds the failure case with a null response instead.
 */
package `in`.zennobex.android.ui.autocomplete

import `in`.zennobex.android.domain.response.autcomplete.AutoSuggestResponse
import `in`.zennobex.android.util.autocomplete.AutocompleteData

class AutocompleteResultMapper(private val queryText: String) : (AutoSuggestResponse) -> AutocompleteData {
    override fun invoke(suggestionResponse: AutoSuggestResponse): AutocompleteData {
        return AutocompleteData(queryText, suggestionResponse, null)
    }

}
