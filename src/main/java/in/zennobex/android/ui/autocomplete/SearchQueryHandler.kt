/*
 * Submits a search by hiding the soft keyboard for the focused view, then calling searchByKeyword
 * with the query.
 */
package `in`.zennobex.android.ui.autocomplete

import android.content.Context
import android.view.inputmethod.InputMethodManager
import `in`.zennobex.android.ui.autocomplete.SearchAutocompleteActivity.Companion.searchByKeyword

class SearchQueryHandler(private val activity: SearchAutocompleteActivity) : (String) -> Unit {
    override fun invoke(query: String) {
        try {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // With no focused view nothing is hidden; a NullPointerException here is logged and
            // the search still runs.
            activity.currentFocus?.let {
                imm.hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        } catch (ex: NullPointerException) {
            activity.logger.logException(ex)
        }
        activity.searchByKeyword(query)
    }

}
