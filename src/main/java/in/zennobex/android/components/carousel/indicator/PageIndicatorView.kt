/*
 * Draws one dot per page in a horizontal row and fills the dot at the current position with the
 * selected paint. Counts and position come from the setters, normally driven by the
 * CarouselPageChangeHelper that attachToRecyclerView hands this view and the list to. A count
 * change re-measures and redraws, while a position change only redraws.
 */
package `in`.zennobex.android.components.carousel.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import `in`.zennobex.android.components.carousel.CarouselPageChangeHelper
import `in`.zennobex.android.core.util.ViewUtils

/**
 * A row of dots, one per page of an attached list, with the current page's dot filled dark. A
 * looping list (many more items than pages) names its real size with [setOriginalListCount].
 */
class PageIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val dotSize = ViewUtils.dpToPx(6)
    private val spacing = ViewUtils.dpToPx(6)
    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK }
    private val unselectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY }
    private var originalListCount = 0
    private var itemCount = 0
    private var currentPosition = 0

    /**
     * A positive original count wins over the item count, so a looping list shows one dot per real
     * item rather than one per padded position.
     */
    private val dotCount: Int
        get() = if (originalListCount > 0) originalListCount else itemCount

    fun setOriginalListCount(count: Int) {
        originalListCount = count
        requestLayout()
        invalidate()
    }

    fun setItemCount(count: Int) {
        itemCount = count
        requestLayout()
        invalidate()
    }

    fun setCurrentPosition(position: Int) {
        val count = dotCount
        // Wraps looping positions onto the dots: with 4 dots, position 9 fills dot 1. Changing a
        // count later does not re-wrap the stored value.
        currentPosition = if (count > 0) position % count else 0
        invalidate()
    }

    fun attachToRecyclerView(
        recyclerView: androidx.recyclerview.widget.RecyclerView,
        helper: CarouselPageChangeHelper
    ) {
        helper.attach(this, recyclerView)
    }

    fun attach(recyclerView: androidx.recyclerview.widget.RecyclerView, helper: CarouselPageChangeHelper) =
        attachToRecyclerView(recyclerView, helper)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val count = dotCount
        // Dots plus the gaps between them: with both sizes at 6 dp, three dots need 3·6 + 2·6 = 30
        // dp before padding.
        val width = if (count > 0) count * dotSize + (count - 1) * spacing else 0
        setMeasuredDimension(
            resolveSize(width + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(dotSize + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = dotSize / 2f
        val cy = paddingTop + radius
        for (i in 0 until dotCount) {
            // The centre of dot i steps by one dot and one gap, so dot 2 sits at paddingLeft +
            // 2·12 dp + 3 dp.
            val cx = paddingLeft + i * (dotSize + spacing) + radius
            canvas.drawCircle(cx, cy, radius, if (i == currentPosition) selectedPaint else unselectedPaint)
        }
    }
}
