package `in`.zennobex.android.hspdp.ui.views

internal suspend fun APlusContentView.setObserversState() {
    sheetAnimationHandler.sheetStateObserver.collect { state ->
        if (state == 3) {
            trackAplusContentViewed()
        }
    }
}
