/*
 * Paints three dots in equal slots across the width and sets each one's alpha from its distance to
 * a moving phase. One ValueAnimator drives that phase and invalidates the view on every frame.
 * Attach and visibility changes go through updateAnimation, and detach cancels the animator
 * directly.
 */
package `in`.zennobex.android.components.progress

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Three-dot loading indicator: the dots pulse in turn while the view is attached and visible.
 */
class DotLoader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK }
    private var phase = 0f
    /**
     * Phase sweeps from 0 to 3 every 900 ms and jumps back to 0 on each repeat. Past 2 it moves
     * away from the last dot, so near 3 every dot sits at its faintest.
     */
    private val animator = ValueAnimator.ofFloat(0f, DOT_COUNT.toFloat()).apply {
        duration = 900L
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener {
            phase = it.animatedValue as Float
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val slot = width / DOT_COUNT.toFloat()
        // A 300 by 60 view gives slots of 100, a radius of min(100, 60) / 4 = 15, and dot centres
        // at x 50, 150 and 250.
        val radius = minOf(slot, height.toFloat()) / 4f
        for (i in 0 until DOT_COUNT) {
            // The active dot is fully opaque, the others fade with their distance to it.
            val distance = Math.abs(phase - i).coerceAtMost(1f)
            // At phase 1.5, dot 0 is 1 away and gets alpha 76, while dots 1 and 2 are 0.5 away and
            // get 165.
            paint.alpha = (255 * (1f - 0.7f * distance)).toInt()
            canvas.drawCircle(slot * i + slot / 2f, height / 2f, radius, paint)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateAnimation()
    }

    override fun onDetachedFromWindow() {
        animator.cancel()
        super.onDetachedFromWindow()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        updateAnimation()
    }

    private fun updateAnimation() {
        if (isAttachedToWindow && isShown) {
            // The isStarted check stops repeated visibility callbacks from restarting the cycle at
            // 0.
            if (!animator.isStarted) animator.start()
        } else {
            animator.cancel()
        }
    }

    private companion object {
        const val DOT_COUNT = 3
    }
}
