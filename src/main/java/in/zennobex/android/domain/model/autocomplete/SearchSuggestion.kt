/*
 * Holds one autocomplete suggestion; Gson reads the JSON key search_params into searchParams, and
 * query is a mutable field that starts empty.
 */
package `in`.zennobex.android.domain.model.autocomplete

import com.google.gson.annotations.SerializedName

data class SearchSuggestion(
    val id: String?,
    val type: String?,
    val term: String?,
    val displayName: String?,
    val actionURI: String?,
    val trackingData: Map<String, Any>?,
    @SerializedName("search_params")
    val searchParams: String?,
    var query: String = ""
)
