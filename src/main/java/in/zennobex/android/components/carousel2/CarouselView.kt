/*
 * Builds a horizontal or vertical list from a configuration and tracks how the user moves through
 * it. setConfiguration replaces the layout manager, adapter, snap helper, heading and indicator,
 * and it resets the scroll statistics. onScrollIdle turns resting scroll states into data
 * positions through the adapter's toDataPosition, and the gesture detector reports a fling at the
 * end. Listeners are kept in fields and looked up only when an event arrives, so they may be set
 * before or after a configuration.
 */
package `in`.zennobex.android.components.carousel2

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.common.model.carousel.CarouselItem
import `in`.zennobex.android.components.databinding.CarouselBinding

/**
 * Carousel of images or product tiles laid out from a [CarouselConfiguration]: a RecyclerView with
 * optional snapping and page indicator under an optional heading image. It reports item clicks,
 * images once loaded, how many distinct items were scrolled to, and a fling past the last item.
 */
class CarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = CarouselBinding.inflate(LayoutInflater.from(context), this)
    private var adapter: CarouselAdapter? = null
    private var onItemClick: ((Int, CarouselItem) -> Unit)? = null
    private var onImageDisplayed: ((Int, Drawable?) -> Unit)? = null
    private var onReachedEndOfList: (() -> Unit)? = null

    // Data positions the list came to rest on after a scroll.
    private val scrolledPositions = mutableSetOf<Int>()
    /**
     * Highest data position seen at the end of the visible range; it only grows until the next
     * setConfiguration.
     */
    private var lastPosition = 0

    internal val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // A forward fling while the list cannot move further means the end was reached.
            if (velocityX < 0 && !binding.recyclerView.canScrollHorizontally(1)) {
                onReachedEndOfList?.invoke()
            }
            // Returns false so the fling is never reported as handled.
            return false
        }
    })

    /**
     * Counts distinct first-visible data positions; the start position is not counted until a
     * scroll first comes to rest.
     */
    val uniqueImagesScrolled: Int
        get() = scrolledPositions.size

    /**
     * Added once per view; setConfiguration swaps the adapter and layout manager but keeps these
     * listeners.
     */
    init {
        binding.recyclerView.addOnScrollListener(CarouselScrollListener(this))
        binding.recyclerView.addOnItemTouchListener(CarouselTouchListener(this))
    }

    fun setConfiguration(configuration: CarouselConfiguration) {
        val manager = LinearLayoutManager(context, configuration.orientation, false)
        val carouselAdapter = CarouselAdapter(configuration, ImageLoadedCallback(this))
        // Reads the field on each click, so a listener set after this call still receives clicks.
        carouselAdapter.onItemClick = { position, item -> onItemClick?.invoke(position, item) }
        adapter = carouselAdapter
        scrolledPositions.clear()
        lastPosition = 0
        binding.recyclerView.layoutManager = manager
        binding.recyclerView.adapter = carouselAdapter
        // Clears any snap helper from an earlier configuration, because
        // PagerSnapHelper.attachToRecyclerView throws when a fling listener is already set.
        binding.recyclerView.onFlingListener = null
        if (configuration.snapping) PagerSnapHelper().attachToRecyclerView(binding.recyclerView)
        carouselAdapter.setItems(configuration.carouselItems)
        // With infinite scroll the first real item sits after the leading copy.
        if (configuration.infiniteScroll) manager.scrollToPosition(1)

        val heading = configuration.heading
        // The text heading is always hidden; only the image form is used.
        binding.headingText.visibility = View.GONE
        if (heading.isNullOrEmpty()) {
            binding.headingImage.visibility = View.GONE
        } else {
            binding.headingImage.setImageResource(heading)
            binding.headingImage.visibility = View.VISIBLE
        }

        // A single item gets no indicator even when indicators are requested.
        if (configuration.showPageIndicators && configuration.carouselItems.size > 1) {
            binding.indicator.setUpWithRecyclerView(binding.recyclerView)
            binding.indicator.visibility = View.VISIBLE
        } else {
            binding.indicator.visibility = View.GONE
        }
    }

    fun setOnItemClickListener(listener: (Int, CarouselItem) -> Unit) {
        onItemClick = listener
    }

    fun setOnImageDisplayedListener(listener: (Int, Drawable?) -> Unit) {
        onImageDisplayed = listener
    }

    fun setOnReachedEndOfListListener(listener: () -> Unit) {
        onReachedEndOfList = listener
    }

    fun setSelectedItem(position: Int) {
        // An adapter with more positions than real items is taken as looping, so position 2
        // scrolls to adapter position 3, past the leading copy. Without an adapter the position is
        // used as given.
        val infinite = adapter?.let { it.itemCount > it.realSize } ?: false
        binding.recyclerView.scrollToPosition(if (infinite) position + 1 else position)
    }

    fun getLastImagePositionAfterScroll(): Int = lastPosition

    internal fun onScrollIdle(newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        val manager = binding.recyclerView.layoutManager as? LinearLayoutManager ?: return
        val carouselAdapter = adapter ?: return
        val first = manager.findFirstVisibleItemPosition()
        val last = manager.findLastVisibleItemPosition()
        // An empty list, or one not yet laid out, reports NO_POSITION and records nothing.
        if (first == RecyclerView.NO_POSITION || last == RecyclerView.NO_POSITION) return
        // Only the first visible item counts as scrolled to, while the last visible one feeds
        // lastPosition: with data items 3 and 4 on screen, 3 is added and lastPosition becomes at
        // least 4.
        scrolledPositions.add(carouselAdapter.toDataPosition(first))
        lastPosition = maxOf(lastPosition, carouselAdapter.toDataPosition(last))
    }

    internal fun notifyImageDisplayed(drawable: Drawable, index: Int, loaded: Boolean) {
        // Failed loads reach no listener; only loaded images are reported, with their index.
        if (loaded) onImageDisplayed?.invoke(index, drawable)
    }
}
