package `in`.zennobex.android.components.carousel

/**
 * Told by [PageCarouselView] which tile position scrolling has reached.
 */
fun interface CarouselScrollListener {
    fun onPageScrolled(position: Int)
}
