/*
 * Turns a PageCarousel into a RecyclerView row. Each bind builds a new PageCarouselView,
 * configures it with a Bundle of funnel and landing-page analytics, and makes it the only child of
 * the row's container. The carousel reports tile taps through a click listener that calls the
 * shared onCarouselTileClick, and it reports collapse through an inner listener that sets the row
 * height to zero. The height saved on collapse is kept in expandedHeight and restored at the start
 * of the next bind, so a recycled holder does not stay hidden. A tap on a video tile starts
 * playback. A tap on any other tile records attribution, sends a tile-click event, opens the
 * tile's deep link and emits a video-link event.
 */
package `in`.zennobex.android.viewholders.homepage

import `in`.zennobex.android.components.util.AnalyticsEvent
import android.content.Context
import android.os.Bundle
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.R
import `in`.zennobex.android.analytics.HomeTrackAnalytics
import `in`.zennobex.android.attribution.OrderAttributionHelper
import `in`.zennobex.android.components.carousel.PageCarouselView
import `in`.zennobex.android.components.carousel.PageCarouselClickListener
import `in`.zennobex.android.components.carousel.PageCarouselViewListener
import `in`.zennobex.android.components.observers.EventHub
import `in`.zennobex.android.attribution.LPAttributionHelper
import `in`.zennobex.android.databinding.CarouselBinding
import `in`.zennobex.android.domain.model.pagecarousel.PageCarousel
import `in`.zennobex.android.domain.model.tile.PageCarouselTile
import `in`.zennobex.android.model.homepage.ExtraData
import `in`.zennobex.android.util.AppUtils
import `in`.zennobex.android.util.DeepLinkHelper
import `in`.zennobex.android.widget.homepage.videoplayer.ExoPlayerManager
import `in`.zennobex.android.widget.homepage.videoplayer.VideoAnalytics

