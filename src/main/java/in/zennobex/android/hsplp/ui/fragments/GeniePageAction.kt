package `in`.zennobex.android.hsplp.ui.fragments

import `in`.zennobex.android.hsplp.domain.model.genie.geniepage.GeniePage

/**
 * Action on a genie page that submits the filters of the given page.
 */
class GeniePageAction(private val fragment: GenieBottomSheetFragment, private val page: GeniePage) : Function0<Unit> {
    override operator fun invoke() {
        // The false flag is passed through to submitFilters unchanged for every page action.
        fragment.submitFilters(page, false)
    }
}
