/*
 * Drives the product detail bottom sheet. Once the content layout has been laid out, it sets the
 * sheet's peek height. From then on it turns slide and state callbacks into four outputs: a
 * deduplicated top-padding value for a single listener, styling changes on the toolbar and sheet,
 * analytics events, and a published sheet state. The status bar color follows both the loading
 * state and the sheet state, using a color sampled from the top row of the banner image, or from
 * carousel images while no banner has loaded. Calls that touch the behavior do nothing until the
 * posted setup has run.
 */
package `in`.zennobex.android.hspdp.helper

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.google.android.material.bottomsheet.BottomSheetBehavior
import `in`.zennobex.android.common.helper.findActivity
import `in`.zennobex.android.common.helper.unboxOrZero
import `in`.zennobex.android.components.util.AppUtils.applyStatusBarColor
import `in`.zennobex.android.hspdp.DimenResources
import `in`.zennobex.android.hspdp.ColorResources
import `in`.zennobex.android.hspdp.DrawableIds
import `in`.zennobex.android.hspdp.analytics.PdpAnalytics
import `in`.zennobex.android.hspdp.databinding.ProductDetailBinding
import `in`.zennobex.android.hspdp.ui.viewmodel.ProductDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlin.math.abs
import kotlin.math.max

/**
 * Status bar changes need the context to resolve to an activity, and the loading-state collection
 * starts only when the context is a LifecycleOwner.
 */
