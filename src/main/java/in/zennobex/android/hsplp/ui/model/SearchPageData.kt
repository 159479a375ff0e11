/*
 * Mutable search state: the auto-complete flag and suggestion item are cleared in place, while the
 * extra category params stay fixed once the object is built.
 */
package `in`.zennobex.android.hsplp.ui.model

import `in`.zennobex.android.domain.model.search.SearchParameters
import `in`.zennobex.android.domain.model.search.SearchSuggestionItem

data class SearchPageData(
    var isFromNewAutoComplete: Boolean = false,
    var searchTitle: String = "",
    var searchParameters: SearchParameters? = null,
    var suggestionItem: SearchSuggestionItem? = null,
    val extraCategoryParams: Map<String, String>? = null,
) {
    /**
     * Only lowers the flag; raising it goes through the public var.
     */
    fun resetFromNewAutoComplete() {
        isFromNewAutoComplete = false
    }

    fun clearSuggestionItem() {
        suggestionItem = null
    }
}
