/*
 * Takes the page list from the first element of each emitted pair, hands it to the adapter's
 * differ, and sets up the pager after the diff is applied.
 */
package `in`.zennobex.android.hsplp.ui.fragments

import `in`.zennobex.android.hsplp.domain.model.genie.geniepage.GeniePage
import kotlinx.coroutines.flow.FlowCollector

class GenieListCollector(private val fragment: GenieBottomSheetFragment) : FlowCollector<Pair<*, *>> {
    override suspend fun emit(it: Pair<*, *>) {
        // The pair's second element is ignored.
        val list = it.first as List<*>
        @Suppress("UNCHECKED_CAST")
        fragment.genieAdapter.getDiffer().submitList(list as List<GeniePage>) { fragment.setupPageViewPager() }
    }
}
