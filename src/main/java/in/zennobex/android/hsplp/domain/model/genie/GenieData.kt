/*
 * Groups per-page filter states, Genie pages and a sort-parameter map, and each may be null.
 */
package `in`.zennobex.android.hsplp.domain.model.genie

import `in`.zennobex.android.hsplp.domain.model.genie.geniepage.GeniePage

data class GenieData(
    val pageStates: List<PageState>?,
    val pages: List<GeniePage>?,
    val sortParams: Map<String, String>?
)
