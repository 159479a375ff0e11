/*
 * Immutable data for one selectable filter, and every field may be null.
 */
package `in`.zennobex.android.hsplp.domain.model.genie

data class Filter(
    val key: String?,
    val param: String?,
    val selectedFilterName: String?,
    val sectionTracking: String?,
    val isAttribute: Boolean?)
