/*
 * Builds each hero carousel page from a Tile whose tile_details are rows of cells, sizing every
 * cell from the shared width `dimension` and the first cell's height/width ratio in its row. A
 * tile with exactly one row holding one video cell becomes a cached HSVideoView. A single image
 * cell becomes one rounded NetworkImageView. Larger grids get a horizontal LinearLayout per row,
 * with corners rounded only on the outer cells. Cells whose timer has not yet ended get a
 * countdown overlay, and every click is routed through invokeClickHandler with a slice id. A long
 * press and its release on the page report pause (true) and resume (false) through the
 * pause/resume handler, using the shared onLongClick flag.
 */
package `in`.zennobex.android.components.hero

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import `in`.zennobex.android.R
import `in`.zennobex.android.application.HsApplication
import `in`.zennobex.android.components.carousel.CarouselAdapter
import `in`.zennobex.android.components.time.TrueTimeClock
import `in`.zennobex.android.components.time.countdown.CountdownLayout
import `in`.zennobex.android.components.time.countdown.CountdownViewSmall
import `in`.zennobex.android.core.util.ViewUtils
import `in`.zennobex.android.domain.model.tile.Tile
import `in`.zennobex.android.domain.model.tile.TileImage
import `in`.zennobex.android.network.widget.NetworkImageView
import `in`.zennobex.android.util.AppUtils
import `in`.zennobex.android.widget.homepage.videoplayer.AspectRatioLookup
import `in`.zennobex.android.widget.homepage.videoplayer.HSVideoView
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import kotlin.math.ceil

/**
 * `dimension` is the full width in pixels that each row divides evenly among its cells; `circular`
 * is only passed on to CarouselAdapter.
 */
