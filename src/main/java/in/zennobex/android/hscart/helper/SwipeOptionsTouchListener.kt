package `in`.zennobex.android.hscart.helper

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.animation.ValueAnimator
import `in`.zennobex.android.hscart.ui.fragment.CartFragment
import kotlin.math.abs

/**
 * Touch listener to handle left swipe options in cart product item.
 *
 * METHOD [applyOffset] handles swipe option animation when swiped between
 * absolute 0px to [allowedStartX]px.
 *
 * METHOD [animateTo] animates view to given [targetXPoint].
 *
 * METHOD [animateReset] resets view to its original position i.e [DEFAULT_STATE].
 *
 * METHOD [revealOptions] shows options by animating [View] to [allowedStartX].
 *
 *
 * Note: There can be two states of swiped [View]:
 * 1. when options revealed ([allowedStartX])
 * 2. when options hidden ([DEFAULT_STATE])
 */
class SwipeOptionsTouchListener(
    displayWidth: Int,
    private val optionsImage: View,
    internal val endListener: (Boolean) -> Unit
) : View.OnTouchListener {

    private var startX = 0f
    private var startY = 0f
    private var dX = 0f
    private var isHorizontalSwipe = false
    internal var startListener: ((Boolean, Boolean) -> Unit)? = null

    /**
     * Content width after removing the list margin and item decoration margin on both sides;
     * allowedStartX and the release threshold are both based on it.
     */
    private val adjustedDisplayWidth = displayWidth -
        (CartFragment.PRODUCT_RV_MARGIN + CartFragment.PRODUCT_ITEM_DECORATION_MARGIN) * 2
    /**
     * Revealed position is 90% of the adjusted width to the left, always negative. For example, an
     * adjusted width of 1000px gives -900px.
     */
    internal val allowedStartX: Float = -((adjustedDisplayWidth / 100f) * 90f)

    /**
     * Apply offset to the [optionsImage]. This image will translate from 0 to its parent's
     * width minus its own width based on offset given between [DEFAULT_STATE] - [allowedStartX]
     *
     * @param offset the new translation offset for the [View]
     */
    fun applyOffset(offset: Float) {
        val parentWidth = (optionsImage.parent as View).width
        val imageWidth = optionsImage.width
        val maxOffset = parentWidth - imageWidth
        // Offset and allowedStartX are both negative for left swipes, so the fraction grows from 0
        // at rest to 1 when fully revealed. Positive offsets clamp to 0 and over-swipes clamp to
        // 1.
        var fraction = (offset / allowedStartX)
        when {
            fraction < 0f -> fraction = 0f
            fraction > 1f -> fraction = 1f
        }
        // Negated so the image slides left by up to parentWidth minus imageWidth; at fraction 0.5
        // with a 300px gap it moves -150px.
        optionsImage.translationX = -fraction * maxOffset
    }

    fun revealOptions(view: View, duration: Long, isUserAction: Boolean) {
        animateTo(
            view = view,
            targetXPoint = allowedStartX,
            overshoot = true,
            duration = duration,
            isUserAction = isUserAction
        )
    }

    fun setOnSwipeStartListener(startListener: (Boolean, Boolean) -> Unit) {
        this.startListener = startListener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        view?.let { v ->
            event?.let { e ->
                when (e.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // dX keeps the finger's distance from the view's left edge, so later moves
                        // place the view relative to the finger rather than snapping its edge to
                        // it.
                        dX = e.rawX - v.x
                        startX = e.rawX
                        startY = e.rawY
                        // Direction is decided again for each gesture; a view left horizontal from
                        // the last touch would otherwise steal vertical scrolls.
                        isHorizontalSwipe = false // Reset on every new touch

                        return true
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val diffX = e.rawX - startX
                        val diffY = e.rawY - startY

                        // block vertical swipe
                        // allow swipe if: current swipe is on right direction or
                        // view should not be out of its bounds
                        if (!isHorizontalSwipe &&
                            (diffX < -(MINIMUM_OFFSET) || (v.x <= allowedStartX && diffX > -(MINIMUM_OFFSET))) &&
                            abs(diffX) > abs(diffY)
                        ) {
                            isHorizontalSwipe = true
                        }

                        if (isHorizontalSwipe) {
                            // stop the parent from intercepting the horizontal swipe
                            v.parent.requestDisallowInterceptTouchEvent(true)

                            // block right swipe to not accidentally select the product item
                            val offset = (e.rawX - dX)
                            when {
                                // Past the revealed point the view animates back to allowedStartX
                                // instead of following the finger, and this runs on every such
                                // move event.
                                offset < allowedStartX -> {
                                    // block left over swipe to prevent over extension
                                    animateTo(v, allowedStartX)
                                }
                                // Offsets right of zero pin the view at rest, so it never moves
                                // right of its original position.
                                offset <= DEFAULT_STATE -> v.x = offset
                                else -> v.x = DEFAULT_STATE.toFloat()
                            }

                            // Uses the raw offset; applyOffset clamps it, so the image stays
                            // within range even when the view was pinned.
                            applyOffset(offset)
                        }

                        return true
                    }
                    MotionEvent.ACTION_CANCEL,
                    MotionEvent.ACTION_UP -> {
                        if (isHorizontalSwipe) {
                            val diffX = e.rawX - startX
                            // For example, an adjusted width of 1000px gives a 450px threshold.
                            // The check below uses the whole gesture's distance, not the view
                            // position.
                            val swipeThreshold = (adjustedDisplayWidth * MIDDLE_THRESHOLD_PERCENTAGE) / 100

                            // A rightward drag shorter than the threshold also reveals; only a
                            // long rightward drag or a short leftward one resets.
                            if ((diffX < 0 && abs(diffX) >= swipeThreshold) ||
                                (diffX >= 0 && (abs(diffX) < swipeThreshold))
                            ) {
                                // long left swipe or short right swipe keeps options revealed
                                revealOptions(
                                    view = v,
                                    duration = DEBOUNCE_DURATION,
                                    isUserAction = true
                                )
                            } else {
                                animateReset(v)
                            }
                        }
                        return true
                    }
                    else -> return false
                }
            }
        }
        return false
    }

    private fun animateTo(
        view: View,
        targetXPoint: Float,
        overshoot: Boolean = false,
        duration: Long = 0L,
        isUserAction: Boolean = true,
        endCallback: () -> Unit = {}
    ) {
        // Starting from the current x avoids a jump when a drag is released mid-way.
        val animator = ValueAnimator.ofFloat(
            view.x, // current x offset
            targetXPoint // target x offset
        )
        // The default of 0 makes the move immediate; it still passes through the listeners, so the
        // start and end callbacks fire.
        animator.duration = duration

        // set interpolator based on animation spring
        animator.interpolator = if (overshoot) OvershootInterpolator() else DecelerateInterpolator()

        animator.addUpdateListener(
            SwipeAnimatorUpdateListener(
                view = view,
                swipeListener = this
            )
        )

        // The start and end callbacks fire only when the target equals DEFAULT_STATE or
        // allowedStartX exactly.
        animator.addListener(
            SwipeAnimationListener(
                endCallback = endCallback,
                targetXPoint = targetXPoint,
                touchListener = this,
                isUserAction = isUserAction
            )
        )

        animator.start()
    }

    fun animateReset(
        view: View,
        duration: Long = ANIMATION_DURATION,
        isUserAction: Boolean = true,
        completeListener: () -> Unit = {}
    ) {
        animateTo(
            view = view,
            targetXPoint = DEFAULT_STATE.toFloat(),
            duration = duration,
            isUserAction = isUserAction,
            endCallback = completeListener
        )
    }

    companion object {
        const val DEFAULT_STATE = 0

        private const val MINIMUM_OFFSET = 10
        private const val DEBOUNCE_DURATION = 600L
        private const val ANIMATION_DURATION = 300L
        private const val MIDDLE_THRESHOLD_PERCENTAGE = 45
    }
}
