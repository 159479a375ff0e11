package `in`.zennobex.android.api.factory

import com.facebook.appevents.internal.b
import `in`.zennobex.android.api.rest.AutcompleteApi
import `in`.zennobex.android.domain.response.autcomplete.AutoSuggestResponse
import io.reactivex.Single

object AutocompleteApiFactory {

    private var autocompleteApi: AutcompleteApi? = null

    // No-op: the cached API instance is kept.
    fun makeNull() {
    }

    /**
     * The API is built eagerly when the object is first used, and the null check below retries the
     * build if it failed then.
     */
    init {
        initApi()
    }

    private fun initApi() {
        autocompleteApi = b.c(AutcompleteApi::class.java)
    }

    /**
     * This returns null only if the API still could not be built.
     */
    fun getAutoSuggestions(query: String): Single<AutoSuggestResponse>? {
        if (autocompleteApi == null) {
            initApi()
        }
        return autocompleteApi?.getAutoSuggestions(query)
    }

}
