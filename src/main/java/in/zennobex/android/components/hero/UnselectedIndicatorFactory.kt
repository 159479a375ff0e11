package `in`.zennobex.android.components.hero

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import `in`.zennobex.android.R
import kotlin.jvm.internal.Lambda

/**
 * Creates a non highlighted page indicator view.
 *
 * @property carousel The main [HeroCarousel] object
 * @property size The width and height of this indicator node.
 */
internal class UnselectedIndicatorFactory(
    private val carousel: HeroCarousel,
    private val size: Int
) : Lambda<View>(1), Function1<LinearLayout, View> {
    override fun invoke(it: LinearLayout): View {
        // Uses the carousel view's context, so the binding must exist when invoked.
        val ctx = carousel.binding.pagerIndicator.context

        return View(ctx).apply {
            // FrameLayout params are set even though the parent argument is a LinearLayout.
            layoutParams = FrameLayout.LayoutParams(size, size)
            background = ctx.resources.getDrawable(R.drawable.paging_indicator_unselected, null)
        }
    }
}
