/*
 * A predicate on PageState that is true when the page number, passed through unboxOrZero, is above
 * the fixed threshold; UpdatePageStateAction passes it to removeAll.
 */
package `in`.zennobex.android.hsplp.domain.usecase

import `in`.zennobex.android.common.helper.unboxOrZero
import `in`.zennobex.android.hsplp.domain.model.genie.PageState

class PageNumberGreaterThan(val threshold: Int) : Function1<PageState, Boolean> {
    override fun invoke(pageState: PageState): Boolean {
        return pageState.pageNumber.unboxOrZero() > threshold
    }

}
