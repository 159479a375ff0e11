package `in`.zennobex.android.components.carousel

/**
 * Told by [PageCarouselView] when it has nothing to show, so the host can collapse it.
 */
interface PageCarouselViewListener {
    fun collapse()

    /**
     * Every tile was left out (none came back); the carousel collapses.
     */
    fun handleAllTilesBlock() = collapse()
}
