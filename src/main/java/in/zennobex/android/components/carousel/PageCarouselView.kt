/*
 * Renders a horizontally scrolling carousel of tiles, sized from the screen width and the
 * carousel's tile, title and margin settings, with optional page indicators and snapping.
 * configure must run first: it stores the model, computes every pixel size, inflates the layout,
 * wires the adapter and scroll listeners, and calls loadTiles when the tiles are present or cannot
 * be fetched. When the model has no tiles, onAttachedToWindow observes the repository's live data
 * and starts a load by id and query params, and each result is passed to loadTiles. The view
 * registers itself with the lifecycle of the activity found from its context, dropping its
 * listeners on destroy and its observers and repository on detach.
 */
package `in`.zennobex.android.components.carousel

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import `in`.zennobex.android.R
import `in`.zennobex.android.adapter.ItemSpacingDecoration
import `in`.zennobex.android.analytics.HomeTrackAnalytics
import `in`.zennobex.android.common.helper.ScreenMetrics
import `in`.zennobex.android.common.helper.unboxOrZero
import `in`.zennobex.android.components.layout.AnimatedLayoutManager
import `in`.zennobex.android.components.pageindicator.RecyclerIndicatorHelper
import `in`.zennobex.android.core.util.ViewUtils
import `in`.zennobex.android.core.util.dpToPx
import `in`.zennobex.android.databinding.PageCarouselBinding
import `in`.zennobex.android.domain.model.pagecarousel.PageCarousel
import `in`.zennobex.android.domain.model.tile.PageCarouselTile
import `in`.zennobex.android.listener.VideoAutoplayScrollListener
import `in`.zennobex.android.util.findAppCompatActivity