class CarouselViewHolder(val binding: CarouselBinding, private val homeTrackAnalyticManager: HomeTrackAnalytics) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * A new instance is made on every bind, and only the latest one is attached to the container.
     */
    private var pageCarouselView: PageCarouselView? = null
    /**
     * One listener instance is reused for every carousel view this holder creates, so collapse
     * state belongs to the holder, not to any one view.
     */
    private val viewChangeListener = CarouselViewListener()
    /**
     * Holds the row height from before the carousel collapsed it. Null means the row is not
     * collapsed or its height has already been restored.
     */
    private var expandedHeight: Int? = null

    fun bindCarousel(carousel: PageCarousel?, extraData: ExtraData) {
        // The height is restored before the null check, so a collapsed row that is recycled for a
        // null carousel still gets its height back.
        expandedHeight?.let { itemView.layoutParams.height = it; expandedHeight = null }
        // With a null carousel, the container keeps whatever view an earlier bind added to it.
        if (carousel == null) {
            return
        }

        val context = itemView.context

        pageCarouselView =
            PageCarouselView(
                context
            )
        val extra = Bundle()
        // The row number is 1-based, so binding adapter position 0 is reported as funnel_row 1.
        extra.putInt("funnel_row", getBindingAdapterPosition() + 1)
        extra.putString("funnel_tile", carousel.tracking)
        extra.putString("banner_name", carousel.title)
        extra.putString("property_type", carousel.useCase)
        // If the analytics manager has no extraData, the event defaults to coming from the home
        // page. The lp_name and lp_id keys below are added only when fromHomePage is explicitly
        // false, so a null extraData adds neither.
        extra.putBoolean("isFromHomePage", homeTrackAnalyticManager.extraData?.fromHomePage ?: true)
        if (homeTrackAnalyticManager.extraData?.fromHomePage == false) {
            extra.putString(
                "lp_name",
                homeTrackAnalyticManager.extraData?.landingPageName
            )
            extra.putString(
                "lp_id",
                homeTrackAnalyticManager.extraData?.landingPageId
            )
        }
        pageCarouselView?.configure(
            pageCarousel = carousel,
            funnelRow = getBindingAdapterPosition() + 1,
            homeTrackAnalyticManager = homeTrackAnalyticManager,
            onScreen = PageCarouselView.ScreenType.OTHER,
            analyticsData = extra
        )

        pageCarouselView?.apply {
            // The lambda captures this bind's context and extraData. Because a later bind creates
            // a new view, taps always carry the data that matches the view being shown.
            pageCarouselClickListener = PageCarouselClickListener { pageCarousel, pageCarouselTile, pagePosition, playerView ->
                onCarouselTileClick(
                    this@CarouselViewHolder,
                    context,
                    extraData,
                    pageCarousel,
                    pageCarouselTile,
                    pagePosition,
                    playerView
                )
            }
        }
        pageCarouselView?.pageCarouselViewListener = viewChangeListener

        // All views are cleared before adding, so views from earlier binds are dropped and the
        // container holds only the current carousel.
        binding.pageCarouselContainer.removeAllViews()
        pageCarouselView?.let { binding.pageCarouselContainer.addView(it) }
    }

    /**
     * Receives collapse requests from the carousel view this holder created.
     */
    inner class CarouselViewListener : PageCarouselViewListener {

        override fun collapse() {
            // Only the first collapse saves the height, so a second collapse cannot overwrite the
            // real height with 0.
            if (expandedHeight == null) expandedHeight = itemView.layoutParams.height
            itemView.layoutParams.height = 0
        }
    }

    companion object {
        /**
         * A non-null playerView means the tapped tile is a video, and only playback is handled.
         * Otherwise the tile's actionUrl drives attribution, analytics and navigation.
         */
        @JvmStatic
        fun onCarouselTileClick(
            holder: CarouselViewHolder,
            context: Context,
            extraData: ExtraData,
            pageCarousel: PageCarousel,
            pageCarouselTile: PageCarouselTile,
            pagePosition: Int,
            playerView: PlayerView?
        ) {

            val extra = Bundle()
            val analyticsProperties = holder.homeTrackAnalyticManager.extraData
            // Unlike bindCarousel, a missing extraData here defaults isFromHomePage to false.
            extra.putBoolean("isFromHomePage", analyticsProperties?.fromHomePage ?: false)
            extra.putSerializable("videoDetails", pageCarouselTile.videoDetails)

            // The slice id uses row 1 and the 1-based page position, so page index 0 becomes
            // getSlicePosition(1, 1).
            val sliceId = AppUtils.getSlicePosition(1, pagePosition + 1)
            extra.putString("slice_id", sliceId)

            if (playerView != null) {
                // No player is attached yet, so playback starts and a "played" action is reported.
                if (playerView.player == null) {
                    ExoPlayerManager.playMedia(
                        pageCarouselTile.videoDetails?.videoUrl,
                        pageCarouselTile.videoDetails?.trackingMeta?.videoIdentifier,
                        playerView
                    )
                    VideoAnalytics.sendActionEvent(
                        extra,
                        "played",
                        true
                    )
                } else {
                    val player = playerView.player!!
                    // With a player already attached, playback is started again only when the
                    // player is neither loading nor playing, so taps during buffering or playback
                    // do nothing.
                    if (!player.isLoading && !player.isPlaying) {
                        ExoPlayerManager.playMedia(
                            pageCarouselTile.videoDetails?.videoUrl,
                            pageCarouselTile.videoDetails?.trackingMeta?.videoIdentifier,
                            playerView
                        )
                        VideoAnalytics.sendActionEvent(
                            extra,
                            "played",
                            true
                        )
                    }
                }
            } else {
                val url = pageCarouselTile.actionUrl
                // On the non-video path, a tile without an actionUrl does nothing when tapped.
                url?.let {
                    val funnelTracking = pageCarousel.tracking
                    // The page number is appended 1-based, so tracking "T" on page index 2 gives
                    // "T-3".
                    val dynamicTracking = "$funnelTracking-${pagePosition + 1}"

                    // This branch reads the ExtraData passed to bindCarousel, not the analytics
                    // manager's extraData that was used for isFromHomePage above.
                    if (extraData.fromHomePage) {
                        OrderAttributionHelper.getInstance().addAttributionData(
                            null,
                            funnelTracking,
                            holder.getBindingAdapterPosition() + 1,
                            dynamicTracking,
                            null,
                            dynamicTracking,
                            null,
                            sliceId,
                            pageCarousel.title,
                            pageCarousel.useCase
                        )
                    } else {
                        // Off the home page, order attribution gets only the funnel section and
                        // the dynamic tracking. The row, slice and carousel details go to the
                        // landing-page helper instead.
                        OrderAttributionHelper.getInstance().addAttributionData(
                            null,
                            null,
                            0,
                            null,
                            null,
                            extraData.funnelSection,
                            dynamicTracking,
                            null,
                            null,
                            null
                        )
                        LPAttributionHelper.addLPAttributionData(
                            sliceId,
                            pageCarousel.useCase,
                            pageCarousel.title,
                            (holder.getBindingAdapterPosition() + 1).toString(),
                            funnelTracking,
                            extraData.landingPageName,
                            extraData.landingPageId
                        )
                    }

                    val bundle = Bundle()
                    // This bundle goes to the deep link as its extra data and carries only the
                    // source page.
                    bundle.putString("FROM_PAGE", extraData.fromPage)

                    holder.homeTrackAnalyticManager.sendTileClick(
                        null, pageCarouselTile.actionUrl,
                        null,
                        pageCarousel.title, pageCarousel.sectionName, pageCarousel.id,
                        pageCarouselTile.id, pageCarousel.tileWidth, pageCarousel.tileHeight,
                        pageCarouselTile.imageUrl,
                        pagePosition + 1,
                        startDate = null,
                        endDate = null
                    )

                    // horizontalRowPosition is fixed at 1, the same row number used to build
                    // sliceId.
                    DeepLinkHelper.startDeepLink(
                        context,
                        url,
                        "",
                        "",
                        source = extraData.addFromDetails,
                        fromScreen = extraData.fromScreen,
                        fromLocation = context.getString(R.string.segment_custom_tile),
                        tileType = "",
                        horizontalRowPosition = 1,
                        id = pageCarousel.id, bundle = bundle
                    )

                    // The event reuses the extra bundle built above (isFromHomePage, videoDetails,
                    // slice_id) and is sent only when buildAnalyticsMap returns a map.
                    val eventProperties = VideoAnalytics.buildAnalyticsMap(extra)
                    if (eventProperties != null) {
                        EventHub.analyticsHelper.send(AnalyticsEvent.SendEvent("video_link_clicked", eventProperties, true, true))
                    }
                }
            }
        }
    }
}
