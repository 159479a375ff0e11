package `in`.zennobex.android.hspdp.ui.views

import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.flow.FlowCollector

class StateCollector(private val section: RecentlyViewedSection) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Only STATE_EXPANDED triggers view tracking, and every other state is ignored.
        if (value == BottomSheetBehavior.STATE_EXPANDED) section.trackViewIfVisible()
    }
}