class PageCarouselView @JvmOverloads constructor(
    private val viewContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(viewContext, attrs, defStyleAttr), DefaultLifecycleObserver {

    enum class ScreenType {
        PLP, SEARCH, OTHER
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Only updated by loadTiles with non-empty tiles, so an empty result keeps the previous id.
     */
    internal var carouselId = 0
    /**
     * These sizes stay 0 until configure derives them; if they stay 0, loadTiles resizes the
     * layout but never hands tiles to the adapter.
     */
    private var carouselHeight = 0
    private var carouselImageHeight = 0
    private var carouselImageWidth = 0
    private var carouselTitleHeight = 0
    private var carouselPageIndicatorHeight = 0
    private val repository = CarouselViewModel()
    internal lateinit var pageCarousel: PageCarousel
    private lateinit var binding: PageCarouselBinding
    internal lateinit var layoutManager: AnimatedLayoutManager
    private var snapHelper: PagerSnapHelper? = null
    /**
     * Resolved from the context when the view is created; when no activity is found, live-data
     * observation is skipped and onDestroy is never called.
     */
    private var lifecycleOwner: LifecycleOwner? = viewContext.findAppCompatActivity()
    internal lateinit var pageCarouselAdapter: CarouselAdapter2
    var pageCarouselClickListener: PageCarouselClickListener? = null
    var pageCarouselViewListener: PageCarouselViewListener? = null
    var pageCarouselScrollListener: CarouselScrollListener? = null
    internal var funnelRow = -1
    internal var homeTrackAnalyticManager: HomeTrackAnalytics? = null
    private val horizontalSpacing = 8.dpToPx()
    private var horizontalMargins = -1
    private var topMargins = -1
    private var bottomMargins = -1
    private var titleBottomMargin = 0
    private var onScreen: ScreenType = ScreenType.OTHER
    /**
     * configure merges each incoming bundle into this one with putAll, so keys build up across
     * calls, and the adapter is given this same instance.
     */
    private var analyticsData: Bundle = Bundle()

    val carouselList: RecyclerView
        get() = binding.pageCarouselList

    /**
     * Uses two delays, so the scroll back to 0 starts 1700 ms after the call; each step builds a
     * fresh RecyclerView.State.
     */
    fun scheduleInitialScroll() {
        // scrolls forward to position 6, then back to the start
        binding.pageCarouselList.postDelayed({
            binding.pageCarouselList.layoutManager?.smoothScrollToPosition(
                binding.pageCarouselList, RecyclerView.State(), 6
            )
            binding.pageCarouselList.postDelayed({
                binding.pageCarouselList.layoutManager?.smoothScrollToPosition(
                    binding.pageCarouselList, RecyclerView.State(), 0
                )
            }, 700)
        }, 1000)
    }

    /**
     * A null peepingFactor does not count as zero here, so such a carousel takes the peeping
     * layout path.
     */
    fun isFullWidthSingleTile(): Boolean {
        return pageCarousel.minTilesToShow == 1 &&
                pageCarousel.peepingFactor == 0
    }

    init {
        lifecycleOwner?.lifecycle?.addObserver(this)
    }

    /**
     * Requires configure to have run, since binding and the adapter are initialized there.
     */
    fun loadTiles(carouselId: Int, allTiles: List<PageCarouselTile>?) {
        if (allTiles.isNullOrEmpty()) {
            pageCarouselViewListener?.handleAllTilesBlock()
            return
        }

        this.carouselId = carouselId

        binding.indicatorDefault.apply {
            setOriginalListCount(allTiles.size)

            // The reset to index 0 is delayed 200 ms so it runs after the new count has been
            // applied.
            postDelayed({
                    binding.indicatorDefault.setCurrentPosition(DEFAULT_INDEX)
            }, 200)
        }

        ViewUtils.hide(binding.progressBar)

        var extraHeight = 0
        // Only the first tile is checked: if it has a product, 70dp is added to both the container
        // and list heights.
        if (allTiles.firstOrNull()?.product != null) {
            extraHeight = 70.dpToPx()
        }
        setupHeight(extraHeight)

        val updatedCarouselImageWidth = carouselImageWidth
        val updatedCarouselImageHeight = carouselImageHeight
        // When configure could not derive a tile size, the tiles are never bound, so the list
        // keeps its previous content.
        if (updatedCarouselImageWidth <= 0 || updatedCarouselImageHeight <= 0) {
            return
        }

        // PLP and Search bind the tiles right away
        if (onScreen == ScreenType.PLP || onScreen == ScreenType.SEARCH) {
            ViewUtils.show(binding.pageCarouselList)
            pageCarouselAdapter.imageWidth = updatedCarouselImageWidth
            pageCarouselAdapter.imageHeight = updatedCarouselImageHeight
            pageCarouselAdapter.carouselTiles = allTiles
            return
        }

        // Other screens bind the tiles on the next frame
        binding.pageCarouselList.post {
            ViewUtils.show(binding.pageCarouselList)
            pageCarouselAdapter.apply {
                imageWidth = updatedCarouselImageWidth
                imageHeight = updatedCarouselImageHeight
                carouselTiles = allTiles
            }
        }
    }

    /**
     * A null model returns at once and leaves every field untouched. The adapter, item decoration
     * and scroll listeners are created again on every call.
     */
    fun configure(pageCarousel: PageCarousel?, funnelRow: Int?, homeTrackAnalyticManager: HomeTrackAnalytics?, onScreen: ScreenType, analyticsData: Bundle?) {
        if (pageCarousel == null) return
        this.pageCarousel = pageCarousel
        this.funnelRow = funnelRow ?: -1
        this.homeTrackAnalyticManager = homeTrackAnalyticManager
        this.onScreen = onScreen
        analyticsData?.let {
            this.analyticsData.putAll(it)
        }

        val allowInfiniteScroll = getEnableInfiniteScroll()
        pageCarouselAdapter = CarouselAdapter2(allowInfiniteScroll)
        pageCarouselAdapter.addAnalytics(this.analyticsData)

        pageCarousel.margins?.let {
            // With a margins object, a missing horizontal margin falls back to 16dp and a missing
            // title margin to 8dp, the same values used when there is no margins object.
            horizontalMargins = it.horizontal?.dpToPx() ?: 16.dpToPx()
            topMargins = it.top?.dpToPx().unboxOrZero()
            bottomMargins = it.bottom?.dpToPx().unboxOrZero()
            titleBottomMargin = it.titleBottomMargin?.dpToPx() ?: 8.dpToPx()
        } ?: run {
            horizontalMargins = 16.dpToPx()
            topMargins = 0.dpToPx()
            bottomMargins = 0.dpToPx()
            titleBottomMargin = 8.dpToPx()
        }

        val titleImageHeight = pageCarousel.titleImage?.height
        val titleImageWidth = pageCarousel.titleImage?.width
        // Title height keeps the image's aspect ratio across the available width, e.g. a 1000x100
        // image on a 1020 px width gives 102 px.
        if (titleImageHeight != null && titleImageWidth != null && titleImageHeight > 0 && titleImageWidth > 0) {
            val heightRatio = titleImageHeight.toDouble() / titleImageWidth
            val updatedItemWidth =
                if (onScreen == ScreenType.SEARCH) ScreenMetrics.screenWidth
                    .toDouble() else ScreenMetrics.screenWidth
                    .toDouble() - 20.dpToPx()
            carouselTitleHeight = (heightRatio * updatedItemWidth).toInt()
        }

        var itemHeight = -1.0
        if (pageCarousel.minTilesToShow != null && pageCarousel.minTilesToShow!! > 0) {
            if (pageCarousel.tileWidth != null && pageCarousel.tileWidth!! > 0 && pageCarousel.tileHeight != null) {
                // The ratio is height over width, e.g. a 100x200 tile gives 2.0, so a 380 px tile
                // becomes 760 px tall.
                itemHeight = pageCarousel.tileHeight!!.toDouble() / pageCarousel.tileWidth!!.toDouble()
            } else {
                pageCarousel.itemAspectRatio?.takeIf { it.isNotEmpty() }?.apply {
                    val split = split(":")
                    if (split.size > 1) {
                        // The first part of the ratio string is read as height and the second as
                        // width, and the stored value is second over first, so "3:4" gives about
                        // 1.33. Anything that does not parse leaves itemHeight at -1.
                        val (height, width) = split.map { it.toDoubleOrNull() }
                        if (height != null && height > 0 && width != null) {
                            itemHeight = width / height
                        }
                    }
                }
            }
            if (itemHeight > 0) {
                val availableWidth = ScreenMetrics.screenWidth - 20.dpToPx() - (pageCarousel.minTilesToShow!! * horizontalSpacing)
                // Integer maths: with a 1080 px screen, 20dp = 60 px, 8dp = 24 px, 2 tiles and
                // peepingFactor 50, the width is (1080 - 60 - 48) = 972, the factor is 20 + 5 =
                // 25, and 972 / 25 * 10 = 380 px.
                val availableFactors = (pageCarousel.minTilesToShow!! * 10) + ((pageCarousel.peepingFactor ?: 0) / 10)
                val updatedItemWidth = if (isFullWidthSingleTile()) {
                    ScreenMetrics.screenWidth - 2 * horizontalMargins
                } else {
                    availableWidth / availableFactors * 10
                }
                carouselImageWidth = updatedItemWidth
                carouselImageHeight = (itemHeight * updatedItemWidth).toInt()
                // The extra 8dp in the container height is room beyond the image row.
                carouselHeight = carouselImageHeight + 8.dpToPx()
            }
        }

        binding = PageCarouselBinding.inflate(
            viewContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this, true
        )

        setupTitle(pageCarousel.titleImage?.url)
        // The indicator height is only set further down, so this first sizing uses its previous
        // value (0 on a first call); the later call from loadTiles includes it.
        setupHeight(0)

        layoutManager = AnimatedLayoutManager(viewContext)
        binding.pageCarouselList.layoutManager = layoutManager

        val spacingInPx = pageCarousel.margins?.innerHorizontalMargin
            ?.takeIf { it > 0 }
            ?.dpToPx()
            ?: (horizontalSpacing / 2)
        binding.pageCarouselList.addItemDecoration(ItemSpacingDecoration(spacingInPx, 0, true))

        // Snapping is added only for carousels showing one tile with snapBehaviour on, which is
        // the same condition that turns on infinite scrolling in the adapter.
        pageCarousel.minTilesToShow.takeIf { it == 1 }?.apply {
            if (pageCarousel.snapBehaviour == true) {
                snapHelper = PagerSnapHelper()
                snapHelper!!.attachToRecyclerView(binding.pageCarouselList)
            }
        }

        pageCarouselAdapter.clickHandler = ItemClickReference(this)
        binding.pageCarouselList.adapter = pageCarouselAdapter
        binding.pageCarouselList.addOnScrollListener(CarouselScrollListener2(this))
        binding.pageCarouselList.addOnScrollListener(VideoAutoplayScrollListener(pageCarouselAdapter = pageCarouselAdapter))

        if (pageCarousel.showPageIndicators == true) {
            carouselPageIndicatorHeight = 40.dpToPx()
            if (isFullWidthSingleTile()) {
                ViewUtils.show(binding.indicator)
                binding.indicator.apply {
                    // The snap helper passed here is null unless snapBehaviour was on.
                    RecyclerIndicatorHelper(this@PageCarouselView.snapHelper).setup(this, binding.pageCarouselList)
                }
                binding.indicatorDefault.apply {
                    ViewUtils.hide(this)
                }
            } else {
                ViewUtils.show(binding.indicatorDefault)
                binding.indicatorDefault.apply {
                    attachToRecyclerView(binding.pageCarouselList, CarouselPageChangeHelper())
                }
                ViewUtils.hide(binding.indicator)
            }
        } else {
            // Only the full-width indicator is hidden here; indicatorDefault keeps whatever
            // visibility it already has.
            carouselPageIndicatorHeight = 0.dpToPx()
            ViewUtils.hide(binding.indicator)
        }

        binding.pageCarouselList.setPadding(horizontalMargins, 0, horizontalMargins, 0)
        binding.carouselContainer.layoutParams.let {
            (it as? ViewGroup.MarginLayoutParams)?.apply {
                topMargin = topMargins
                bottomMargin = bottomMargins
            }
        }
        // Loads now unless a remote fetch is possible, so an empty model with no id or no query
        // params goes through loadTiles' empty-list path.
        if (!pageCarousel.tiles.isNullOrEmpty() || pageCarousel.id == null || pageCarousel.queryParams == null) {
            loadTiles(pageCarousel.id ?: 0, pageCarousel.tiles)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!this::pageCarousel.isInitialized) return
        // Models that already carry tiles are loaded again here, so configure followed by attach
        // binds them twice.
        if (pageCarousel.tiles.isNullOrEmpty()) {
            lifecycleOwner?.apply {
                // Each tile result is fed to loadTiles, which also hides the progress bar shown
                // below.
                repository.pageCarouselLiveData.observe(this) { tiles ->
                    loadTiles(pageCarousel.id ?: 0, tiles.tiles)
                }
            }
            if (pageCarousel.id != null && pageCarousel.queryParams != null) {
                ViewUtils.hide(binding.pageCarouselList)
                ViewUtils.show(binding.progressBar)
                repository.loadCarousel(pageCarousel.id!!, pageCarousel.queryParams!!)
            }
        } else {
            loadTiles(pageCarousel.id ?: 0, pageCarousel.tiles)
        }
    }

    /**
     * Clearing the listeners stops callbacks to the host after its activity is destroyed.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        pageCarouselViewListener = null
        pageCarouselClickListener = null
        pageCarouselScrollListener = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Observers are removed before dispose, so no late result reaches a detached view.
        lifecycleOwner?.apply {
            repository.pageCarouselLiveData.removeObservers(this)
        }
        repository.dispose()
    }

    /**
     * Requires configure to have set pageCarousel, and does nothing when no click listener is set.
     */
    fun handleTileClick(tile: PageCarouselTile, position: Int, playerView: PlayerView?) {
        pageCarouselClickListener?.onPageCarouselTileClick(pageCarousel, tile, position, playerView)
    }

    private fun getEnableInfiniteScroll(): Boolean {
        return pageCarousel.minTilesToShow == 1 && pageCarousel.snapBehaviour == true
    }

    private fun setupHeight(extraHeight: Int) {
        binding.carouselContainer.layoutParams.apply {
            // The container height adds up the image row, the title, any product extra and the
            // indicator space.
            height = carouselHeight + carouselTitleHeight + extraHeight + carouselPageIndicatorHeight
        }
        binding.pageCarouselList.layoutParams.apply {
            // The list is sized to the image row plus the extra height only, without the 8dp
            // container padding.
            height = carouselImageHeight + extraHeight
        }
        binding.carouselContainer.requestLayout()
    }

    private fun setupTitle(titleUrl: String?) {
        // Without a URL the title image keeps the size from its layout.
        titleUrl ?: return
        (binding.titleImage.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            height = carouselTitleHeight
            width = if (onScreen == ScreenType.SEARCH) {
                ScreenMetrics.screenWidth
            } else {
                // Outside Search the title is drawn 44dp narrower than the screen.
                ScreenMetrics.screenWidth - 44.dpToPx()
            }
            bottomMargin = titleBottomMargin
        }
        binding.titleImage.apply {
            setPlaceHolder(ContextCompat.getDrawable(viewContext, R.drawable.custom_tile_placeholder))
            setImageResource(titleUrl)
        }
    }

}
