/*
 * Drives a promo carousel that advances one page every two seconds, but only while the bottom
 * sheet is expanded and the carousel is attached and on screen. Scrolls of the hosting list and
 * settled sheet states call updateAutoScroll, which starts or cancels a single job. A user drag or
 * the adapter callback sets forcedStop, which blocks restarts until the carousel leaves the
 * screen. promoPageNumber is shared between the auto-advance loop and PromoScrollStateListener,
 * which overwrites it with the page the user snapped to.
 */
package `in`.zennobex.android.hspdp.ui.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import `in`.zennobex.android.common.helper.isViewOnScreen
import `in`.zennobex.android.components.carousel.CarouselPageChangeHelper
import `in`.zennobex.android.hspdp.databinding.PromoIndicatorBinding
import `in`.zennobex.android.hspdp.helper.SheetAnimationHandler
import `in`.zennobex.android.hspdp.ui.adapter.PromoAdapter
import `in`.zennobex.android.hspdp.ui.viewmodel.ProductDetailViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class PromoView(
    context: Context,
    internal val binding: PromoIndicatorBinding,
    internal val viewModel: ProductDetailViewModel,
    private val sheetAnimationHandler: SheetAnimationHandler
) {

    /**
     * The context must implement LifecycleOwner, or this cast throws at construction.
     */
    private val lifecycleScopeOwner = context as LifecycleOwner
    /**
     * The adapter receives stopForUserAction as a callback, so it can halt auto-scroll the same
     * way a drag does.
     */
    private val promoAdapter = PromoAdapter(LayoutInflater.from(context), ::stopForUserAction, viewModel.pdpAnalytics)
    internal val snapHelper = PagerSnapHelper()
    /**
     * Current carousel page, used as the base for the next auto-advance.
     */
    private var promoPageNumber = 0
    /**
     * Once set, this keeps auto-scroll off until updateAutoScroll finds the layout off screen and
     * clears it.
     */
    private var forcedStop = false

    private var autoScrollJob: Job? = null

    init {
        val parentScrollListener = PromoScrollListener(promoView = this)
        // The outer scroll listener lives only while the view is attached, on the RecyclerView two
        // parents above the root.
        binding.root.addOnAttachStateChangeListener(PromoAttachStateListener(this, parentScrollListener))

        with(binding.promosRv) {
            snapHelper.attachToRecyclerView(this)
            adapter = promoAdapter
            binding.indicator.attachToRecyclerView(this, CarouselPageChangeHelper())
            addOnScrollListener(PromoScrollStateListener(this@PromoView, layoutManager as? LinearLayoutManager))
        }

        lifecycleScopeOwner.lifecycleScope.launch {

            launch {
                viewModel.promos.collect { promos ->

                    if (!promos?.data.isNullOrEmpty()) {
                        binding.promoViewLayout.visibility = View.VISIBLE

                        // The adapter gets true for all promos if any single promo has a callout;
                        // for example, one of three promos with a callout turns it on for all
                        // three.
                        val showCouponInsightForEachPromo = promos?.data?.any { it.callout != null } ?: false
                        val enableClickListener = promos?.data?.any { it.action != null } ?: false

                        promoAdapter.updatePromos(
                            promos?.data ?: emptyList(),
                            showCouponInsightForEachPromo,
                            enableClickListener,
                        )
                    } else {
                        binding.promoViewLayout.visibility = View.GONE
                    }
                }
            }

            launch {
                sheetAnimationHandler.sheetStateObserver.collect {
                    // Only settled sheet states re-evaluate; intermediate states leave the current
                    // job as it is.
                    if (it == BottomSheetBehavior.STATE_EXPANDED || it == BottomSheetBehavior.STATE_COLLAPSED) {
                        updateAutoScroll()
                    }
                }
            }
        }
    }

    internal fun updateAutoScroll() {
        val isViewOnScreen = isViewOnScreen(binding.promoViewLayout)

        // Leaving the screen clears a user-forced stop, so auto-scroll resumes when the carousel
        // returns to view while the sheet is expanded.
        if (!isViewOnScreen) {
            forcedStop = false
        }

        if (forcedStop ||
            sheetAnimationHandler.getSheetState() != BottomSheetBehavior.STATE_EXPANDED ||
            !binding.promoViewLayout.isAttachedToWindow ||
            !isViewOnScreen
        ) {
            autoScrollJob?.cancel()
            autoScrollJob = null
        } else {
            // A finished or cancelled job is replaced, while an active one is kept, so repeated
            // scroll callbacks never stack loops.
            if (autoScrollJob == null || !autoScrollJob!!.isActive) {
                autoScrollJob?.cancel()
                autoScrollJob = lifecycleScopeOwner.lifecycleScope.launch {
                    // The loop suspends when the owner drops below RESUMED and restarts on resume
                    // with a fresh two-second wait.
                    lifecycleScopeOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                        while (true) {
                            delay(PROMO_AUTO_SCROLL_TIME)
                            binding.promosRv.smoothScrollToPosition(advancePromoPage())
                        }
                    }
                }
            }
        }
    }

    /**
     * Determines and returns the next promo page number to display.
     *
     * @return The index of the promo page that should be shown next.
     */
    private fun advancePromoPage(): Int {
        // Wraps from the last item back to 0: with 3 promos the pages run 0, 1, 2, 0. With a
        // single promo it stays at 0.
        promoPageNumber = when (promoPageNumber) {
            RecyclerView.NO_POSITION -> 0
            promoAdapter.itemCount - 1 -> 0
            else -> promoPageNumber + 1
        }
        return promoPageNumber
    }

    // region -- listener methods
    internal fun stopForUserAction() {
        // forcedStop keeps updateAutoScroll from relaunching the job until the carousel goes off
        // screen.
        forcedStop = true
        autoScrollJob?.cancel()
        autoScrollJob = null
    }

    fun setPromoPageNumber(promoPageNumber: Int) {
        // Set to the snapped page after a user drag, so the next auto-advance moves on from where
        // the user stopped.
        this.promoPageNumber = promoPageNumber
    }

    // endregion

    companion object {
        /**
         * Delay in milliseconds between automatic page advances.
         */
        private const val PROMO_AUTO_SCROLL_TIME = 2000L
    }
}
