package `in`.zennobex.android.hsplp.ui.fragments

/**
 * Handles the "Skip" action.
 *
 * When invoked, it moves to the next page if one exists, otherwise fetches more genie data,
 * and then tracks the skip click for the current page.
 */
class SkipAction(private val fragment: GenieBottomSheetFragment) : Function0<Unit> {
    override operator fun invoke() {
        val position = fragment.currentPosition
        // A null page at position + 1 means the current page is the last one loaded.
        if (fragment.viewModel.getPageAt(position + 1) != null) {
            fragment.scrollToNextPage()
        } else {
            // Fetches more data instead of scrolling, flagging the request as skipped.
            fragment.viewModel.fetchGenieData(isSwitched = true)
        }
        // Tracking uses the position read before any scroll, so the skipped page is reported.
        fragment.trackPageAction(position, "plp_genie_skip_clicked")
    }
}
