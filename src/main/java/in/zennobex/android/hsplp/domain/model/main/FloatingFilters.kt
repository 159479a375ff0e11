/*
 * Pairs a type string with floating filter list items; either may be null.
 */
package `in`.zennobex.android.hsplp.domain.model.main

data class FloatingFilters(
    val type: String?,
    val data: List<ListItemFloatingFilter>?
)
