/*
 * Collects the section's bottom-sheet state flow and records a parent-collection view each time an
 * expanded state is emitted, ignoring other states; run suspends while the flow is collected.
 */
package `in`.zennobex.android.hspdp.ui.views

import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.flow.FlowCollector

class ParentCollectionPinObserverCoroutine(
    private val section: ParentCollectionSection,
) {
    suspend fun run() {
        section.sheetAnimationHandler.sheetStateObserver.collect(
            object : FlowCollector<Int> {
                override suspend fun emit(value: Int) {
                    if (BottomSheetBehavior.STATE_EXPANDED == value) {
                        section.trackParentCollectionViewed()
                    }
                }
            },
        )
    }
}
