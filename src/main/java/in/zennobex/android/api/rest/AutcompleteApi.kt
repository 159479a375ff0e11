/*
 * Retrofit endpoint for search auto-suggestions, sending the typed text as the query parameter and
 * emitting one response.
 */
package `in`.zennobex.android.api.rest

import `in`.zennobex.android.domain.response.autcomplete.AutoSuggestResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface AutcompleteApi {
    @GET("search/autoSuggest")
    fun getAutoSuggestions(@Query(value = "query") searchText: String): Single<AutoSuggestResponse>
}
