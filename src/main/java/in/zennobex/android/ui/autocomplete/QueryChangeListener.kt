/*
 * Maps each text change to a String by first storing it with setSearchQuery and then notifying
 * onQueryChanged. It returns the same string so it can continue downstream.
 */
package `in`.zennobex.android.ui.autocomplete

import `in`.zennobex.android.ui.autocomplete.SearchAutocompleteActivity.Companion.onQueryChanged
import `in`.zennobex.android.ui.autocomplete.SearchAutocompleteActivity.Companion.setSearchQuery

class QueryChangeListener(private val activity: SearchAutocompleteActivity) : (CharSequence) -> String {
    override fun invoke(query: CharSequence): String {
        val queryStr = query.toString()
        activity.setSearchQuery(queryStr)
        activity.onQueryChanged(queryStr)
        return queryStr
    }

}
