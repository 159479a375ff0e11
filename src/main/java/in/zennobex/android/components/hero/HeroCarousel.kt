/*
 * Hosts a looping ViewPager of home tiles. setParams asks the view model to load tiles for a
 * parameter map, and the view model's live data is observed with tilesObserver. showTiles then
 * swaps in a fresh adapter, indicator count and auto-scroll settings. The view registers with the
 * nearest LifecycleOwner in its context chain, so pause, resume and destroy stop or restart
 * auto-scroll; it re-registers on attach and unregisters on detach. Tile changes, visibility and
 * clicks go out through the two listener interfaces, and clicks carry a copy of the accumulated
 * analytics bundle.
 */
package `in`.zennobex.android.components.hero

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewpager.widget.ViewPager
import `in`.zennobex.android.R
import `in`.zennobex.android.activity.ObserverDispatcher
import `in`.zennobex.android.common.helper.ScreenMetrics
import `in`.zennobex.android.core.util.ViewUtils
import `in`.zennobex.android.databinding.HeroCarouselBinding
import `in`.zennobex.android.domain.model.tile.Tile
import `in`.zennobex.android.domain.model.tile.TileImage

/**
 * The home page's hero: a square looping pager of tiles loaded by [HeroCarouselViewModel], turning
 * every [scrollDuration] ms when [transitionType] is "AUTO_SCROLL", with a page indicator over its foot.
 * Its lifecycle methods are called through HeroCarousel_LifecycleAdapter.
 */
class HeroCarousel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), LifecycleObserver {

