/*
 * An immutable result pairing a query with its outcome. isError depends on error alone, so a
 * result with neither a response nor an error is not an error.
 */
package `in`.zennobex.android.util.autocomplete

import `in`.zennobex.android.domain.response.autcomplete.AutoSuggestResponse

/**
 * One autocomplete lookup: the query it was made for, and either the server's suggestions or the
 * error the lookup ended with.
 */
data class AutocompleteData(
    val query: String,
    val response: AutoSuggestResponse?,
    val error: Throwable?
) {
    val isError: Boolean
        get() = error != null
}
