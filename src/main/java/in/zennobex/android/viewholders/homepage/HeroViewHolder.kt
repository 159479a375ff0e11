/*
 * Shows the square hero carousel at the top of a page and records its analytics. bindHeroComponent
 * configures the carousel from the page component and the extra data, and gives it a fresh
 * analytics Bundle. It also attaches HeroChangeListener for tile changes and visibility, plus a
 * HomeHeroCarouselCallback that holds this holder. trackTileClick records order or landing-page
 * attribution for a tapped tile and, when the tile has an action URI, sends the click analytics
 * and opens the deep link. The item height is shared state: binding and becoming visible set it to
 * the screen width, and becoming hidden sets it to 0.
 */
package `in`.zennobex.android.viewholders.homepage

import `in`.zennobex.android.components.util.AnalyticsEvent
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.R
import `in`.zennobex.android.analytics.HomeTrackAnalytics
import `in`.zennobex.android.attribution.OrderAttributionHelper
import `in`.zennobex.android.common.helper.ScreenMetrics
import `in`.zennobex.android.common.util.StringUtils2
import `in`.zennobex.android.components.hero.HeroCarouselListener
import `in`.zennobex.android.components.observers.EventHub
import `in`.zennobex.android.attribution.LPAttributionHelper
import `in`.zennobex.android.databinding.HeroContainerBinding
import `in`.zennobex.android.domain.model.tile.Tile
import `in`.zennobex.android.domain.model.tile.TileImage
import `in`.zennobex.android.model.PageComponent
import `in`.zennobex.android.model.homepage.ExtraData
import `in`.zennobex.android.util.DeepLinkHelper
import `in`.zennobex.android.widget.homepage.videoplayer.VideoAnalytics

