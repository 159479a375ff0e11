package `in`.zennobex.android.components.hero

import kotlin.jvm.internal.Lambda

/**
 * Forwards the current page position and scroll offset to the page indicator.
 */
internal class ScrollOffsetHandler(private val carousel: HeroCarousel) :
    Lambda<Unit>(2), Function2<Int, Float, Unit> {
    override fun invoke(position: Int, offset: Float) {
        // Arguments are swapped here: offset goes first, position second.
        with(carousel) { binding.pagerIndicator.updateScrollOffset(offset, position) }
    }
}
