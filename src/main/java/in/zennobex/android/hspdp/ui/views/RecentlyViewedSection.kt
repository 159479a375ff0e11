package `in`.zennobex.android.hspdp.ui.views

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import `in`.zennobex.android.common.helper.findActivity
import `in`.zennobex.android.common.helper.isViewOnScreen
import `in`.zennobex.android.common.helper.putIfNotEmpty
import `in`.zennobex.android.common.media.TransformMode
import `in`.zennobex.android.common.model.carousel.Carousel
import `in`.zennobex.android.components.carousel2.CarouselConfigBuilder
import `in`.zennobex.android.hspdp.DrawableIds
import `in`.zennobex.android.hspdp.databinding.CarouselDividerBinding
import `in`.zennobex.android.hspdp.helper.SheetAnimationHandler
import `in`.zennobex.android.hspdp.ui.viewmodel.ProductDetailViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Manages the "Recently Viewed Products" carousel section.
 *
 * Tracks recently_viewed_products_loaded once, the first time the section is
 * visible on screen. hasTrackedView is only set to true when the visibility
 * check passes.
 */
class RecentlyViewedSection(
    internal val context: Context,
    internal val binding: CarouselDividerBinding,
    internal val viewModel: ProductDetailViewModel,
    internal val sheetAnimationHandler: SheetAnimationHandler,
) {
    /**
     * Throws ClassCastException if the context is not a LifecycleOwner.
     */
    private val lifecycleScope = (context as LifecycleOwner).lifecycleScope
    private val placeHolder = context.let {
        ContextCompat.getDrawable(
            context,
            DrawableIds.default_icon
        )
    }
    private var sheetStateJob: Job? = null
    /**
     * Set only once the section is seen on screen, after which tracking never repeats.
     */
    private var hasTrackedView = false

    init {
        // Observe the host activity's lifecycle.
        findActivity(context)?.lifecycle?.addObserver(ViewLifecycleObserver(this))
        // LISTEN FOR DATA UPDATES
        lifecycleScope.launch {
            // Collect carousel data from the ViewModel flow.
            // When new data arrives, bind it to the carousel UI.
            coroutineScope {
                // Runs for the whole lifecycle scope; this job is not kept, so it is not cancelled
                // on tracking.
                observeCarousel()
            }
        }

        // HANDLE SHEET STATE CHANGES
        sheetStateJob = lifecycleScope.launch {
            // Watch for sheet state changes
            coroutineScope {
                // The job is kept so trackViewIfVisible can stop sheet watching after the first
                // tracked view.
                observeState()
            }
        }
    }

    /**
     * This function takes carousel data and displays it in the UI.
     */
    internal fun bindCarousel(carousel: Carousel?) {
        // Null or empty items hide the whole section instead of showing an empty carousel.
        if (carousel == null || carousel.items.isNullOrEmpty()) {
            binding.recentlyViewedProductsLayout.visibility = View.GONE
            return
        }

        // Convert carousel into configuration
        binding.carousel.setOnItemClickListener(CarouselItemClickHandler(this))
        val config = CarouselConfigBuilder().also {
            it.populateFrom(carousel)
            it.enableInListHorizontalMargin() // Add space between items
            it.enableItemsCenterAligned()     // Center items
            it.arTransformation = TransformMode.APP_CONFIG
            it.placeHolder = placeHolder
        }.build()

        binding.carousel.setConfiguration(config)
        // Shown only after the configuration is applied, so no stale items flash.
        binding.recentlyViewedProductsLayout.visibility = View.VISIBLE
    }

    /**
     * Tracks recently_viewed_products_loaded exactly once — but only when the
     * section is visible on screen.
     *
     * hasTrackedView ensures only the first successful visibility check fires.
     */
    fun trackViewIfVisible() {
        // Makes repeat calls cheap no-ops after the first successful track.
        if (hasTrackedView) return
        if (isViewOnScreen(binding.recentlyViewedProductsLayout)) {
            // Cancel the sheet-state watcher now that we've tracked.
            sheetStateJob?.cancel()
            sheetStateJob = null
            // The flag is set before the event fires, so a reentrant call cannot track twice.
            hasTrackedView = true
            trackFeedLoaded()
        }
    }

    private fun trackFeedLoaded() {
        val carouselObject = viewModel.recentlyViewedProducts.value
        val map = mutableMapOf<String, Any?>()
        // Left out of the map when the carousel or its items are null.
        map.putIfNotEmpty(FEED_SIZE, carouselObject?.items?.size)
        // Shared PDP properties are added after feed_size and overwrite it if they use the same
        // key.
        map.putAll(viewModel.pdpAnalytics.getPdpProperties())
        viewModel.pdpAnalytics.trackEvent("recently_viewed_products_loaded", map)
    }

    companion object {
        private const val FEED_SIZE = "feed_size"
    }
}
