/*
 * Builds a row of white oval child views and gives each one its own repeating ValueAnimator on
 * translationY. Later dots start after a delay, so the bounce travels along the row.
 * setNumberOfDots rebuilds the children, startAnimation and stopAnimation own the animator list,
 * and detaching stops everything.
 */
package `in`.zennobex.android.components.view.waveloader

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import `in`.zennobex.android.core.util.ViewUtils

/**
 * Loading indicator: a row of dots that rise and fall one after another, like a wave, while the
 * animation runs.
 */
class WaveLoader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Pixel sizes are fixed once, when the view is built.
     */
    private val dotSize = ViewUtils.dpToPx(6)
    private val dotSpacing = ViewUtils.dpToPx(4)
    private val animators = mutableListOf<ValueAnimator>()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        setNumberOfDots(DEFAULT_DOTS)
    }

    fun setNumberOfDots(count: Int) {
        // Remembered before stopAnimation empties the list, so a running loader keeps running with
        // the new dots. A count of 0 or less leaves no dots.
        val running = animators.isNotEmpty()
        stopAnimation()
        removeAllViews()
        repeat(count) {
            val dot = View(context).apply {
                background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(Color.WHITE)
                }
            }
            addView(dot, LayoutParams(dotSize, dotSize).apply {
                // Half the spacing on each side puts 4 dp between neighbouring dots and 2 dp at
                // the outer edges.
                marginStart = dotSpacing / 2
                marginEnd = dotSpacing / 2
            })
        }
        if (running) startAnimation()
    }

    fun startAnimation() {
        // Stopping first keeps a second call from stacking two animators on the same dot.
        stopAnimation()
        for (index in 0 until childCount) {
            val dot = getChildAt(index)
            animators += ValueAnimator.ofFloat(0f, -dotSize.toFloat(), 0f).apply {
                duration = WAVE_DURATION_MS
                // With 3 dots and 600 ms the delays are 0, 100 and 200 ms. The delay applies only
                // before the first cycle, and the offsets hold after that.
                startDelay = index * WAVE_DURATION_MS / (childCount * 2)
                repeatCount = ValueAnimator.INFINITE
                addUpdateListener { dot.translationY = it.animatedValue as Float }
                start()
            }
        }
    }

    fun stopAnimation() {
        animators.forEach { it.cancel() }
        animators.clear()
        // Dots return to rest instead of freezing mid-bounce. Nothing restarts them when the view
        // is attached again.
        for (index in 0 until childCount) getChildAt(index).translationY = 0f
    }

    override fun onDetachedFromWindow() {
        stopAnimation()
        super.onDetachedFromWindow()
    }

    companion object {
        private const val DEFAULT_DOTS = 3
        private const val WAVE_DURATION_MS = 600L
    }
}
