/*
 * Draws a row or column of rounded-bar page indicators for a RecyclerView, where the selected bar
 * is stretched along the main axis. Colours and dimensions come from styled attributes at
 * construction. setUpWithRecyclerView resolves AUTO orientation from the layout manager, takes the
 * count from the adapter, re-counts on adapter changes, and installs an IndicatorScrollListener
 * that feeds scroll positions into setSelectedPosition. setSelectedPosition remembers the old
 * selection and runs two 0→1 animators, and onDraw reads their fractions to grow the new bar and
 * shrink the old one. onMeasure sizes the view from the count and the bar dimensions.
 */
package `in`.zennobex.android.components.carousel2

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.common.helper.unboxOrZero
import `in`.zennobex.android.components.Styleables

class CarouselIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var orientation = Orientation.AUTO
    private var selectedPosition = INITIAL_INDEX
    /**
     * -1 matches no index, so no bar is drawn shrinking until the selection first changes.
     */
    private var previousPosition = -1
    /**
     * At 1 the initial selection is drawn at full selectedSize without any animation having run.
     */
    private var animatedValue = 1f // Default is selected
    private var animatedShrinkValue = 0f
    private var indicatorCount = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var selectedColor = 0
    private var unselectedColor = 0
    private var strokeColor = 0
    /**
     * size is the cross-axis thickness of every bar and the basis of the corner radius, while
     * selectedSize and unselectedSize are main-axis lengths.
     */
    private var size = 12f
    private var selectedSize = 24f
    private var unselectedSize = 12f
    private var spacing = 8f
    private var strokeWidth = 0f

    private var animator: ValueAnimator? = null

    private var dataObserver: RecyclerView.AdapterDataObserver? = null
    private var scrollListener: RecyclerView.OnScrollListener? = null


    init {
        context.theme.obtainStyledAttributes(
            attrs,
            Styleables.CarouselIndicator,
            0,
            0
        ).apply {
            try {
                // The attribute's integer is used as an index into AUTO, HORIZONTAL, VERTICAL, so
                // the attribute values must follow that order, and an out-of-range value throws.
                orientation = Orientation.values()[
                    getInt(Styleables.CarouselIndicator_indicatorOrientation, Orientation.AUTO.ordinal)
                ]
                selectedColor = getColor(Styleables.CarouselIndicator_selectedColor, ContextCompat.getColor(context, android.R.color.black))
                unselectedColor = getColor(Styleables.CarouselIndicator_unselectedColor, ContextCompat.getColor(context, android.R.color.darker_gray))
                strokeColor = getColor(Styleables.CarouselIndicator_strokeColor, ContextCompat.getColor(context, android.R.color.white))
                // getDimension returns these fallbacks unconverted, so the defaults are raw
                // pixels, not dp.
                size = getDimension(Styleables.CarouselIndicator_size, 12f)
                selectedSize = getDimension(Styleables.CarouselIndicator_selectedSize, 24f)
                unselectedSize = getDimension(Styleables.CarouselIndicator_unselectedSize, 12f)
                spacing = getDimension(Styleables.CarouselIndicator_spacing, 8f)
                strokeWidth = getDimension(Styleables.CarouselIndicator_strokeWidth, 0f)
            } finally {
                // Recycling in finally returns the TypedArray even if one of the lookups throws.
                recycle()
            }
        }
    }

    companion object {
        const val INITIAL_INDEX = 0

        /**
         * A CarouselAdapter reports its realSize instead of itemCount, so the bar count can differ
         * from the number of laid-out items; other adapters give itemCount, and a null adapter
         * goes through unboxOrZero.
         */
        private fun indicatorCountOf(adapter: RecyclerView.Adapter<*>?): Int {
            return when (adapter) {
                is CarouselAdapter -> {
                    adapter.realSize
                }
                else -> {
                    adapter?.itemCount.unboxOrZero()
                }
            }
        }
    }

    /**
     * requestLayout is needed because onMeasure depends on the count, and invalidate repaints the
     * new number of bars.
     */
    private fun setIndicatorCount(count: Int) {
        indicatorCount = count
        requestLayout()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A stroke is centred on its path, so insetting by half its width keeps it inside the
        // fill, e.g. a width of 4 shrinks the stroke rect by 2 on each side.
        val offsetAlignment = strokeWidth / 2
        // Because every bar's thickness equals size, a radius of size/2 (6 for size 12) gives
        // semicircular ends.
        val cornerRadius = size / 2 // For rounded corners (half of the size for uniform roundness)

        // AUTO is drawn horizontally until setUpWithRecyclerView replaces it.
        if (orientation == Orientation.HORIZONTAL || orientation == Orientation.AUTO) {// Auto default to horizontal when not set
            var startX = 0f
            // Bars are laid out left to right, and each one advances startX by its current length
            // plus spacing, e.g. a full selected bar of 24 with spacing 8 puts the next bar at 32.
            for (i in 0 until indicatorCount) {
                val isSelected = i == selectedPosition
                // With unselectedSize 12, selectedSize 24 and both fractions at 0.5, the new
                // selection and the previous one are each 18 long mid-animation.
                val isPrevious = i == previousPosition

                // Animate size based on whether the indicator is selected, previously selected, or unselected
                val currentSize = if (isSelected) {
                    // Animate from unselectedSize to selectedSize
                    unselectedSize + (selectedSize - unselectedSize) * animatedValue
                } else if (isPrevious) {
                    // Animate from selectedSize to unselectedSize
                    selectedSize - (selectedSize - unselectedSize) * animatedShrinkValue
                } else {
                    unselectedSize // Keep unselected items at their size
                }

                // Calculate indicator position
                val centerX = startX + currentSize / 2
                // Bars are centred vertically in the view's height.
                val centerY = height / 2f

                // Rect coordinates
                val left = centerX - currentSize / 2
                // The vertical extent uses size rather than currentSize, so the animation only
                // changes length.
                val top = centerY - size / 2
                val right = centerX + currentSize / 2
                val bottom = centerY + size / 2

                // Set the paint for the indicator (fill color for selected state)
                paint.color = if (isSelected) selectedColor else unselectedColor
                // The style is reset on every pass because the stroke pass of the previous bar
                // left the shared paint in STROKE mode.
                paint.style = Paint.Style.FILL

                canvas.drawRoundRect(left, top, right, bottom, cornerRadius, cornerRadius, paint)

                // Draw stroke (outline)
                paint.color = strokeColor
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = strokeWidth

                // Adjust stroke rect to prevent partial stroke
                canvas.drawRoundRect(
                    left + offsetAlignment,
                    top + offsetAlignment,
                    right - offsetAlignment,
                    bottom - offsetAlignment,
                    cornerRadius,
                    cornerRadius,
                    paint
                )

                // Update the starting X position for the next indicator
                startX += currentSize + spacing
            }
        } else { // Vertical orientation

            // Mirrors the horizontal branch with the axes swapped: bars stack downward and are
            // centred in the view's width.
            var startY = 0f
            for (i in 0 until indicatorCount) {
                val isSelected = i == selectedPosition
                val isPrevious = i == previousPosition

                // Animate size based on whether the indicator is selected, previously selected, or unselected
                val currentSize = if (isSelected) {
                    // Animate from unselectedSize to selectedSize
                    unselectedSize + (selectedSize - unselectedSize) * animatedValue
                } else if (isPrevious) {
                    // Animate from selectedSize to unselectedSize
                    selectedSize - (selectedSize - unselectedSize) * animatedShrinkValue
                } else {
                    unselectedSize // Keep unselected items at their size
                }

                // Calculate indicator position
                val centerX = width / 2f
                val centerY = startY + currentSize / 2

                // Rect coordinates
                val left = centerX - size / 2
                // Here currentSize sets the vertical extent and size sets the horizontal one.
                val top = centerY - currentSize / 2
                val right = centerX + size / 2
                val bottom = centerY + currentSize / 2

                // Set the paint for the indicator (fill color for selected state)
                paint.color = if (isSelected) selectedColor else unselectedColor
                // The shared paint is reset to FILL because the previous bar's stroke pass left it
                // in STROKE mode.
                paint.style = Paint.Style.FILL

                canvas.drawRoundRect(left, top, right, bottom, cornerRadius, cornerRadius, paint)

                // Draw stroke (outline)
                paint.color = strokeColor
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = strokeWidth

                // Adjust stroke rect to prevent partial stroke
                canvas.drawRoundRect(
                    left + offsetAlignment,
                    top + offsetAlignment,
                    right - offsetAlignment,
                    bottom - offsetAlignment,
                    cornerRadius,
                    cornerRadius,
                    paint
                )

                // Update the starting Y position for the next indicator
                startY += currentSize + spacing
            }

        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The main-axis length assumes one selected bar plus count-1 unselected bars with their
        // gaps, e.g. 5 bars of 24/12 with spacing 8 give 24 + 20·4 = 104, truncated toward zero.
        val totalWidth = (selectedSize + (unselectedSize + spacing) * (indicatorCount - 1)).toInt()
        val maxHeight = size.toInt()
        val desiredWidth: Int
        val desiredHeight: Int

        // Only HORIZONTAL gets the horizontal measurement, and both AUTO and VERTICAL take the
        // swapped, vertical dimensions.
        if (orientation == Orientation.HORIZONTAL) {
            desiredWidth = totalWidth
            desiredHeight = maxHeight
        } else {
            desiredWidth = maxHeight
            desiredHeight = totalWidth
        }

        // resolveSize returns the spec's size for EXACTLY, caps the desired size at the spec for
        // AT_MOST, and uses the desired size for UNSPECIFIED.
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec), resolveSize(desiredHeight, heightMeasureSpec))
    }

    fun setSelectedPosition(position: Int) {
        // Repeated reports of the same position, as the scroll listener sends on each state
        // change, do not restart the animation.
        if (position == selectedPosition) return
        // The old selection is kept so onDraw can shrink it while the new one grows.
        previousPosition = selectedPosition
        selectedPosition = position
        animator?.cancel()

        // Animation for the selected indicator (size from unselectedSize to selectedSize)
        val animatorSelected = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 300
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                // The qualifier is required because inside apply, the unqualified animatedValue
                // would name the ValueAnimator's own read-only property.
                this@CarouselIndicator.animatedValue = it.animatedValue as Float
                invalidate()
            }
        }

        // Animation for the previous selected indicator (size from selectedSize to unselectedSize)
        val animatorShrink = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 300
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                animatedShrinkValue = it.animatedValue as Float
                invalidate()
            }
        }

        // Start both animations simultaneously
        animatorSelected.start()
        animatorShrink.start()
    }

    fun setUpWithRecyclerView(recyclerView: RecyclerView) {

        // Layout managers that are not LinearLayoutManager yield null here, which falls back to
        // HORIZONTAL below and hands a null manager to the scroll listener.
        val linearLayoutManager = (recyclerView.layoutManager as? LinearLayoutManager)
        // An orientation set explicitly through the attribute is kept, and only AUTO is resolved
        // from the layout manager.
        if (orientation == Orientation.AUTO) {
            orientation = if (linearLayoutManager?.orientation == LinearLayoutManager.VERTICAL) {
                Orientation.VERTICAL
            } else {
                Orientation.HORIZONTAL
            }
        }

        val adapter = recyclerView.adapter

        // Without an adapter the current count is left unchanged.
        if (adapter != null)
            setIndicatorCount(indicatorCountOf(adapter))

        // The observer holds the adapter captured at this call and re-counts on whole changes,
        // insertions and removals, and the notifications it does not override leave the count as
        // it is.
        dataObserver = object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                setIndicatorCount(indicatorCountOf(adapter))
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                setIndicatorCount(indicatorCountOf(adapter))
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                setIndicatorCount(indicatorCountOf(adapter))
            }
        }
        // Registration happens only when an adapter was present at setup.
        dataObserver?.let { adapter?.registerAdapterDataObserver(it) }

        // Removing the previous scroll listener first keeps repeated setup calls from stacking
        // listeners on the same RecyclerView.
        scrollListener?.let { recyclerView.removeOnScrollListener(it) }
        scrollListener = IndicatorScrollListener(linearLayoutManager, this, adapter)
        recyclerView.addOnScrollListener(scrollListener!!)
    }

    enum class Orientation {
        AUTO, HORIZONTAL, VERTICAL
    }
}
