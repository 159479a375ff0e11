/*
 * Builds the ordered list of top filter chips from a PlpFilter and the sorting options. A Filter
 * entry is always added first. It is followed by one entry for each named section, other than
 * Category, whose name matches a FilterMode, and a Sort entry goes last when sorting options
 * exist. Either constructor value may be null, and then only the entries that depend on it are
 * left out.
 */
package `in`.zennobex.android.hsplp.domain.usecase

import `in`.zennobex.android.hsplp.DrawableResources
import `in`.zennobex.android.plpfilters.domain.model.PlpFilter
import `in`.zennobex.android.plpfilters.domain.model.PlpTopFilter
import `in`.zennobex.android.plpfilters.domain.model.SortingOption
import `in`.zennobex.android.plpfilters.ui.enums.FilterMode

class StickyFilterBuilder(
    private val plpFilter: PlpFilter?,
    private val sortingOptions: List<SortingOption>?
) {
    fun build(): List<PlpTopFilter> {
        val plpTopFilterList = mutableListOf<PlpTopFilter>()
        val selectedFilters = plpFilter?.selectedFilters
        val filterSection = plpFilter?.filterSection

        // The Filter entry shows how many filters are selected as its count; a null or empty
        // selection still adds the entry, with a count of 0.
        if (selectedFilters != null && selectedFilters.isNotEmpty()) {
            plpTopFilterList.add(
                PlpTopFilter(
                    "Filter",
                    true,
                    DrawableResources.plp_filter_icon,
                    selectedFilters.size,
                    FilterMode.FILTER,
                    null,
                    false
                )
            )
        } else {
            plpTopFilterList.add(
                PlpTopFilter(
                    "Filter",
                    true,
                    DrawableResources.plp_filter_icon,
                    0,
                    FilterMode.FILTER,
                    null,
                    false
                )
            )
        }

        filterSection?.forEach { section ->
            val sectionName = section.name
            // Category is skipped whatever its case. A section whose name matches no FilterMode
            // mode gives no entry, because find returns null and let does not run.
            if (sectionName != null && !sectionName.equals("Category", ignoreCase = true)) {
                val type =
                    FilterMode.entries.find { it.mode.equals(sectionName, ignoreCase = true) }
                type?.let {
                    // A null or empty filterList skips only this section. Only the first filter
                    // item is carried on the entry.
                    val filterItem = section.filterList?.getOrNull(0) ?: return@forEach
                    // Create a TopFilter item for each matching FilterSection
                    plpTopFilterList.add(
                        PlpTopFilter(
                            title = sectionName,
                            active = section.hasSelected,
                            icon = DrawableResources.ic_chevron_down,
                            filterCount = 0,
                            mode = type,
                            filter = filterItem,
                            isMultiSelect = section.isMultiSelect
                        )
                    )
                }
            }
        }

        // Add top sorting option only if sorting options are available
        if (!sortingOptions.isNullOrEmpty()) {
            // Sort is added last, is always active and has no filter item attached.
            plpTopFilterList.add(
                PlpTopFilter(
                    title = FilterMode.SORT.mode,
                    active = true,
                    icon = DrawableResources.plp_sort,
                    filterCount = 0,
                    mode = FilterMode.SORT,
                    filter = null,
                    isMultiSelect = false
                )
            )
        }

        return plpTopFilterList
    }

}
