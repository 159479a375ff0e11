/*
 * Manages the colour-variant strip on the product detail screen. It fills a RecyclerView with the
 * non-null variants. When there are more than two, it shows a minus button and collapses the strip
 * to a fixed width after two seconds. All state changes go through setExpandedState, which
 * animates the list's layout width through LayoutWidthUpdater and sets the adapter's collapse
 * flag. The adapter's expand callback, the minus button, the bottom sheet reaching STATE_EXPANDED
 * and the timer all lead there. A global-layout listener records the width that expanding returns
 * to, until the first state change removes it.
 */
package `in`.zennobex.android.hspdp.helper

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import `in`.zennobex.android.common.helper.animateFade
import `in`.zennobex.android.common.helper.setTextOrHide
import `in`.zennobex.android.common.helper.unboxOrZero
import `in`.zennobex.android.common.model.ColorVariant
import `in`.zennobex.android.core.util.hide
import `in`.zennobex.android.core.util.show
import `in`.zennobex.android.domain.model.ColorVariants
import `in`.zennobex.android.hspdp.R
import `in`.zennobex.android.hspdp.databinding.ProductDetailBinding
import `in`.zennobex.android.hspdp.ui.adapter.ColorVariantAdapter
import `in`.zennobex.android.hspdp.ui.viewmodel.ProductDetailViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@SuppressLint("ClickableViewAccessibility")
class ColorWaysHelper constructor(
    context: Context,
    private val colorVariants: ColorVariants,
    viewModel: ProductDetailViewModel,
    sheetAnimationHandler: SheetAnimationHandler,
    private val binding: ProductDetailBinding,
    onItemClick: (ColorVariant) -> Unit
) {

    /**
     * Job of the latest animateWidth launch. Each new call cancels and replaces it.
     */
    private var animationJob: Job? = null

    /**
     * Stays 0 until the first global layout. After that it tracks the wrap-content width until the
     * listener is removed.
     */
    private var recyclerViewExpandedWidth = 0

    private val lifecycleScope: LifecycleCoroutineScope
    /**
     * Starts true because the strip is first shown at full width.
     */
    private var isExpanded = true

    private var recyclerViewCollapsedWidth =
        context.resources.getDimensionPixelSize(R.dimen.dp78)

    /**
     * Kept in a field so the exact instance can be removed again in setExpandedState and dispose.
     */
    private var recyclerViewTreeObserver =
        ViewTreeObserver.OnGlobalLayoutListener { updateExpandedWidth() }

    private val colorVariantsAdapter: ColorVariantAdapter

    /**
     * Set only when there are more than two variants.
     */
    private var autoCollapseJob: Job? = null

    private val colorWaysBottomMargin = context.resources.getDimensionPixelSize(R.dimen.dp12)

    init {
        lifecycleScope = (context as LifecycleOwner).lifecycleScope

        val layoutInflater = LayoutInflater.from(context)
        // Null entries are dropped from the variant list. The trailing lambda handles taps on a
        // variant.
        colorVariantsAdapter = ColorVariantAdapter(
            layoutInflater,
            viewModel.productId,
            colorVariants.variants?.filterNotNull() ?: emptyList(),
            ExpandCollapseClickListener(viewModel, this)
        ) { colorVariant ->
            val productId = colorVariant.productId

            // A tap navigates only while expanded, for a non-empty product id that differs from
            // the current one, and when no refresh is running. For example, tapping the variant of
            // the current product "A" does nothing.
            if (isExpanded && !productId.isNullOrEmpty() && viewModel.productId != productId &&
                !viewModel.isRefreshingPID
            ) {
                // Stops this helper's layout listener and jobs before the screen moves to another
                // product.
                dispose()
                onItemClick.invoke(colorVariant)
            }
        }

        // Any STATE_EXPANDED emission collapses the strip. fromTimer is false, so a pending
        // auto-collapse is cancelled as well.
        lifecycleScope.launch {
            sheetAnimationHandler.sheetStateObserver.collect {
                if (it == BottomSheetBehavior.STATE_EXPANDED) {
                    setExpandedState(false, false)
                }
            }
        }

        // Setup recyclerView
        recyclerView.apply {
            // The list is measured but hidden until updateScrollableState posts it visible.
            visibility = View.INVISIBLE
            val layoutParams = this.layoutParams as ConstraintLayout.LayoutParams
            // WRAP_CONTENT lets the content set the first width, which the layout listener then
            // records as the expanded width.
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            setLayoutParams(layoutParams)


            adapter = colorVariantsAdapter
            itemAnimator = null // disables animating while updating the list

            // Posted so the scroll checks read the list after layout.
            post {
                updateScrollableState(this)
            }

            // Any touch stops the pending auto-collapse. Returning false leaves the touch to the
            // RecyclerView.
            setOnTouchListener { _, _ ->
                cancelAutoCollapse()
                false
            }
        }
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(recyclerViewTreeObserver)
        // Setup autoCollapse

        with(binding.colorsWaysLayout) {
            minusButton.setOnClickListener {
                setExpandedState(false, false)
            }
            // Bottom margin of the color ways container
            val additionalTopMargin = colorWaysBottomMargin + 34
            val margins = container.layoutParams as ViewGroup.MarginLayoutParams
            margins.setMargins(
                margins.leftMargin,
                margins.topMargin,
                margins.rightMargin,
                additionalTopMargin
            )

            colorWaysHeading.setTextOrHide(colorVariants.heading)
            // With no variants, the heading is still set, but the minus button and timer are left
            // untouched.
            if (colorVariants.variants.isNullOrEmpty()) {
                return@with
            }

            // Three variants start the timer. Two hide the button, and setExpandedState never
            // changes state for them either.
            if (colorVariants.variants?.size.unboxOrZero() > 2) {
                minusButton.show()
                autoCollapseJob = lifecycleScope.launch {
                    delay(DEFAULT_COLLAPSE_MS)
                    // fromTimer is true so this job does not cancel itself through
                    // cancelAutoCollapse.
                    setExpandedState(false, true)
                }
            } else {
                minusButton.hide()
            }
        }
    }

    /**
     * Read from the binding on each access.
     */
    val recyclerView: RecyclerView
        get() = binding.colorsWaysLayout.colorsWaysRv

    private fun updateExpandedWidth() {

        recyclerViewExpandedWidth = recyclerView.width
    }

    /**
     * Marks the adapter scrollable when content overflows in either vertical direction, then shows
     * the list one frame later.
     */
    private fun updateScrollableState(recyclerView: RecyclerView) {
        colorVariantsAdapter.setScrollable(
            recyclerView.canScrollVertically(1) || recyclerView.canScrollVertically(-1))

        recyclerView.post {
            recyclerView.visibility = View.VISIBLE
        }
    }

    /**
     * Returns to the last recorded expanded width and fades the minus button in over 400 ms.
     */
    private fun restoreExpandedWidth() {
        animateWidth(recyclerViewExpandedWidth)
        binding.colorsWaysLayout.minusButton.animateFade(View.VISIBLE, 400L)
    }


    private fun dispose() {
        recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(recyclerViewTreeObserver)
        animationJob?.cancel()
        animationJob = null
        cancelAutoCollapse()
    }

    /**
     * Animates from the current width to the target over 600 ms, writing each frame through
     * LayoutWidthUpdater.
     */
    private fun animateWidth(targetWidthPx: Int) {
        animationJob?.cancel()
        animationJob = lifecycleScope.launch {
            val widthAnimator = ValueAnimator.ofInt(recyclerView.width, targetWidthPx)
            widthAnimator.duration = 600L
            widthAnimator.addUpdateListener(
                LayoutWidthUpdater(recyclerView.layoutParams, this@ColorWaysHelper)
            )
            widthAnimator.start()
        }
    }

    fun cancelAutoCollapse() {
        autoCollapseJob?.cancel()
        autoCollapseJob = null
    }

    fun setExpandedState(shouldExpand: Boolean, fromTimer: Boolean) {
        // Removing the listener freezes the recorded expanded width, so the animated widths never
        // overwrite it.
        recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(recyclerViewTreeObserver)
        if (!fromTimer) {
            cancelAutoCollapse()
        }

        // Does nothing with two or fewer variants, or when already in the requested state.
        if (colorVariants.variants?.size.unboxOrZero() > 2 && shouldExpand != isExpanded) {
            if (shouldExpand) {
                colorVariantsAdapter.setCollapse(false)
                // Posted so the width restore runs after the adapter switches back to expanded
                // items.
                recyclerView.post { restoreExpandedWidth() }
                isExpanded = true
            } else {
                // The flag is cleared first, so taps on items during the collapse do not navigate.
                isExpanded = false
                animateWidth(recyclerViewCollapsedWidth)
                colorVariantsAdapter.setCollapse(true)
                binding.colorsWaysLayout.minusButton.animateFade(View.INVISIBLE, 400L)
            }
        }
    }

    companion object {

        private const val DEFAULT_COLLAPSE_MS = 2000L
    }

    /**
     * Given to the adapter as a (View) -> Unit callback. It logs analytics, then expands and
     * cancels any pending auto-collapse.
     */
    private class ExpandCollapseClickListener(
        private val viewModel: ProductDetailViewModel,
        private val colorWaysHelper: ColorWaysHelper
    ) : Function1<View, Unit> {

        override fun invoke(view: View) {
            viewModel.pdpAnalytics.trackColorWidgetExpanded()
            colorWaysHelper.setExpandedState(true, false)
        }
    }
}
