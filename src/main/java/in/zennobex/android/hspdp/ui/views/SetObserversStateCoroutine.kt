package `in`.zennobex.android.hspdp.ui.views

internal suspend fun APlusSection.setObserversState() {
    sheetAnimationHandler.sheetStateObserver.collect { state ->
        if (state == 3) {
            trackAplusContentViewed()
        }
    }
}
