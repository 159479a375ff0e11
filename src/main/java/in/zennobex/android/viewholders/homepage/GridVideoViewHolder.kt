/*
 * Binds a home-page block of video tiles, arranged as rows, into a nested RecyclerView grid.
 * bindGrid flattens the block's rows into one TileImage list, sizes a GridLayoutManager from the
 * widest row and fills the shared analytics Bundle. It then hands TileImageAdapter a click
 * callback that either starts inline playback or reports a tile click. The adapter built there is
 * kept so getGridVideoTile can look up tiles later; before the first bind that lookup returns
 * null.
 */
package `in`.zennobex.android.viewholders.homepage

import `in`.zennobex.android.components.util.AnalyticsEvent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.adapter.homepage.TileImageAdapter
import `in`.zennobex.android.api.model.TileImage
import `in`.zennobex.android.components.observers.EventHub
import `in`.zennobex.android.core.util.dpToPx
import `in`.zennobex.android.databinding.ItemMultiVideoBinding
import `in`.zennobex.android.listener.homepage.TileActionListener
import `in`.zennobex.android.model.CustomTiles
import `in`.zennobex.android.model.PageComponent
import `in`.zennobex.android.widget.homepage.videoplayer.ExoPlayerManager
import `in`.zennobex.android.widget.homepage.videoplayer.VideoAnalytics

/**
 * analyticsData is one Bundle reused across binds and clicks, so keys written earlier remain until
 * they are overwritten.
 */
class GridVideoViewHolder(
    private val itemMultiVideoBinding: ItemMultiVideoBinding,
    private val analyticsData:Bundle,
    private val gridItemClick: TileActionListener
) :
    RecyclerView.ViewHolder(itemMultiVideoBinding.root) {

    private var gridVideoAdapter: TileImageAdapter? = null
    /**
     * Margins are in dp, refreshed from mData on every bind and converted to pixels only when the
     * padding is applied.
     */
    private var bottomMargins:Int = 0
    private var horizontalMargins:Int = 0
    private var topMargins:Int = 0

    fun getGridVideoTile(position: Int): TileImage? {
        return gridVideoAdapter?.getTileImage(position)
    }

    fun getVideoList(): RecyclerView = itemMultiVideoBinding.videoList

    fun bindGrid( pageComponent: PageComponent, mData: CustomTiles) {
        // Without margins in the data, the defaults are 16dp horizontal, 16dp top and 8dp bottom.
        val margins = mData.margins
        if (margins != null) {
            horizontalMargins = margins.horizontal
            topMargins = margins.top
            bottomMargins = margins.bottom
        } else {
            horizontalMargins = 16
            topMargins = 16
            bottomMargins = 8
        }
        val position = pageComponent.position
        // tile_details must be non-null; the !! throws otherwise.
        val tileDetails = mData.tile_details!!
        val tileImages = ArrayList<TileImage>()
        var maxChildSize = 0
        // Each row stamps its own column count on its tiles. For example, rows of 2 and 3 tiles
        // tag those tiles with 2 and 3, and maxChildSize ends at 3.
        for (tileDetail in tileDetails) {
            val tileGrid = tileDetail.tileGrid
            val tileGridSize = tileGrid.size
            if (tileGridSize > maxChildSize) {
                maxChildSize = tileGridSize
            }
            for (tileImage in tileGrid) {
                tileImage.columnsInCurrentRow = tileGridSize
            }
            tileImages.addAll(tileGrid)
        }
        // The span count is twice the widest row, so 3 gives 6 spans. With no tiles at all it is
        // 0, and GridLayoutManager rejects a span count below 1.
        val gridSpanCount = maxChildSize * 2
        analyticsData.putInt("funnel_row", position)
        // funnel_tile is CT followed by the block id, so id 42 gives CT42.
        analyticsData.putString("funnel_tile", StringBuilder().append("CT").append(mData.id).toString())
        analyticsData.putString("banner_name", mData.name)
        analyticsData.putString("property_type", mData.useCase)

        val context = itemView.context
        val layoutInflater = LayoutInflater.from(context)
        // The adapter calls this with the tapped tile and, for video cells, its PlayerView; a null
        // PlayerView means a plain tile tap.
        val videoClickListener: (TileImage, PlayerView?) -> Unit = { tileImage, playerView ->
            analyticsData.putString("slice_id", tileImage.sliceId)
            analyticsData.putSerializable("videoDetails", tileImage.videoDetails)
            if (playerView != null) {
                val player: Player? = playerView.player
                // No player is attached yet, so playback starts for this tile and the play is
                // logged.
                if (player == null) {
                    // Play the video
                     val videoUrl: String? = tileImage.videoDetails?.videoUrl

                    val videoIdentifier: String? = tileImage.videoDetails?.trackingMeta?.videoIdentifier
                    ExoPlayerManager.playMedia(videoUrl, videoIdentifier, playerView)
                    VideoAnalytics.sendActionEvent(analyticsData, "played", true)
                } else if (!player.isLoading && !player.isPlaying) {

                    // Play the video
                     val videoUrl: String? = tileImage.videoDetails?.videoUrl
                    // An attached player that is idle gets playback started again. One that is
                    // loading or already playing is left alone, so repeated taps do not restart
                    // it.
                    val videoIdentifier: String? = tileImage.videoDetails?.trackingMeta?.videoIdentifier
                    ExoPlayerManager.playMedia(videoUrl, videoIdentifier, playerView)
                    VideoAnalytics.sendActionEvent(analyticsData, "played", true)
                }
            } else {
                // Handle the click event
                gridItemClick.onTileClicked(tileImage,  mData,
                mData.tile_details.first().tile_detail_id.toString(), position, tileImage.sliceId)

                // The tap is forwarded first, with the first row's tile_detail_id whichever row
                // was tapped. The analytics event goes out only when buildAnalyticsMap yields a
                // map.
                val itemClickMap = VideoAnalytics.buildAnalyticsMap(analyticsData)
                if (itemClickMap != null) {
                    EventHub.analyticsHelper.send(AnalyticsEvent.SendEvent("video_link_clicked", itemClickMap, true, true))
                }
            }
        }
        // The adapter is rebuilt on every bind, replacing the previous one along with its tile
        // list.
        this.gridVideoAdapter = TileImageAdapter(layoutInflater, horizontalMargins, tileImages, analyticsData, videoClickListener)
        itemMultiVideoBinding.videoList.setLayoutManager(GridLayoutManager(itemView.context,
            gridSpanCount
        ).apply {
            // TileSpanSizeLookup receives the flattened list and the doubled span count to size
            // each cell.
            spanSizeLookup = TileSpanSizeLookup(tileImages, gridSpanCount)
        })

        itemMultiVideoBinding.videoList.setAdapter(gridVideoAdapter)
        // The margins become padding on the whole item, converted from dp.
        itemView.setPadding(
            dpToPx(horizontalMargins),
            dpToPx(topMargins),
            dpToPx(horizontalMargins),
            dpToPx(bottomMargins)
        )

    }
}