    /**
     * Attached to this view at inflation, since attachToRoot is true.
     */
    val binding: HeroCarouselBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_hero_carousel, this, true)

    /**
     * Created per view and cleared in onDestroy.
     */
    private val viewModel = HeroCarouselViewModel()
    private var adapter: HeroCarouselAdapter? = null
    /**
     * Parameters of the last load request, compared by contents in setParams.
     */
    private var params: Map<String, Any?> = emptyMap()
    private var forceRemote = false
    private val analyticsData = Bundle()
    private var viewListener: HeroCarouselListener? = null
    private var clickListener: HeroCarouselCallback? = null
    private var lifecycleOwner: LifecycleOwner? = null
    private val tilesObserver = ObserverDispatcher(this, 1)

    var scrollDuration: Int = 3000
    var transitionType: String = "AUTO_SCROLL"
    val heroTiles: MutableList<Tile> = mutableListOf()

    /**
     * If no context in the chain is a LifecycleOwner, nothing observes the tiles and the lifecycle
     * hooks never run.
     */
    init {
        // A fragment's views get Hilt's context wrapper; the activity under it owns the lifecycle.
        generateSequence(context) { (it as? ContextWrapper)?.baseContext }.filterIsInstance<LifecycleOwner>().firstOrNull()?.let { owner ->
            lifecycleOwner = owner
            owner.lifecycle.addObserver(this)
            // Observing with the owner ties delivery to its lifecycle: tiles arrive only while it
            // is at least started.
            viewModel.heroCarouselLiveData.observe(owner, tilesObserver)
        }
        val size = ViewUtils.dpToPx(INDICATOR_SIZE_DP)
        binding.pagerIndicator.highlighterViewDelegate = HighlightedIndicatorFactory(this, size)
        binding.pagerIndicator.unselectedViewDelegate = UnselectedIndicatorFactory(this, size)
        binding.pager.setOnIndicatorProgress(ScrollOffsetHandler(this))
        binding.pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                val realPosition = binding.pager.toRealPosition(position)
                // toRealPosition folds looping pager positions back to tile indices; the range
                // check keeps indices outside the tile list from reaching the listener.
                if (realPosition in heroTiles.indices) viewListener?.onTileChanged(realPosition)
            }
        })
    }

    /**
     * The page in view and the first image of its tile; both are null before tiles arrive.
     */
    val currentView: Pair<View?, TileImage?>
        get() {
            if (heroTiles.isEmpty()) return Pair(null, null)
            val realPosition = binding.pager.toRealPosition(binding.pager.currentItem)
            // Finds the page by a tag equal to its tile index; with no matching view the page is
            // null.
            val page = binding.pager.findViewWithTag<View>(realPosition)
            val image = heroTiles.getOrNull(realPosition)?.tile_details?.firstOrNull()?.tileGrid?.firstOrNull()
            // Prefers the page's first child when the page is a ViewGroup, and falls back to the
            // page itself.
            return Pair((page as? android.view.ViewGroup)?.getChildAt(0) ?: page, image)
        }

    /**
     * Must run again after changing scrollDuration or transitionType. The type is compared
     * ignoring case, so "auto_scroll" also turns auto-scroll on.
     */
    fun updateScrollInterval() {
        binding.pager.setInterval(scrollDuration)
        binding.pager.setAutoScroll("AUTO_SCROLL".equals(transitionType, ignoreCase = true))
    }

    fun updateSortBar(sortBar: String, sortBarGroup: String) {
        viewModel.sortBar = sortBar
        viewModel.sortBarGroup = sortBarGroup
    }

    /**
     * Read only when setParams next starts a load.
     */
    fun setForceRemote(forceRemote: Boolean) {
        this.forceRemote = forceRemote
    }

    /**
     * Loads the tiles for these query parameters; the same parameters again load nothing new.
     */
    fun setParams(params: Map<String, Any?>) {
        // The same map with tiles already shown returns early; the same map while no tiles are
        // held reloads, for example after an empty result.
        if (params == this.params && heroTiles.isNotEmpty()) return
        this.params = params
        binding.progressBar.visibility = View.VISIBLE
        viewModel.attachObserver(params, forceRemote)
    }

    fun setAnalyticsData(bundle: Bundle) {
        // Merged, so later keys overwrite earlier ones. The current adapter gets the new keys now,
        // and a later adapter gets the whole bundle in showTiles.
        analyticsData.putAll(bundle)
        adapter?.addAnalyticsData(bundle)
    }

    fun setHeroCarouselViewListener(listener: HeroCarouselListener?) {
        viewListener = listener
    }

    fun setHeroCarouselClickListener(listener: HeroCarouselCallback?) {
        clickListener = listener
    }

    fun onClickHandler(tile: Tile?, tileImage: TileImage?, position: Int, sliceId: String?, isCtaClick: Boolean) {
        if (tile == null || tileImage == null) return
        // Copied so the click's slice id and CTA flag never enter the shared analytics bundle.
        val bundle = Bundle(analyticsData)
        bundle.putString("slice_id", sliceId)
        bundle.putBoolean("is_cta_click", isCtaClick)
        clickListener?.onTileClicked(tile, tileImage, position, bundle)
    }

    fun onPauseResumeHandler(pause: Boolean) {
        if (pause) binding.pager.pauseAutoScroll() else binding.pager.resumeAutoScroll()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Re-registers after a detach. Adding the same observer with the same owner again is
        // ignored by Lifecycle and LiveData, so the first attach after init adds nothing.
        lifecycleOwner?.let { owner ->
            owner.lifecycle.addObserver(this)
            viewModel.heroCarouselLiveData.observe(owner, tilesObserver)
        }
    }

    override fun onDetachedFromWindow() {
        lifecycleOwner?.lifecycle?.removeObserver(this)
        viewModel.heroCarouselLiveData.removeObserver(tilesObserver)
        super.onDetachedFromWindow()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        binding.pager.resumeAutoScroll()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        binding.pager.pauseAutoScroll()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        binding.pager.pauseAutoScroll()
        viewModel.clearDisposables()
    }

    companion object {
        private const val INDICATOR_SIZE_DP = 6

        /**
         * Shows the loaded tiles; an empty list hides the carousel.
         */
        @JvmStatic
        fun showTiles(carousel: HeroCarousel, tiles: List<*>) {
            with(carousel) {
                binding.progressBar.visibility = View.GONE
                heroTiles.clear()
                // Non-Tile entries, nulls included, are dropped.
                tiles.filterIsInstance<Tile>().forEach { heroTiles.add(it) }
                if (heroTiles.isEmpty()) {
                    visibility = View.GONE
                    viewListener?.onVisibilityChanged(false)
                    return
                }
                visibility = View.VISIBLE
                viewListener?.onVisibilityChanged(true)
                // The adapter gets a copy, so clearing heroTiles on the next delivery does not
                // change the pages it shows.
                val heroAdapter = HeroCarouselAdapter(context, heroTiles.toList(), ScreenMetrics.screenWidth, true)
                heroAdapter.addAnalyticsData(analyticsData)
                heroAdapter.setClickHandler(OnClickHandlerRef(this))
                heroAdapter.setOnCarouselPauseResumeHandler(PauseResumeHandlerRef(this))
                adapter = heroAdapter
                binding.pager.adapter = heroAdapter
                // A single tile shows no indicators.
                binding.pagerIndicator.updateIndicatorCounts(if (heroTiles.size > 1) heroTiles.size else 0)
                viewListener?.onTileChanged(0)
                updateScrollInterval()
            }
        }
    }
}
