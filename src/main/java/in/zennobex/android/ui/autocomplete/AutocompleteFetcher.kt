/*
 * Turns query text into a one-shot stream of AutocompleteData. A response is wrapped with its
 * query by AutocompleteResultMapper, and any failure becomes AutocompleteData carrying the error,
 * so the stream emits instead of erroring.
 */
package `in`.zennobex.android.ui.autocomplete

import `in`.zennobex.android.api.factory.AutocompleteApiFactory
import `in`.zennobex.android.util.autocomplete.AutocompleteData
import io.reactivex.Observable

class AutocompleteFetcher(private val activity: SearchAutocompleteActivity) : (String) -> Observable<AutocompleteData>? {
    /**
     * Returns null when the factory yields no suggestion call for the text.
     */
    override fun invoke(text: String): Observable<AutocompleteData>? {
        val suggestionApi = AutocompleteApiFactory.getAutoSuggestions(text)
        return  suggestionApi?.map(AutocompleteResultMapper(text))
                ?.onErrorReturn { error -> AutocompleteData(text, null, error) }
                ?.toObservable()
    }

}
