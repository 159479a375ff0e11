/*
 * Declares the callbacks a host implements to follow the hero carousel's page and visibility.
 */
package `in`.zennobex.android.components.hero

/**
 * Told by [HeroCarousel] when another tile comes into view and when the carousel shows or hides.
 */
interface HeroCarouselListener {
    /**
     * position is the tile index, not the looping pager position.
     */
    fun onTileChanged(position: Int)

    fun onVisibilityChanged(visible: Boolean)
}