class HeroCarouselAdapter(private val viewContext: Context, itemList: List<Tile>, private val dimension: Int,
                          circular: Boolean) : CarouselAdapter<Tile>(viewContext, itemList, circular) {

    /**
     * Keyed by page position, so rebinding the same page reuses its player view instead of
     * building a new one.
     */
    private val playerViewCache: MutableMap<Int, HSVideoView> = mutableMapOf()
    /**
     * Receives the tile, the clicked cell, the page position, the slice id and whether the click
     * came from the video's CTA button.
     */
    private var clickHandler: ((Tile?, TileImage?, Int, String, Boolean) -> Unit)? = null
    /**
     * Filled through addAnalyticsData and merged last into each new video bundle, so its keys
     * override the per-tile keys of the same name.
     */
    private val analyticsData = Bundle()
    /**
     * Called with true when a long press pauses the carousel and with false when the finger lifts
     * after that press.
     */
    private var onCarouselPauseResumeHandler: ((Boolean) -> Unit)? = null
    private val controller = AspectRatioLookup()
    private val logger = HsApplication.getInstance().coreUtil

    override fun createItemView(position: Int, container: ViewGroup): View {
        val root: View = LayoutInflater.from(viewContext)
                .inflate(R.layout.hero_carousel_tile_layout, container, false)
        return root
    }

    /**
     * Set by LongClickListener and cleared by TouchListener on ACTION_UP, so a release resumes the
     * carousel only if a long press paused it.
     */
    var onLongClick: Boolean = false

    /**
     * Rebuilds the page for `position` from the cached item list: it clears the container, walks
     * the rows, and adds a video, a single image or one row layout per grid row. It then attaches
     * the long-press and touch listeners. Nothing is built when the tile is missing, has no
     * details, or its first row is empty.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun bindItemView(convertView: View, position: Int, viewType: Int) {
        val heroCarouselTileContainer: LinearLayout = convertView.findViewById(R.id.heroCarouselTileContainer)!!
        heroCarouselTileContainer.tag = position
        val tile = getItemCache()?.get(position)
        val tileDetailsList = tile?.tile_details
        if (tile != null && !tileDetailsList.isNullOrEmpty()) {
            // The same convertView can be bound again, so the old children are dropped before new
            // ones are added.
            heroCarouselTileContainer.removeAllViews()
            val firstRowGrid = tileDetailsList[0].tileGrid
            if (!firstRowGrid.isNullOrEmpty()) {

                tileDetailsList.run {

                    // Row Loop
                    for (gridIndex in this.indices) {
                        val tileGrid = this[gridIndex].tileGrid
                        if (!tileGrid.isNullOrEmpty()) {
                            val firstTileDetails = tileGrid[0]
                            val height = firstTileDetails.height
                            val width = firstTileDetails.width

                            // A row whose first cell lacks height or width is skipped entirely,
                            // including all its other cells.
                            if (height == null || width == null)
                                continue

                            // For example, with dimension 1080 and a row of 3 cells whose first
                            // cell is 200 high and 300 wide: ratio 0.667, width 360 and height
                            // ceil(240) = 240. With 7 cells, 1080/7 = 154.29 rounds up to 155
                            // each. The row's first cell sets the height for every cell in it.
                            val aspectRatio = height.toDouble() / width.toDouble()
                            val rowItemSize = tileGrid.size
                            val itemWidthDefault = dimension.toDouble() / rowItemSize.toDouble()
                            val itemWidth = ceil(itemWidthDefault).toInt()
                            val itemHeight = ceil(aspectRatio * itemWidthDefault).toInt()

                            // The video path applies only when the tile has exactly one row with
                            // exactly one cell, and its mimeType equals "video" ignoring case.
                            if (this.size == 1 && rowItemSize == 1) {
                                val tileDetails = tileGrid[0]
                                if (tileDetails.mimeType.equals("video", true)) {
                                    val bundle = Bundle()
                                    bundle.putBoolean("isFromHomePage", true)
                                    bundle.putSerializable("videoDetails", tileDetails.videoDetails)
                                    bundle.putString("banner_name", tile.name)
                                    // Single-cell tiles build the slice id from 1 and the page
                                    // position plus one, while grid cells use their row and column
                                    // plus one.
                                    bundle.putString("slice_id", AppUtils.getSliceId(1, position.plus(1)))
                                    bundle.putInt("funnel_row", 1)
                                    bundle.putString("funnel_tile", "CT" + tile.id)
                                    // Merged after the per-tile keys, so adapter-wide analytics
                                    // win on clashes.
                                    bundle.putAll(this@HeroCarouselAdapter.analyticsData)
                                    // The slice id is passed as a lambda, so it is computed when a
                                    // click happens, not when the view is created.
                                    val playerView = getPlayerView(position, heroCarouselTileContainer, tile, tileDetails, bundle, itemWidth, itemHeight) { AppUtils.getSliceId(1, position + 1) }
                                    // A cached player may still be attached to the container from
                                    // an earlier bind. Android rejects adding a view that already
                                    // has a parent, so it is detached first.
                                    val parent = playerView.parent
                                    if (parent is ViewGroup) {
                                        parent.removeView(playerView)
                                    }
                                    heroCarouselTileContainer.addView(playerView)
                                    // Leaves the whole row loop, which skips the image path below
                                    // for this video tile.
                                    return@run
                                }
                            }

                            // Column Loop
                            if (this.size == 1 && rowItemSize == 1) {
                                val tileDetails = tileGrid[0]
                                val imageView = NetworkImageView(heroCarouselTileContainer.context)
                                val normalPadding = ViewUtils.dpToPx(1)
                                imageView.setPadding(normalPadding, normalPadding, normalPadding, normalPadding)
                                val imagePadding = ViewUtils.dpToPx(4)
                                val transformation = RoundedCornersTransformation(imagePadding, 0, RoundedCornersTransformation.CornerType.ALL)
                                imageView.loadIfAllowed(tileDetails.imageUrl, false, -1, true, false, true, true, null, transformation)

                                // A cell is a plain clickable image when it has no timer, no end
                                // time, or an end time at or before the TrueTimeClock time. Any
                                // later end time gets a countdown tile.
                                if (tileDetails.timer == null || tileDetails.timer?.endTime == null ||
                                        (tileDetails.timer?.endTime != null && tileDetails.timer?.endTime!! <= TrueTimeClock.getInstance().getCurrentTimeMillis())) {
                                    addClickableTile(heroCarouselTileContainer, tile, itemWidth, itemHeight, tileDetails, imageView, position, AppUtils.getSliceId(1, position.plus(1)))
                                } else {
                                    addTimerTile(heroCarouselTileContainer, tile, itemWidth, itemHeight, tileDetails, imageView, position, AppUtils.getSliceId(1, position.plus(1)))
                                }
                            }
                            else {
                                // Each grid row is a full-width horizontal layout whose height is
                                // that row's computed item height.
                                val rowWrapperLayout = LinearLayout(heroCarouselTileContainer.context)
                                rowWrapperLayout.orientation = LinearLayout.HORIZONTAL
                                val rowParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight)
                                rowParams.height = itemHeight
                                rowWrapperLayout.layoutParams = rowParams
                                for (index in 0 until rowItemSize) {
                                    val tileDetails = tileGrid[index]
                                    val imageView = NetworkImageView(heroCarouselTileContainer.context)
                                    // Only outer cells are rounded. In a 2x2 grid the four cells
                                    // get TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT and BOTTOM_RIGHT. In a
                                    // single row of 3, the ends get LEFT and RIGHT and the middle
                                    // gets null. In a column of single-cell rows, the first is
                                    // TOP, the last is BOTTOM and the middle rows get null.
                                    val cornerType = when {
                                        (gridIndex == 0 && index == 0) -> {
                                            if (gridIndex == this.size - 1) {
                                                RoundedCornersTransformation.CornerType.LEFT
                                            } else if (index == rowItemSize - 1) {
                                                RoundedCornersTransformation.CornerType.TOP
                                            } else {
                                                RoundedCornersTransformation.CornerType.TOP_LEFT
                                            }
                                        }
                                        (gridIndex == 0 && index == rowItemSize - 1) -> {
                                            if (gridIndex == this.size - 1)
                                                RoundedCornersTransformation.CornerType.RIGHT
                                            else
                                                RoundedCornersTransformation.CornerType.TOP_RIGHT
                                        }
                                        (index == 0 && gridIndex == this.size - 1) -> {
                                            if (index == rowItemSize - 1)
                                                RoundedCornersTransformation.CornerType.BOTTOM
                                            else
                                                RoundedCornersTransformation.CornerType.BOTTOM_LEFT
                                        }
                                        (index == rowItemSize - 1 && gridIndex == this.size - 1) -> {
                                            RoundedCornersTransformation.CornerType.BOTTOM_RIGHT
                                        }
                                        else -> null
                                    }
                                    // Inner cells (null corner type) load without a corner
                                    // transformation, so they stay square.
                                    if (cornerType != null) {
                                        val imagePadding = ViewUtils.dpToPx(4)
                                        val transformation =
                                            RoundedCornersTransformation(imagePadding, 0, cornerType)
                                        imageView.loadIfAllowed(
                                            tileDetails.imageUrl,
                                            true,
                                            R.drawable.custom_tile_placeholder,
                                            true,
                                            false,
                                            true,
                                            true,
                                            null,
                                            transformation
                                        )
                                    } else {
                                        imageView.loadIfAllowed(
                                            tileDetails.imageUrl,
                                            true,
                                            R.drawable.custom_tile_placeholder,
                                            true,
                                            false,
                                            true,
                                            true,
                                            null
                                        )
                                    }

                                    // Same ended-timer test as the single-cell path; the safe call
                                    // also covers a missing timer.
                                    if (tileDetails.timer?.endTime == null || (tileDetails.timer?.endTime != null &&
                                                    tileDetails.timer!!.endTime!! <= TrueTimeClock.getInstance().getCurrentTimeMillis())) {
                                        // The slice id comes from row and column plus one; for
                                        // example, the third cell of the second row uses
                                        // getSliceId(2, 3).
                                        addClickableTile(rowWrapperLayout, tile, itemWidth, itemHeight, tileDetails, imageView, position, AppUtils.getSliceId(gridIndex.plus(1), index.plus(1)))
                                    } else {
                                        addTimerTile(rowWrapperLayout, tile, itemWidth, itemHeight, tileDetails, imageView, position, AppUtils.getSliceId(gridIndex.plus(1), index.plus(1)))
                                    }
                                }
                                // Adding column Layout
                                heroCarouselTileContainer.addView(rowWrapperLayout)
                            }
                        }
                    }
                }
            }
        }

        // Fresh listener instances are attached on every bind; both work on the adapter's shared
        // onLongClick flag.
        heroCarouselTileContainer.setOnLongClickListener(LongClickListener())

        heroCarouselTileContainer.setOnTouchListener(TouchListener())

        heroCarouselTileContainer.requestLayout()
    }

    /**
     * Wraps the cell image in a RelativeLayout of the cell size and overlays a countdown. Tiles of
     * type "Store" get a CountdownLayout centred horizontally in a regular font. Other types get a
     * CountdownViewSmall filling the cell in a semibold font. A tile with no timer falls back to
     * addClickableTile.
     */
    fun addTimerTile(rowWrapperLayout: LinearLayout, tile: Tile, itemWidth: Int, itemHeight: Int,
                     tileDetails: TileImage, nivTile: NetworkImageView, position: Int, sliceId: String) {
        if (tileDetails.timer == null) {
            addClickableTile(rowWrapperLayout, tile, itemWidth, itemHeight, tileDetails, nivTile, position, sliceId)
            return
        }
        // A tile with no type counts as "Collection", so it takes the non-store branch.
        val isStore = (tile.type ?: "Collection").equals("Store", true)

        val relativeLayout = RelativeLayout(rowWrapperLayout.context)
        val params = LinearLayout.LayoutParams(itemWidth, itemHeight)
        val relativeParams = RelativeLayout.LayoutParams(itemWidth, itemHeight)
        relativeParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        // The image is centred and stretched with FIT_XY to fill the whole cell.
        nivTile.layoutParams = relativeParams
        nivTile.scaleType = ImageView.ScaleType.FIT_XY
        relativeLayout.layoutParams = params
        relativeLayout.addView(nivTile)
        // An empty or missing colour, or "black" in any case, selects the black style; any other
        // colour does not.
        val isBlack = tileDetails.timer?.color.isNullOrEmpty() || (tileDetails.timer?.color.equals("black", true))

        if (isStore) {
            val mFontTypeface = Typeface.createFromAsset(relativeLayout.context.assets, "fonts/averta-regular.otf")
            val countdownLayout = CountdownLayout(relativeLayout.context)
            countdownLayout.showCountdown(tileDetails.timer?.text, isBlack,
                TrueTimeClock.getInstance().getCurrentTimeMillis(),
                tileDetails.timer?.timerThreshold ?: 0L,
                tileDetails.timer?.endTime ?: 0L, mFontTypeface)
            val relativeLayoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            relativeLayoutParams.alignWithParent = true
            relativeLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
            countdownLayout.layoutParams = relativeLayoutParams
            relativeLayout.addView(countdownLayout)
            // The countdown starts as soon as it is attached to the cell.
            countdownLayout.startTimer()
        } else {
            val mFontTypeface = Typeface.createFromAsset(relativeLayout.context.assets, "fonts/averta-semibold.otf")
            val countdownView = CountdownViewSmall(relativeLayout.context)
            // 0 for a left-aligned timer, 1 otherwise
            val timerPosition = if (!tileDetails.timer?.position.isNullOrEmpty() &&
                tileDetails.timer?.position.equals("left", true)) {
                0
            } else {
                1
            }
            ViewUtils.dpToPx(1)
            countdownView.configure(tileDetails.timer?.text,
                tileDetails.timer?.textAfterTimerEnds,
                timerPosition, isBlack,
                TrueTimeClock.getInstance().getCurrentTimeMillis(),
                tileDetails.timer?.timerThreshold ?: 0L,
                tileDetails.timer?.endTime ?: 0L, mFontTypeface)
            countdownView.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
            relativeLayout.addView(countdownView)
            countdownView.startTimer()
        }
        // The click listener sits on the wrapper, so a click anywhere on the image or the
        // countdown reports a non-CTA click.
        relativeLayout.setOnClickListener { invokeClickHandler(tile, tileDetails, position, sliceId, false) }
        rowWrapperLayout.addView(relativeLayout)
    }

    /**
     * Adds the image at the fixed cell size, stretched with FIT_XY, and reports a non-CTA click
     * through invokeClickHandler.
     */
    fun addClickableTile(rowWrapperLayout: LinearLayout, tile: Tile, itemWidth: Int, itemHeight: Int,
                         tileDetails: TileImage, nivTile: NetworkImageView, position: Int, sliceId: String) {
        val gridParams = LinearLayout.LayoutParams(itemWidth, itemHeight)
        nivTile.layoutParams = gridParams
        nivTile.scaleType = ImageView.ScaleType.FIT_XY
        rowWrapperLayout.addView(nivTile)
        nivTile.setOnClickListener { invokeClickHandler(tile, tileDetails, position, sliceId, false) }
    }

    /**
     * Returns the cached player for `position`, or builds and caches one. The tile, details,
     * bundle and size are read only on a cache miss, so a cached player keeps the media and
     * analytics from its first bind.
     */
    private fun getPlayerView(position: Int, heroCarouselTileContainer: LinearLayout, tile: Tile,
            tileDetails: TileImage, bundle: Bundle, itemWidth: Int, itemHeight: Int, sliceId: () -> String): HSVideoView {
        var playerView = this.playerViewCache[position]
        if (playerView == null) {
            // The media URL is the video URL with AspectRatioLookup.getNormalRatio's result for
            // the tracked aspect ratio appended.
            val videoUrl = tileDetails.videoDetails?.videoUrl +
                AspectRatioLookup.getNormalRatio(tileDetails.videoDetails?.trackingMeta?.aspectRatio)
            playerView = HSVideoView(heroCarouselTileContainer.context).apply {
                // The player gets its own copy of the bundle, so later changes to the caller's
                // bundle do not reach it.
                setAnalyticsData((bundle.clone()) as Bundle)
                id = position
                setLayoutSize(itemWidth, itemHeight)
                // Media, thumbnail, autoplay, CTA and click handling are set only when
                // videoDetails is present.
                tileDetails.videoDetails?.let {
                    setMedia(videoUrl, it.trackingMeta?.videoIdentifier)
                    setThumbnailUrl(it.thumbnailUrl)
                    // Autoplay is off unless the details explicitly enable it.
                    val autoplay = it.autoplay ?: false
                    setAutoPlay(autoplay)
                    // A CTA tap reports isCtaClick = true, while a tap on the video view reports
                    // false.
                    setCtaText(it.ctaText) { this@HeroCarouselAdapter.invokeClickHandler(
                        tile, tileDetails, position, sliceId(), true
                    ) }
                    setRoundedCorners(VIDEO_CORNER_RADIUS)
                    setEnlargeButton(false)
                    setViewViewClick { invokeClickHandler(tile, tileDetails, position, sliceId(), false) }
                }
            }
            playerViewCache[position] = playerView
        }
        return playerView

    }

    /**
     * Forwards to the registered handler; with none set, the click is silently dropped.
     */
    fun invokeClickHandler(tile: Tile?, tileDetail: TileImage?, position: Int, sliceId: String, isCtaClick: Boolean) {
        if (clickHandler != null) {
            clickHandler?.invoke(tile, tileDetail, position, sliceId, isCtaClick)
        }
    }

    fun setClickHandler(clickHandler: ((Tile?, TileImage?, Int, String, Boolean) -> Unit)?) {
        this.clickHandler = clickHandler
    }
    fun setOnCarouselPauseResumeHandler(onCarouselPauseResumeHandler: ((Boolean) -> Unit)?) {
        this.onCarouselPauseResumeHandler = onCarouselPauseResumeHandler
    }
    fun getOnCarouselPauseResumeHandler() = onCarouselPauseResumeHandler

    /**
     * Keys already present are overwritten. Only players created after this call see the new data,
     * because each player keeps a clone taken at creation.
     */
    fun addAnalyticsData(data: Bundle) {
        this.analyticsData.putAll(data)
    }

    /**
     * Pauses the carousel on a long press and marks it for TouchListener. Returning false reports
     * the long press as not consumed.
     */
    inner class LongClickListener : View.OnLongClickListener {
        override fun onLongClick(view: View?): Boolean {
            onLongClick = true
            logger.logInfo("Hero Carousel onLongClick")
            getOnCarouselPauseResumeHandler()?.invoke(true)
            return false
        }
    }

    /**
     * Passes each event to the view's own onTouchEvent. After a long press, it resumes the
     * carousel on ACTION_UP and clears the flag. It returns false, so the event is not reported as
     * consumed.
     */
    inner class TouchListener : View.OnTouchListener {
        override fun onTouch(view: View?, event: MotionEvent?): Boolean {
            view?.onTouchEvent(event)
            event?.let {
                when (event.action) {
                    MotionEvent.ACTION_UP -> {
                        if (onLongClick) {
                            logger.logInfo("Hero Carousel onActionUp")
                            onLongClick = false
                            getOnCarouselPauseResumeHandler()?.invoke(false)
                        }
                    }
                }
            }
            return false
        }
    }

    companion object {
        /**
         * Passed to HSVideoView.setRoundedCorners for every cached player.
         */
        private const val VIDEO_CORNER_RADIUS = 4f
    }

}
