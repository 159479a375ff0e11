/*
 * Carries the autocomplete suggestions, which may be null, alongside all fields inherited from
 * BaseResponse.
 */
package `in`.zennobex.android.domain.response.autcomplete

import `in`.zennobex.android.domain.model.autocomplete.SearchSuggestion
import `in`.zennobex.android.domain.response.base.BaseResponse

data class AutoSuggestResponse(val suggestions: List<SearchSuggestion>?) : BaseResponse() {

  /**
   * Prints only the suggestions and none of the inherited fields.
   */
  override fun toString(): String {
    return "AutoSuggestionResponse(suggestions=$suggestions)"
  }
}
