/*
 * Pairs selected filters with filter sections; Java-serializable, so it can travel as a
 * Serializable.
 */
package `in`.zennobex.android.hsplp.data.model

import java.io.Serializable

data class PlpFilterDTO(
    val selectedFilters: List<SelectedFiltersDTO>?,
    val filterSection: List<FilterSectionDTO>?
) : Serializable
