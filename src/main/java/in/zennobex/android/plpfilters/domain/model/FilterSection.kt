/*
 * A mutable filter-section value; each field defaults to null or false.
 */
package `in`.zennobex.android.plpfilters.domain.model

import `in`.zennobex.android.common.model.VisualCues
import java.io.Serializable

/**
 * Serializing it also requires its Filter and VisualCues values to be Serializable.
 */
data class FilterSection(
    var name: String? = null,
    var isSelected: Boolean = false,
    var hasSelected: Boolean = false,
    var isMultiSelect: Boolean = false,
    var showSearch: Boolean = false,
    var searchBarLabel: String? = null,
    var uiType: String? = null,
    var filterList: List<Filter>? = null,
    var visualCue: VisualCues? = null
) : Serializable
