/*
 * Watches the sheet state flow and calls trackAplusContentViewed on every emission equal to
 * BottomSheetBehavior.STATE_EXPANDED, ignoring all other states.
 */
package `in`.zennobex.android.hspdp.ui.views

import com.google.android.material.bottomsheet.BottomSheetBehavior

internal suspend fun APlusSection.setObserversState() {
    sheetAnimationHandler.sheetStateObserver.collect { state ->
        if (state == BottomSheetBehavior.STATE_EXPANDED) {
            trackAplusContentViewed()
        }
    }
}
