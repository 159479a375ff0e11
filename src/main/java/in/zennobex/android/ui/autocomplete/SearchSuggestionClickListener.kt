/*
 * Callback contract for suggestion taps; implementers receive the tapped SearchSuggestion and its
 * list position together.
 */
package `in`.zennobex.android.ui.autocomplete

import `in`.zennobex.android.domain.model.autocomplete.SearchSuggestion

/** Told which suggestion row was tapped, with its position in the list. */
interface SearchSuggestionClickListener {
    fun onSuggestionClick(suggestion: SearchSuggestion, position: Int)
}