class SheetAnimationHandler(
    internal val activityBinding: ProductDetailBinding,
    private val context: Context,
    private val viewModel: ProductDetailViewModel
) {

    companion object {
        private const val ZERO = 0
    }

    /**
     * Stays null until setupBottomSheet runs on the posted frame; each getter and setter below
     * falls back or does nothing while it is null.
     */
    private var behavior: BottomSheetBehavior<View>? = null

    private var isTopBannerAvailable: Boolean = false
    /**
     * Last color sampled from an image's top row; while null, the restore paths leave the status
     * bar as it is.
     */
    private var previousStatusBarColor: Int? = null
    /**
     * Kept only so that setProtectedViewHeight can skip repeated calls with the same height.
     */
    private var protectedViewHeight = ZERO
    private var sheetSlideListener: ((Int) -> Unit)? = null

    /**
     * Starts at 40dp, but setupBottomSheet replaces it with 10dp plus the drag handle's measured
     * height, so anything read before setup sees the placeholder.
     */
    private var collapsedTopPaddingMin = context.resources.getDimensionPixelSize(DimenResources.dp40)
    private val expandedTopPaddingMin = context.resources.getDimensionPixelSize(DimenResources.dp70)
    private val whiteColor = ContextCompat.getColor(context, ColorResources.white)

    /**
     * Holds -1 until the first onStateChanged, then mirrors the latest BottomSheetBehavior state.
     */
    private val _sheetStateObserver = MutableStateFlow(-1)
    val sheetStateObserver: StateFlow<Int> = _sheetStateObserver

    // Cache to avoid emitting duplicate animation updates
    private var lastEmittedUpperHeight = -1

    init {
        (context as? LifecycleOwner)?.lifecycleScope?.launch {
            viewModel.uiState.collect { uiState ->
                if (uiState.loading) {
                    // White while loading; once loading ends, the sampled color is restored, or
                    // the bar is left unchanged if nothing has been sampled yet.
                    findActivity(context)?.applyStatusBarColor(whiteColor)
                } else {
                    previousStatusBarColor?.let { statusBarColor ->
                        findActivity(context)?.applyStatusBarColor(statusBarColor)
                    }
                }
            }
        }
        // Posted so that the views have measured heights before the sheet is sized from them.
        activityBinding.contentLayout.post(::setupBottomSheet)
    }

    private fun setupBottomSheet() {
        collapsedTopPaddingMin = (context.resources.getDimensionPixelSize(DimenResources.dp10)) + activityBinding.dragHandle.height

        behavior = BottomSheetBehavior.from(activityBinding.pdpSheet)
        // The peek height is the part of the content layout left below the carousel and above the
        // bottom layout, plus a fixed 34 px.
        val sheetHeight = activityBinding.contentLayout.height - activityBinding.imageCarousel.height - activityBinding.bottomLayout.height + 34
        setSheetHeight(sheetHeight)

        behavior?.disableShapeAnimations()
        behavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

            private var initialTop: Int? = null
            private var isExpanded = false

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // After an expansion, moving 4 px or more away from the recorded expanded top
                // reverts the visuals once; isExpanded blocks repeats until the next
                // STATE_EXPANDED.
                initialTop?.let {
                    if (!isExpanded) return@let
                    val top = bottomSheet.top
                    if (abs(top.minus(it)) >= 4) {
                        isExpanded = false
                        updateSheetVisuals(false)
                    }
                }

                val upperHeight = calculateTopPadding(slideOffset)

                if (upperHeight != lastEmittedUpperHeight) {
                    lastEmittedUpperHeight = upperHeight
                    sheetSlideListener?.invoke(upperHeight)
                }
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                _sheetStateObserver.value = newState
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    isExpanded = true
                    updateSheetVisuals(true)
                    initialTop = bottomSheet.top
                }

                val pdpAnalytics: PdpAnalytics = viewModel.pdpAnalytics
                // initialTop is set on the first expansion and never cleared, so collapse events
                // are tracked only after the sheet has been expanded at least once.
                val mInitialTop: Int? = initialTop

                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> pdpAnalytics.trackEvent("product_content_expanded", pdpAnalytics.getPdpProperties())
                    BottomSheetBehavior.STATE_COLLAPSED -> if (mInitialTop != null) pdpAnalytics.trackEvent("product_content_collapsed", pdpAnalytics.getPdpProperties())
                }
            }
        })

        activityBinding.dragHandle.setOnClickListener {
            setSheetState(BottomSheetBehavior.STATE_COLLAPSED)
        }

        // Reaching the end of the carousel expands the sheet, while tapping the drag handle
        // collapses it.
        activityBinding.imageCarousel.setOnReachedEndOfListListener {
            setSheetState(BottomSheetBehavior.STATE_EXPANDED)
        }

        activityBinding.topBanner.setImageLoadListener { _, loadedDrawable ->
            val binding = activityBinding.topBanner
            // The banner flag is set on a later frame but the color is sampled right away; from
            // then on, carousel images no longer change the status bar.
            binding.post {
                setTopBannerAvailable()
            }
            applyBackgroundFromDrawable(loadedDrawable)
        }

        activityBinding.imageCarousel.setOnImageDisplayedListener { _, loadedDrawable ->
            if (!isTopBannerAvailable) applyBackgroundFromDrawable(loadedDrawable)
        }
    }

    private fun applyBackgroundFromDrawable(loadedDrawable: Drawable?) {
        // Only bitmap drawables and the first frame of a Glide GIF are sampled; any other
        // drawable, or null, makes the status bar white.
        when (loadedDrawable) {
            is BitmapDrawable -> loadedDrawable.bitmap
            is GifDrawable -> loadedDrawable.firstFrame
            else -> null
        }?.let { bitmap ->
            findActivity(context)?.lifecycleScope?.launch(Dispatchers.Default) {
                // sampling up to 26 pixels along the top-most row
                val width = bitmap.width

                val sampleSize = minOf(26, width)
                // Example: a 1080 px wide bitmap gives 26 samples at a step of 41, at x = 0, 41 …
                // 1025; a 10 px wide bitmap gives 10 samples at a step of 1.
                val step = width / sampleSize

                val colorSamples = (0 until sampleSize).map { x ->
                    bitmap.getPixel(x * step, 0)
                }

                // Samples are grouped by the top four bits of the red channel alone, so colors
                // with similar red but different green or blue fall into the same group.
                val roundedColors = colorSamples.groupBy { color ->
                    (color shr 16) and 0xF0
                }

                // maxByOrNull keeps the first largest group in insertion order, so on a tie the
                // group seen furthest left wins, and its leftmost sample becomes the color.
                val dominantGroup = roundedColors.maxByOrNull { (_, values) -> values.size }?.value
                    ?: colorSamples
                val safeTopColor = dominantGroup.first()

                // Saved so that later loading changes and collapse transitions can restore this
                // color.
                previousStatusBarColor = safeTopColor

                withContext(Dispatchers.Main) {
                    findActivity(context)?.applyStatusBarColor(safeTopColor)
                }
            }
        } ?: run {
            findActivity(context)?.applyStatusBarColor(whiteColor)
        }
    }

    /**
     * Maps the slide offset linearly from collapsedTopPaddingMin at offset 0 to
     * expandedTopPaddingMin at offset 1; progress is clamped to 0..100, so negative offsets stay
     * at the collapsed value. Example: with collapsed 60, expanded 140 and offset 0.5, progress is
     * 50 and the result is (60 - 140) * 50 / 100 + 140 = 100.
     */
    private fun calculateTopPadding(slideOffset: Float): Int {
        val peekHeight = getPeekHeight()
        val totalSheetMoveHeight = activityBinding.root.height - peekHeight
        val currentSheetHeight = (totalSheetMoveHeight * slideOffset + peekHeight).toInt()
        val progress = 100f - ((currentSheetHeight - peekHeight) / totalSheetMoveHeight.toFloat()) * 100f
        return ((collapsedTopPaddingMin - expandedTopPaddingMin) * progress.toInt().coerceIn(0, 100) / 100) + expandedTopPaddingMin
    }

    /**
     * Expanded gives a white toolbar, visible dividers, a hidden drag handle that still keeps its
     * space, and square corners; collapsed reverses all of these. The status bar changes only
     * while no banner is available.
     */
    private fun updateSheetVisuals(expanded: Boolean) {
        if (expanded) {
            activityBinding.toolbar.setBackgroundColor(whiteColor)
            activityBinding.toolbarDivider.visibility = View.VISIBLE
            activityBinding.dragHandle.visibility = View.INVISIBLE
            activityBinding.pdpSheet.background =
                ContextCompat.getDrawable(context, DrawableIds.bottom_sheet_no_radius)
            activityBinding.bottomLayoutDivider.visibility = View.VISIBLE
            if (!isTopBannerAvailable) findActivity(context)?.applyStatusBarColor(whiteColor)
        } else {
            activityBinding.toolbar.background = null
            activityBinding.toolbarDivider.visibility = View.GONE
            activityBinding.dragHandle.visibility = View.VISIBLE
            activityBinding.pdpSheet.background =
                ContextCompat.getDrawable(context, DrawableIds.bottom_sheet_rounded_8dp)
            activityBinding.bottomLayoutDivider.visibility = View.GONE

            if (!isTopBannerAvailable) previousStatusBarColor?.let {
                findActivity(context)?.applyStatusBarColor(it)
            }
        }
    }

    /**
     * Reports collapsed until setup has created the behavior.
     */
    fun getSheetState(): Int = behavior?.state ?: BottomSheetBehavior.STATE_COLLAPSED

    fun getPeekHeight(): Int = behavior?.peekHeight.unboxOrZero()

    fun isTopBannerAvailable(): Boolean = isTopBannerAvailable

    /**
     * New peek height = protected height + collapsedTopPaddingMin + drag handle height, and it is
     * applied only if it is not below the current peek. Example: with a current peek of 400, a new
     * value of 380 is skipped and 450 is applied.
     */
    fun setProtectedViewHeight(height: Int) {
        if (this.protectedViewHeight == height) return

        this.protectedViewHeight = height
        val dragHandleHeight = activityBinding.dragHandle.height
        val currentPeekHeight = getPeekHeight()
        val newPeekHeight = protectedViewHeight + collapsedTopPaddingMin + dragHandleHeight
        val finalHeight = max(currentPeekHeight, newPeekHeight)

        if (finalHeight == newPeekHeight) { // apply only when the new peek height is not below the current one
            setSheetHeight(newPeekHeight)
        }
    }

    /**
     * Returns true only when it acts: it collapses the sheet and scrolls the content list back to
     * its first item.
     */
    fun collapseIfExpanded(): Boolean {
        val currentState = getSheetState()
        return if (currentState == BottomSheetBehavior.STATE_EXPANDED) {
            setSheetState(BottomSheetBehavior.STATE_COLLAPSED)
            activityBinding.pdpContentRv.scrollToPosition(0)
            true
        } else {
            false
        }
    }

    /**
     * Only the first listener is called at once with collapsedTopPaddingMin; a replacement waits
     * for the next changed slide value.
     */
    fun setSheetSlideListener(listener: (Int) -> Unit) {
        if (sheetSlideListener == null) {
            listener(collapsedTopPaddingMin)
        }
        sheetSlideListener = listener
    }

    fun setSheetHeight(height: Int) {
        behavior?.peekHeight = height
    }

    fun setSheetState(state: Int) {
        behavior?.state = state
    }

    /**
     * One-way flag: nothing resets it, so once a banner has loaded, carousel sampling and the
     * expand and collapse status bar changes stay off.
     */
    fun setTopBannerAvailable() {
        isTopBannerAvailable = true
    }
}
