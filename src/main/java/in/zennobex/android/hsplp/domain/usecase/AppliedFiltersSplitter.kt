/*
 * Turns each applied filter whose name and param fields hold comma-separated values into one
 * SelectedFilters per value with the same key, pairing values by position.
 */
package `in`.zennobex.android.hsplp.domain.usecase

import `in`.zennobex.android.plpfilters.domain.model.SelectedFilters

class AppliedFiltersSplitter(private val selectedFilters: List<SelectedFilters>?) {

    fun split(): List<SelectedFilters> {
        val resultFilters = mutableListOf<SelectedFilters>()
        selectedFilters?.forEach {
            // Splitting a non-null string always yields at least one element, so this list is
            // empty only for a null name, and that entry is copied unchanged below.
            val selectedFilterNames = it.selectedFilterName?.split(",") ?: listOf()
            val params = it.param?.split(",")
            if (selectedFilterNames.isNotEmpty()) {
                // Example: "Red,Blue" with param "r,b" gives (r, Red) and (b, Blue); param "r"
                // gives only (r, Red); a null param adds nothing for the entry.
                selectedFilterNames.forEachIndexed { index, filterName ->
                    if (params != null && params.isNotEmpty() && index < params.size) {
                        resultFilters.add(
                            SelectedFilters(
                                key = it.key,
                                param = params[index],
                                selectedFilterName = filterName
                            )
                        )
                    }
                }
            } else {
                resultFilters.add(
                    SelectedFilters(
                        key = it.key,
                        param = it.param,
                        selectedFilterName = it.selectedFilterName
                    )
                )
            }
        }
        return resultFilters
    }
}
