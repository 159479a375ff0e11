/*
 * Applies one selection event on a page to a shared mutable list of PageState entries, matched by
 * page number. execute edits the page's existing state or, if there is none, may add a new one.
 * Skipping clears filters, a selected icon sets or merges its query params, and a deselected icon
 * removes the state or strips its values. Except when skipping, states for higher page numbers are
 * then removed, and the page's selectedProductCount is changed to match the icon's item count. The
 * return value is Unit when a state existed and true when it did not.
 */
package `in`.zennobex.android.hsplp.domain.usecase

import `in`.zennobex.android.common.helper.unboxOrZero
import `in`.zennobex.android.hsplp.domain.model.genie.GenieFilter
import `in`.zennobex.android.hsplp.domain.model.genie.PageState
import `in`.zennobex.android.hsplp.domain.model.genie.geniepage.GenieIcon
import `in`.zennobex.android.hsplp.domain.model.genie.geniepage.GeniePage
import `in`.zennobex.android.hsplp.ui.enums.SelectionMode
import `in`.zennobex.android.hsplp.ui.enums.SelectionState

class UpdatePageStateAction(
    private val page: GeniePage?,
    private val pageStates: MutableList<PageState>,
    private val action: SelectionState,
    private val filterMapper: GenieFilterConverter,
    private val icon: GenieIcon?,
    private val selectionMode: SelectionMode
) {
    fun execute(): Any {
        val pageNumber = page?.pageNumber.unboxOrZero()
        // Only the first state with this page number is edited; any other states with the same
        // number stay as they are.
        val pageState = pageStates.find { it.pageNumber == pageNumber }

        return if (pageState != null) {
            when (action) {
                // Skipping empties the filters and stores "skipped" as the action, but leaves the
                // product count and later pages' states as they are. The filters change only when
                // the list is really a MutableList, because otherwise the cast gives null.
                SelectionState.SKIPPED -> {
                    (pageState.filters as? MutableList<GenieFilter>)?.clear()
                    pageState.action = action.name.lowercase()
                }

                else -> {
                    if (icon?.isSelected == true) {
                        when (selectionMode) {
                            // Single select replaces all filters with the icon's params and sets
                            // the count to the icon's item count rather than adding to it.
                            SelectionMode.SINGLE_SELECT -> {
                                (pageState.filters as? MutableList<GenieFilter>)?.clear()
                                (pageState.filters as? MutableList<GenieFilter>)?.addAll(GenieFilterConverter.toGenieFilters(icon.queryParam))
                                page?.selectedProductCount = icon.itemCount
                            }

                            else -> {
                                // Multi select appends each value to the filter with the same key.
                                // For example, color="red" plus color=blue gives "red,blue". A new
                                // key is first added with an empty param, so its param becomes
                                // just the new value.
                                icon.queryParam?.forEach { queryParam ->
                                    var existingFilter =
                                        pageState.filters?.find { it.key == queryParam.key }
                                    if (existingFilter == null) {
                                        existingFilter = GenieFilter(queryParam.key, "")
                                        (pageState.filters as? MutableList<GenieFilter>)?.add(existingFilter)
                                    }
                                    val updatedParam = if (existingFilter.param.isNullOrEmpty()) {
                                        queryParam.value
                                    } else {
                                        "${existingFilter.param},${queryParam.value}"
                                    }
                                    existingFilter.param = updatedParam
                                }
                                // The count grows by the icon's item count for each multi-select
                                // pick.
                                page?.selectedProductCount =
                                    page.selectedProductCount.unboxOrZero() + icon.itemCount.unboxOrZero()
                            }
                        }

                    } else {
                        when (selectionMode) {
                            SelectionMode.SINGLE_SELECT -> {
                                // Deselecting in single select drops the page's whole state,
                                // filters and action included.
                                this.pageStates.remove(pageState)
                            }

                            else -> {
                                icon?.queryParam?.forEach { queryParam ->
                                    val existingFilter =
                                        pageState.filters?.find { it.key == queryParam.key }
                                    existingFilter?.let { filter ->
                                        val paramItems = filter.param?.split(",")?.toMutableList()
                                        paramItems?.remove(queryParam.value)
                                        if (paramItems.isNullOrEmpty()) {
                                            (pageState.filters as? MutableList<GenieFilter>)?.remove(filter)
                                        } else {
                                            filter.param = paramItems.joinToString(",")
                                        }
                                    }
                                }
                                // The count goes down by the icon's item count, which mirrors the
                                // addition made on selection.
                                page?.selectedProductCount =
                                    page.selectedProductCount.unboxOrZero() - icon?.itemCount.unboxOrZero()
                            }
                        }

                    }
                    // States for pages after this one are removed, so only pages up to and
                    // including this page keep their choices.
                    pageStates.removeAll(PageNumberGreaterThan(pageNumber))
                }

            }
            Unit
        } else {
            when (action) {
                SelectionState.SKIPPED -> {
                    // A skip with no existing state records the page as skipped, with an empty
                    // filter list, and leaves later pages as they are.
                    pageStates.add(
                        PageState(
                            pageNumber, action.name.lowercase(), mutableListOf()
                        )
                    )

                }

                else -> {
                    // A first selection on this page creates its state from the icon's params and
                    // adds the icon's item count to the page's count.
                    if (icon?.isSelected == true) {
                        val updatedFilters = mutableListOf<GenieFilter>()
                        updatedFilters.addAll(GenieFilterConverter.toGenieFilters(icon.queryParam))
                        this.pageStates.add(
                            PageState(
                                pageNumber, action.name.lowercase(), updatedFilters
                            )
                        )
                        page?.selectedProductCount =
                            page.selectedProductCount.unboxOrZero() + icon.itemCount.unboxOrZero()
                        pageStates.removeAll(PageNumberGreaterThan(pageNumber))
                    } else {
                        // A deselection with no state only removes the states of later pages.
                        pageStates.removeAll(PageNumberGreaterThan(pageNumber))
                    }
                }

            }
            true
        }
    }

}
