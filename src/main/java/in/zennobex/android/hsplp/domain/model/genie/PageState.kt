/*
 * Filters for one page number, where only action can be reassigned.
 */
package `in`.zennobex.android.hsplp.domain.model.genie

data class PageState(val pageNumber: Int?, var action: String?, val filters: List<GenieFilter>?)
