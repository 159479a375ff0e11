package `in`.zennobex.android.hsplp.ui.viewmodel

import `in`.zennobex.android.hsplp.domain.model.genie.GenieData
import `in`.zennobex.android.hsplp.domain.model.genie.geniepage.GeniePage

/**
 * Replaces the current pages with the pages of [data], paired with [showAll].
 */
internal class AttachPagesLambda(
    private val data: GenieData,
    private val showAll: Boolean,
) : (Pair<List<GeniePage>, Boolean>) -> Pair<List<GeniePage>, Boolean> {
    /**
     * The current pages and flag are ignored and fully replaced.
     */
    override fun invoke(current: Pair<List<GeniePage>, Boolean>): Pair<List<GeniePage>, Boolean> {
        return (data.pages ?: emptyList()) to showAll
    }
}
