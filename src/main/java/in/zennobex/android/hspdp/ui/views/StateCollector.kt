package `in`.zennobex.android.hspdp.ui.views

import kotlinx.coroutines.flow.FlowCollector

class StateCollector(private val section: RecentlyViewedSection) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Only state 3 triggers view tracking, and every other state is ignored.
        if (value == 3) section.trackViewIfVisible()
    }
}
