/*
 * Carries a started flag, plpId, untyped selected filters and non-null page states.
 */
package `in`.zennobex.android.hsplp.data.model

data class GenieRequest(
    val started: Boolean,
    val plpId: Int,
    val selectedFilters: List<Any>,
    val pageStates: List<PageStateDTO>
)
