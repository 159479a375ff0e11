/*
 * Groups filter options under one named section, with mutable selection, search and display
 * settings; Serializable only.
 */
package `in`.zennobex.android.hsplp.data.model

import java.io.Serializable

data class FilterSectionDTO(
    var name: String?,
    var isSelected: Boolean?,
    var hasSelected: Boolean?,
    var isMultiSelect: Boolean?,
    var showSearch: Boolean?,
    var searchBarLabel: String?,
    var uiType: String?,
    var filterList: List<FilterDTO>?
) : Serializable
