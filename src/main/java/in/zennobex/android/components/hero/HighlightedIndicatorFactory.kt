/*
 * Builds a highlighted page-indicator dot: each invoke returns a new size-by-size View whose
 * background is the highlighted indicator drawable.
 */
package `in`.zennobex.android.components.hero

import android.view.View
import android.widget.FrameLayout
import `in`.zennobex.android.R
import kotlin.jvm.internal.Lambda

/**
 * Creates a highlighted page indicator view of [size] x [size].
 */
internal class HighlightedIndicatorFactory(
    private val carousel: HeroCarousel,
    private val size: Int
) : Lambda<View>(1), Function1<FrameLayout, View> {
    override fun invoke(it: FrameLayout): View {
        // The context comes from the carousel's pager indicator; the FrameLayout argument is never
        // read.
        val ctx = carousel.binding.pagerIndicator.context

        return View(ctx).apply {
            layoutParams = FrameLayout.LayoutParams(size, size)
            background =
                ctx.resources.getDrawable(R.drawable.paging_indicator_highlighted, null)
        }
    }
}
