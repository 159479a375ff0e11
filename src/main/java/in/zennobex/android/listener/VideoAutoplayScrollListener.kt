/*
 * Decides which home-page videos should autoplay once a RecyclerView stops scrolling, and reports
 * which videos have appeared. Each pass calls QueueManager.markAllOutOfViewport and
 * VideoAnalytics.clearHelperList first. It then walks the visible rows: video grids, the hero row,
 * carousels embedded in a row, and standalone carousel tiles. For every video player that is at
 * least half on screen, it registers the player with QueueManager.addOrUpdateVideo and sends a
 * trackAppeared event. The pass ends with pruneOnScreenList and syncPlayback, so a video is
 * registered only in the pass that finds it visible.
 */
package `in`.zennobex.android.listener

import android.graphics.Rect
import android.os.Bundle
import androidx.core.view.get
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.adapter.homepage.CollectionsAdapter
import `in`.zennobex.android.adapter.homepage.TileImageAdapter
import `in`.zennobex.android.components.carousel.CarouselAdapter2
import `in`.zennobex.android.components.carousel.PageCarouselView
import `in`.zennobex.android.components.layout.AnimatedLayoutManager
import `in`.zennobex.android.model.PageComponent
import `in`.zennobex.android.viewholders.homepage.CarouselViewHolder
import `in`.zennobex.android.viewholders.homepage.GridVideoViewHolder
import `in`.zennobex.android.viewholders.homepage.HeroViewHolder
import `in`.zennobex.android.widget.homepage.videoplayer.HSVideoView
import `in`.zennobex.android.widget.homepage.videoplayer.QueueManager
import `in`.zennobex.android.widget.homepage.videoplayer.VideoAnalytics

/**
 * Both adapters are optional. When mCollectionsAdapter is set it supplies the analytics flag and
 * the carousel tiles per row. pageCarouselAdapter supplies the base extras only when there is no
 * collections adapter, and it supplies the tile list for standalone TileViewHolder rows.
 */
