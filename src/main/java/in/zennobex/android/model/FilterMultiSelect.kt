/*
 * Pairs a filter's name with its options, passing name as the group title and filter as the
 * children of an expandable list group; the category fields may be null.
 */
package `in`.zennobex.android.model

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup

data class FilterMultiSelect (

    val name: String,
    val id: String,
    val param: String,
    val categoryId: String?,
    val categoryParam: String?,
    val filter: List<Filter>

): ExpandableGroup<Filter>(name, filter)
