/*
 * Trims the page list to pages numbered up to maxPage. For example, with maxPage 2, pages 1, 2 and
 * 3 become pages 1 and 2.
 */
package `in`.zennobex.android.hsplp.ui.viewmodel

import `in`.zennobex.android.common.helper.unboxOrZero
import `in`.zennobex.android.hsplp.domain.model.genie.geniepage.GeniePage

internal class FilterPagesUpToLambda(
    private val maxPage: Int,
) : (Pair<List<GeniePage>, Boolean>) -> Pair<List<GeniePage>, Boolean> {
    override fun invoke(pages: Pair<List<GeniePage>, Boolean>): Pair<List<GeniePage>, Boolean> {
        val trimmed = pages.first.filter {
            val pageNumber = it.pageNumber.unboxOrZero()
            pageNumber <= maxPage
        }
        // The Boolean flag is always reset to false, whatever it was on input.
        return trimmed to false
    }
}