class HeroViewHolder(
    private val heroBinding: HeroContainerBinding,
    private val homeTrackAnalyticManager: HomeTrackAnalytics
) :
    RecyclerView.ViewHolder(heroBinding.root) {

    /**
     * One listener instance per holder, attached again on every bind.
     */
    private val changeListener = HeroChangeListener()

    /**
     * The item is a square whose side equals the screen width.
     */
    init {
        val screenWidth = ScreenMetrics.screenWidth
        itemView.layoutParams.height = screenWidth
        itemView.layoutParams.width = screenWidth
    }

    /**
     * Returns the carousel's current page view with its tile image, read from the carousel each
     * time it is accessed.
     */
    val currentHeroView: Pair<View?, TileImage?>
        get() = heroBinding.heroCarousel.currentView

    fun bindHeroComponent(pageComponent: PageComponent, extraData: ExtraData) {
        val context = itemView.context
        // Only components whose type is Hero, ignoring case, are bound. Any other type, or a null
        // data payload, leaves the previous binding in place.
        if (!"Hero".equals(pageComponent.type, ignoreCase = true)) {
            return
        }

        if (pageComponent.data == null) {
            return
        }
        // Restores full height on each bind, undoing a collapse left by onVisibilityChanged(false)
        // on a recycled holder.
        itemView.layoutParams.height = ScreenMetrics.screenWidth
        val heroCarousel = pageComponent.heroCarousel
        val queryParams = heroCarousel?.queryParams ?: HashMap()
        // When the component has no carousel settings, the defaults are 3000 for the scroll
        // duration and AUTO_SCROLL for the transition.
        val scrollDuration = heroCarousel?.scrollDuration ?: 3000
        val transitionType = heroCarousel?.transitionType ?: "AUTO_SCROLL"
        val sectionTracking = ""
        val sortBar = extraData.sortBar ?: ""
        val sortBarGroup = extraData.sortBarGroup ?: ""
        heroBinding.heroCarousel.scrollDuration = scrollDuration
        heroBinding.heroCarousel.transitionType = transitionType
        // Called only after the duration and transition type have been assigned for this bind.
        heroBinding.heroCarousel.updateScrollInterval()
        heroBinding.heroCarousel.updateSortBar(sortBar, sortBarGroup)
        heroBinding.heroCarousel.setForceRemote(extraData.forceFromRemote ?: false)
        heroBinding.heroCarousel.setParams(queryParams)

        val useCase = heroCarousel?.useCase
        val bundle = Bundle()
        bundle.putString("property_type", useCase ?: sectionTracking)
        // funnel_row is 1-based, so adapter position 0 becomes row 1; with no bound position (-1)
        // it becomes 0.
        bundle.putInt("funnel_row", bindingAdapterPosition + 1)
        bundle.putBoolean("isFromHomePage", extraData.fromHomePage)
        // The landing-page name and id are added only outside the home page.
        if (!extraData.fromHomePage) {
            bundle.putString("lp_name", extraData.landingPageName)
            bundle.putString("lp_id", extraData.landingPageId)
        }

        heroBinding.heroCarousel.setAnalyticsData(bundle)
        heroBinding.heroCarousel.setHeroCarouselViewListener(changeListener)
        heroBinding.heroCarousel.setHeroCarouselClickListener(
            HomeHeroCarouselCallback(
                this,
                context,
                heroCarousel,
                extraData
            )
        )
    }

    inner class HeroChangeListener : HeroCarouselListener {

        /**
         * Tiles are queued for analytics only when home-page analytics is on, and position must
         * index into heroTiles or elementAt throws.
         */
        override fun onTileChanged(position: Int) {
            if(homeTrackAnalyticManager.isHomepageAnalyticsEnabled) {
                val tile = heroBinding.heroCarousel.heroTiles.elementAt(position)
                homeTrackAnalyticManager.addHeroTile(tile)
            }
        }

        /**
         * Becoming visible restores the square height, so a holder collapsed here is shown again.
         */
        override fun onVisibilityChanged(visible: Boolean) {
            if (visible) {
                itemView.layoutParams.height = ScreenMetrics.screenWidth
                itemView.requestLayout()
                return
            }
            // Collapse the holder when the carousel is no longer visible
            itemView.layoutParams.height = 0
        }
    }

    /**
     * Records attribution for a tapped hero tile. Then, only if the tile image has a non-empty
     * action URI, it sends the tile-click analytics, opens the deep link and sends the
     * video_link_clicked event. bundle is the caller's analytics data and is modified here.
     */
    fun trackTileClick(context: Context, imageDataTile: Tile, imageData: TileImage, heroPosition: Int, sectionTracking:String?, sectionName:String?, extraData: ExtraData, bundle: Bundle) {
        // A missing tile id becomes -1, so the attribution ids read CT-1.
        val tileId = imageDataTile.id ?: -1
        // Uses the 1-based carousel position, so section name top with heroPosition 0 gives top-1.
        val funnelTile = "${imageDataTile.sectionTrackingName}-${(heroPosition + 1)}"
        // On the home page this records full order attribution with the section details. Elsewhere
        // it records reduced order attribution plus landing-page attribution keyed by this
        // holder's 1-based row.
        if (extraData.fromHomePage) {
            OrderAttributionHelper.getInstance().addAttributionData(
                null, "CT" + tileId, 1,
                funnelTile, null, funnelTile, "CT" + tileId,
                sectionTracking, imageDataTile.name, sectionName
            )
        } else {
            OrderAttributionHelper.getInstance().addAttributionData(
                null, null, 0, null, null,
                funnelTile, "CT" + tileId, null, null, null
            )
            LPAttributionHelper.addLPAttributionData(
                sectionTracking, sectionName, imageDataTile.name,
                (bindingAdapterPosition + 1).toString(),
                "CT" + tileId, extraData.landingPageName, extraData.landingPageId
            )
            // Marks the analytics data as off the home page before the event below is built from
            // it.
            bundle.putBoolean("isFromHomePage", false)
        }

        if (StringUtils2.isNotEmpty(imageData.actionUri)) {
            val actionParams = imageData.action_type
            val actionValue = imageData.action_value
            val tileName = imageDataTile.name
            val tileType = imageDataTile.type
            val tileID = imageDataTile.id
            val width = imageData.width
            val height = imageData.height
            var imageUrl: String? = null
            // Video tiles report their thumbnail URL, and all other tiles report their image URL.
            if (imageData.videoDetails != null) {
                imageUrl = imageData.videoDetails?.thumbnailUrl
            } else imageUrl = imageData.imageUrl

            homeTrackAnalyticManager.sendTileClick(
                actionParams,
                imageData.actionUri,
                actionValue,
                tileName,
                tileType,
                null,
                tileID,
                width,
                height,
                imageUrl,
                imageDataTile.position,
                imageDataTile.start_date,
                imageDataTile.end_date
            )

            val fromPageBundle = Bundle()
            fromPageBundle.putString(
                "FROM_PAGE",
                extraData.fromPage
            )
            // The deep link gets FROM_PAGE in its own bundle, kept separate from the analytics
            // data.
            DeepLinkHelper.startDeepLink(
                context,
                imageData.actionUri,
                imageDataTile.name,
                imageData.action_type,
                extraData.addFromDetails,
                extraData.fromScreen,
                context.getString(R.string.segment_custom_tile),
                imageDataTile.type,
                1,
                tileId,
                fromPageBundle
            )


            // Sent for every tile with an action URI, video or not, and only if buildAnalyticsMap
            // returns a map.
            val itemClickMap = VideoAnalytics.buildAnalyticsMap(bundle)
            if (itemClickMap != null) {
                EventHub.analyticsHelper.send(AnalyticsEvent.SendEvent("video_link_clicked", itemClickMap, true, true))
            }
        }
    }
}
