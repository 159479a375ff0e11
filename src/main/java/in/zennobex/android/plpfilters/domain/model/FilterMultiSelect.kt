/*
 * Bundles Filter items under a named expandable group header, keeping the category id and param
 * alongside.
 */
package `in`.zennobex.android.plpfilters.domain.model

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup

data class FilterMultiSelect(
    val name: String,
    val id: String,
    val param: String,
    val categoryId: String?,
    val categoryParam: String?,
    val filter: List<Filter>
) : ExpandableGroup<Filter>(name, filter)
