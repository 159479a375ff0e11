/*
 * Keeps one AutcompleteApi built from the shared RetrofitApiBuilder client. It is created when the
 * object initializes and dropped by makeNull. getAutoSuggestions rebuilds it when the field is
 * null, then forwards the query and returns the API's Single.
 */
package `in`.zennobex.android.api.factory

import `in`.zennobex.android.api.RetrofitApiBuilder
import `in`.zennobex.android.api.rest.AutcompleteApi
import `in`.zennobex.android.domain.response.autcomplete.AutoSuggestResponse
import io.reactivex.Single

object AutocompleteApiFactory {

    private var autocompleteApi: AutcompleteApi? = null

    // Drops the cached API; the next call builds it again on the current client.
    fun makeNull() {
        autocompleteApi = null
    }

    init {
        initApi()
    }

    private fun initApi() {
        autocompleteApi = RetrofitApiBuilder.getInstance().retrofitClient.create(AutcompleteApi::class.java)
    }

    fun getAutoSuggestions(query: String): Single<AutoSuggestResponse>? {
        if (autocompleteApi == null) {
            initApi()
        }
        return autocompleteApi?.getAutoSuggestions(query)
    }

}
