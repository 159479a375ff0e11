/*
 * Merges the filter key and value pairs of every page state into two summaries: one for all pages
 * together and one for each page, keyed by the text of that page's type. For each state, every
 * filter value is appended to both summaries under its key, with a comma between values. The
 * string builders are turned into plain strings only at the end.
 */
package `in`.zennobex.android.hsplp.domain.usecase

import `in`.zennobex.android.common.helper.unboxOrZero
import `in`.zennobex.android.hsplp.domain.model.genie.PageState
import `in`.zennobex.android.hsplp.domain.model.genie.geniepage.GeniePage

object FilterSummaryBuilder {
    @JvmStatic
    fun buildFilterSummary(
        pageStates: List<PageState>,
        pages: List<GeniePage>,
    ): Pair<Map<String, String>, Map<String, Map<String, String>>> {
        val keyValueMap = mutableMapOf<String, StringBuilder>()
        val pageFilterMap = mutableMapOf<String, Map<String, String>>()

        pageStates.forEach { pageState ->
            val pageFilterParamsMap = mutableMapOf<String, StringBuilder>()

            pageState.filters?.forEach {
                val key = it.key.toString()
                val value = it.param.toString()

                // Values under the same key on one page are joined in order and duplicates are
                // kept, so two filters with key color and values red and red give "red,red".
                pageFilterParamsMap.getOrPut(key) { StringBuilder() }.apply {
                    if (isNotEmpty()) append(',')
                    append(value)
                }

                // The same key on different pages is merged here as well, so page 1 color=red and
                // page 2 color=blue give "red,blue" in the first map.
                keyValueMap.getOrPut(key) { StringBuilder() }.apply {
                    if (isNotEmpty()) append(',')
                    append(value)
                }
            }

            // Page numbers count from 1, so page number 1 reads pages[0]; page number 0 gives
            // index -1, where getOrNull returns null. A missing page or a null pageType becomes
            // the text "null", and a later state with the same title replaces the earlier entry.
            val pageTitle =
                pages.getOrNull(pageState.pageNumber.unboxOrZero() - 1)?.pageType.toString()

            pageFilterMap[pageTitle] = pageFilterParamsMap.mapValues { it.value.toString() }
        }

        return Pair(keyValueMap.mapValues { it.value.toString() }, pageFilterMap)
    }

}