class VideoAutoplayScrollListener(
    private val mCollectionsAdapter: CollectionsAdapter? = null,
    private val pageCarouselAdapter: CarouselAdapter2? = null
) : RecyclerView.OnScrollListener() {

    // ────────────────────────────────────────────────────────────────────────────
    // Static helpers – intersection maths
    // ────────────────────────────────────────────────────────────────────────────
    companion object {
        @JvmStatic
        fun isVisibleEnough(player: HSVideoView?, root: RecyclerView): Boolean {
            val context = player ?: return false
            val visBounds = Rect()
            // getGlobalVisibleRect returns false when no part of the view is on screen, so the
            // area maths is skipped.
            if (!context.getGlobalVisibleRect(visBounds)) return false
            val parent = Rect()
            root.getGlobalVisibleRect(parent)
            // The visible rect is clamped to the view's own size, so the ratio cannot exceed 1.
            val visibleHeight = visBounds.height()
                .coerceAtMost(context.height)
            val visibleWidth = visBounds.width()
                .coerceAtMost(context.width)
            val fullArea = context.height * context.width
            val visibleArea = visibleWidth * visibleHeight
            // A view not yet measured has zero area; the check on fullArea returns false instead
            // of dividing by zero.
            return fullArea != 0 && visibleArea.toFloat() / fullArea >= 0.5f
        }
    }

    // ────────────────────────────────────────────────────────────────────────────
    // Scroll callbacks
    // ────────────────────────────────────────────────────────────────────────────
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Autoplay runs only when scrolling settles, not on each scroll frame.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Defer the autoplay pass to the view's message queue
            recyclerView.post {
                // Posting runs the pass after pending layout work, so the visible positions and
                // view holders reflect the settled list.
                autoplayVisibleVideos(recyclerView)
            }
        }
    }

    /**
     * Public so callers can run a pass directly, for example after the first layout, without
     * waiting for a scroll to end.
     */
    fun autoplayVisibleVideos(recyclerView: RecyclerView) {
        QueueManager.markAllOutOfViewport()
        VideoAnalytics.clearHelperList()

        // GridLayoutManager extends LinearLayoutManager, so it also passes this cast. Any other
        // manager returns here, after the two reset calls above have already run.
        val horizontalLlm = recyclerView.layoutManager as? LinearLayoutManager ?: return

        val first = horizontalLlm.findFirstVisibleItemPosition()
        val last = horizontalLlm.findLastVisibleItemPosition()

        // One base bundle is built for this pass; each trackAppeared call gets its own copy, so
        // keys set for one video, such as slice_id, do not reach the videos after it.
        var extras = Bundle()
        // The collections adapter takes precedence. Its extras carry only isFromHomePage, which is
        // false when extraData is null.
        mCollectionsAdapter?.let {
            val extraData = it.homeTrackAnalyticManager.extraData
            if (extraData?.fromHomePage == true) {
                extras.putBoolean("isFromHomePage", true)
            } else {
                extras.putBoolean("isFromHomePage", false)
            }
        } ?: pageCarouselAdapter?.let {
            // The carousel adapter's own bundle becomes the base. Each video below gets a Bundle
            // copy of it, so the per-video keys are not written into the adapter's bundle.
            extras = pageCarouselAdapter.analyticsData
        }
        for (i in first..last) {
            // Positions without a bound holder give null, which matches no branch and is skipped.
            when (val row = recyclerView.findViewHolderForAdapterPosition(i)) {
                /* ──────── 1. Video-grid rows ──────────────────────────────── */
                is GridVideoViewHolder -> {
                    val verticalRv = row.getVideoList()

                    // continue moves on to the next outer row when the grid uses another layout
                    // manager.
                    val verticalLlm = verticalRv.layoutManager as? GridLayoutManager ?: continue
                    var j = verticalLlm.findFirstVisibleItemPosition()
                    val vLast = verticalLlm.findLastVisibleItemPosition()

                    while (j <= vLast) {
                        val vHolder = verticalRv.findViewHolderForAdapterPosition(j)
                        // getGridVideoTile may return null for a position, which skips that cell.
                        row.getGridVideoTile(j)?.let { tile ->
                            if ("video".equals(tile.mimeType, true)) {
                                // Grid cells are checked against the inner grid's RecyclerView,
                                // not the outer list.
                                if (vHolder is TileImageAdapter.TileImageViewHolder &&
                                    isVisibleEnough(vHolder.videoView, verticalRv)
                                ) {
                                    // A missing identifier or URL becomes the string "null",
                                    // because toString is called on a nullable value.
                                    QueueManager.addOrUpdateVideo(
                                        tile.videoDetails?.trackingMeta?.videoIdentifier.toString(),
                                        tile.videoDetails?.videoUrl.toString(),
                                        tile.videoDetails?.autoplay ?: false,
                                        vHolder.videoView.getPlayerView()
                                    )
                                    // trackAppeared
                                    val videoExtras = Bundle(extras)
                                    // Keys are applied in order: base extras, then holder
                                    // analytics, then slice_id and videoDetails. A later key
                                    // overwrites an earlier one with the same name.
                                    videoExtras.putAll(vHolder.analyticsData)
                                    videoExtras.putString("slice_id", tile.sliceId)
                                    videoExtras.putSerializable("videoDetails", tile.videoDetails)
                                    VideoAnalytics.trackAppeared(videoExtras)
                                }
                            }
                        }
                        j++
                    }
                }
                /* ──────── 2. Hero row ─────────────────────────────────────── */
                is HeroViewHolder -> {
                    // currentHeroView is destructured into the shown player view and the element
                    // it displays.
                    val (playerView, heroElement) = row.currentHeroView
                    if (heroElement != null && playerView is HSVideoView && isVisibleEnough(playerView, recyclerView)) {

                        QueueManager.addOrUpdateVideo(
                            heroElement.videoDetails?.trackingMeta?.videoIdentifier.toString(),
                            heroElement.videoDetails?.videoUrl.toString(),
                            heroElement.videoDetails?.autoplay ?: false,
                            playerView.getPlayerView()
                        )
                        // trackAppeared
                        val videoExtras = Bundle(extras)
                        videoExtras.putSerializable("videoDetails", heroElement.videoDetails)
                        VideoAnalytics.trackAppeared(videoExtras)
                    } else {
                        val identifier = heroElement?.videoDetails?.trackingMeta?.videoIdentifier.toString()
                        VideoAnalytics.removeFromOnScreen(identifier)
                    }
                }
                /* ──────── 3. Carousel row-in-homepage ─────────────────────── */
                is CarouselViewHolder ->{
                    // Only the first child of the container is used. If that child is not a
                    // PageCarouselView, carouselView is null and the row is skipped.
                    val carouselView = row.binding.pageCarouselContainer[0] as? PageCarouselView

                /* ---------- resolve the carousel tiles ---------------- */
                val carouselRv: RecyclerView = carouselView?.carouselList ?: continue   // horizontal RV
                val innerLm = carouselRv.layoutManager as? AnimatedLayoutManager ?: continue
                var iLeft = innerLm.findFirstVisibleItemPosition()
                val iRight = innerLm.findLastVisibleItemPosition()

                // 1. Try to get from the collections adapter
                val componentBundle = mCollectionsAdapter?.items?.get(i) as PageComponent?
                val carouselTilesFromBundle = componentBundle?.pageCarousel?.tiles ?: emptyList()
                    val carouselTiles = carouselTilesFromBundle.ifEmpty {
                        // 2. Get from adapter
                        val adapter = carouselRv.adapter as? CarouselAdapter2
                        adapter?.carouselTiles ?: emptyList()
                    }
                val tileCount = carouselTiles.size
                // With no tiles the modulo below would divide by zero, so the row is skipped.
                if (tileCount == 0) continue
                

                while (iLeft <= iRight) {
                    val innerVh  = carouselRv.findViewHolderForAdapterPosition(iLeft)
                
                    // Check if this holder is a video tile
                    if (innerVh is CarouselAdapter2.TileViewHolder) {
                        val videoView = innerVh.getVideoView()
                        // Carousel positions can exceed the tile count, so they wrap with modulo.
                        // For example, with 5 tiles, position 12 maps to tile 2.
                        val actualTile = carouselTiles[iLeft%tileCount].videoDetails

                        // A tile without videoDetails is treated as an image and gets neither
                        // playback nor tracking.
                        if (actualTile == null) {
                            // Not a video tile, skip
                        } else if (isVisibleEnough(videoView, recyclerView)) {
                            // It's a video and it's visible
                            QueueManager.addOrUpdateVideo(
                                actualTile.trackingMeta?.videoIdentifier.toString(),
                                actualTile.videoUrl.toString(),
                                actualTile.autoplay ?: false,
                                videoView.getPlayerView()
                            )
                            // trackAppeared
                            val videoExtras = Bundle(extras)
                            videoExtras.putAll(innerVh.analyticsData)
                            videoExtras.putSerializable("videoDetails", actualTile)
                            VideoAnalytics.trackAppeared(videoExtras)
                        } else {
                            // It's a video, but not visible
                            val identifier = actualTile.trackingMeta?.videoIdentifier.toString()
                            VideoAnalytics.removeFromOnScreen(identifier)
                        }
                    }
                    iLeft++
                }
                }
                /* ──────── 4. Standalone video row ────────────────────────── */
                is CarouselAdapter2.TileViewHolder -> {
                    // This is a solo VideoTileViewHolder
                    val pageCarouselTileList = pageCarouselAdapter?.carouselTiles
                    // continue skips the row when there is no page carousel adapter.
                    val tileCount = pageCarouselTileList?.size ?: continue
                    if (tileCount == 0) continue
                    
                    // For solo video tiles, we need to handle the position mapping differently
                    // since the adapter position maps directly to the tile list
                    val tile = pageCarouselTileList.getOrNull(i%tileCount)
                        // Any mime type other than exactly "image", including null, is treated as
                        // a possible video. This comparison is case-sensitive, unlike the grid
                        // check.
                        val actualTile = if (tile?.mimeType != "image") {
                            tile?.videoDetails
                        } else {
                            null
                        }

                        // continue skips this row when the tile is missing, is an image, or has no
                        // videoDetails.
                        if (actualTile == null) continue
                        
                        // Use the correct video view from the solo VideoTileViewHolder
                        val videoView = (row as CarouselAdapter2.TileViewHolder).getVideoView()
                        
                        if (isVisibleEnough(videoView, recyclerView)) {
                            // It's a video and it's visible
                            QueueManager.addOrUpdateVideo(
                                actualTile.trackingMeta?.videoIdentifier.toString(),
                                actualTile.videoUrl.toString(),
                                actualTile.autoplay ?: false,
                                videoView.getPlayerView()
                            )
                            // trackAppeared
                            val videoExtras = Bundle(extras)
                            // Holder analytics are copied after the base extras, so on a shared
                            // key the holder's value wins.
                            videoExtras.putAll(row.analyticsData)
                            videoExtras.putSerializable("videoDetails", actualTile)
                            VideoAnalytics.trackAppeared(videoExtras)
                        } else {
                            // It's a video, but not visible
                            val identifier = actualTile.trackingMeta?.videoIdentifier.toString()
                            VideoAnalytics.removeFromOnScreen(identifier)
                        }
                        
                }
            }
        }

        // Runs after every row has been handled, so the clean-up sees this pass's complete set of
        // trackAppeared and removeFromOnScreen calls.
        VideoAnalytics.pruneOnScreenList()
        // Called last, after every visible video has been registered for this pass.
        QueueManager.syncPlayback()
    }
}
