/*
 * Shows a fixed list of tiles, each a still image or a video, sized so the tiles in a row share
 * the screen width minus the given margin on both sides. Each holder gets the shared inflater,
 * margins, analytics bundle and click callback, and bindTile chooses the image or video view by
 * mime type. The callback receives the video's PlayerView only when the root of a video tile is
 * tapped; every other click path passes null. The analytics bundle is one object shared by all
 * holders, and binding a video tile writes into it.
 */
package `in`.zennobex.android.adapter.homepage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.api.model.TileImage
import `in`.zennobex.android.common.helper.ScreenMetrics
import `in`.zennobex.android.core.util.ViewUtils
import `in`.zennobex.android.databinding.TileImageBinding
import `in`.zennobex.android.widget.homepage.videoplayer.AspectRatioLookup
import `in`.zennobex.android.widget.homepage.videoplayer.HSVideoView
import kotlin.math.ceil

class TileImageAdapter(
    private val layoutInflater: LayoutInflater,
    private val horizontalMargins: Int,
    private val tileImages: List<TileImage>,
    private val analyticsData: Bundle,
    private val listener: (TileImage, PlayerView?) -> Unit,
) : RecyclerView.Adapter<TileImageAdapter.TileImageViewHolder>() {
  override fun getItemCount(): Int {
    return tileImages.size
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TileImageViewHolder {
    val binding = TileImageBinding.inflate(layoutInflater, parent)
    return TileImageViewHolder(binding, horizontalMargins, analyticsData, listener)
  }

  override fun onBindViewHolder(holder: TileImageViewHolder, position: Int) {
    holder.apply {
      val tileImage: TileImage = tileImages[position]
      bindTile(tileImage)
    }
  }

  /**
   * Positions outside the list throw, as with direct list indexing.
   */
  fun getTileImage(position: Int): TileImage {
    return tileImages[position]
  }

  class TileImageViewHolder(private val binding: TileImageBinding, private val horizontalMargins: Int, val analyticsData: Bundle, private val listener: (TileImage, PlayerView?) -> Unit) :
      RecyclerView.ViewHolder(
          binding.root) {
    fun bindTile(tileImage: TileImage) {
      // Height over width, so the tile height follows from its computed width; a 400 wide by 300
      // high image gives 0.75.
      val aspectRatio = tileImage.height.toFloat() / tileImage.width
      // The dp margin is removed from both sides, then the rest is split by the column count:
      // 984px over 2 columns is 492px, and a 0.75 ratio gives a height of ceil(369.0) = 369px.
      // Rounding up means the tiles in a row together never fall short of the available width.
      val availableWidth = (ScreenMetrics.screenWidth - ViewUtils.dpToPx(horizontalMargins) * 2)
      val tileWidthWide = (availableWidth.toFloat() / tileImage.columnsInCurrentRow)
      val tileWidth = ceil(tileWidthWide).toInt()
      val tileHeight = ceil(aspectRatio * tileWidthWide).toInt()

      // The match ignores case; a null or any other mime type falls through to the image branch.
      if ("video".equals(tileImage.mimeType, true)) {
        ViewUtils.hideView(binding.hsImageView)
        ViewUtils.showView(binding.hsVideoView)

        // This writes into the bundle shared by every holder, and it runs before the clone below
        // so the video view's copy carries this tile's details.
        analyticsData.putSerializable("videoDetails", tileImage.videoDetails)

        binding.hsVideoView.apply {
          this.setLayoutSize(viewWidth = tileWidth, viewHeight = tileHeight)
          // Each video view keeps its own copy, so later tiles writing to the shared bundle do not
          // change it.
          this.setAnalyticsData(this@TileImageViewHolder.analyticsData.clone() as Bundle)
          // Without video details, the media, thumbnail, autoplay, CTA and view-click settings are
          // all skipped; a missing autoplay flag counts as false.
          tileImage.videoDetails?.let { videoDetails ->
            // The video URL carries the normalised aspect ratio of the tile
            this.setMedia(
                mediaUrl = videoDetails.videoUrl +
                    "?ar=${
                    AspectRatioLookup.getNormalRatio(tileImage.videoDetails?.trackingMeta?.aspectRatio)
                  }",
                identifier = videoDetails.trackingMeta?.videoIdentifier)
            this.setThumbnailUrl(videoDetails.thumbnailUrl)
            this.setAutoPlay(videoDetails.autoplay ?: false)
            // CTA and view taps call the listener without the player view, unlike a tap on the
            // root.
            this.setCtaText(videoDetails.ctaText) {
              listener.invoke(tileImage, null)
            }
            this.setViewViewClick {
              listener.invoke(tileImage, null)
            }
          }
          // Only single-column video tiles get rounded corners, while image tiles always use 4.
          this.setRoundedCorners(if (tileImage.columnsInCurrentRow == 1) 4f else 0f)

          // Shown only for single-column tiles whose tracking aspect ratio is exactly 5:7 or 9:16.
          val enlargeButton =
              tileImage.columnsInCurrentRow == 1 &&
                  tileImage.videoDetails?.trackingMeta?.aspectRatio in listOf("5:7", "9:16")
          this.setEnlargeButton(enlargeButton)

          binding.root.setOnClickListener {
            notifyVideoTileClicked(tileImage)
          }
        }
      } else {
        ViewUtils.showView(binding.hsImageView)
        ViewUtils.hideView(binding.hsVideoView)

        binding.hsImageView.let {
          it.setLayoutParams(FrameLayout.LayoutParams(tileWidth, tileHeight))
          it.setScaleType(ImageView.ScaleType.FIT_XY)
          it.setImageResource(tileImage.imageUrl)
          it.setRoundedCorners(4)
          binding.root.setOnClickListener {
            notifyTileClicked(tileImage)
          }
        }
      }
    }

    /**
     * Gives code outside the holder this holder's video view, whether or not the bound tile is a
     * video.
     */
    val videoView: HSVideoView
      get() = binding.hsVideoView

    // For non video tiles
    private fun notifyTileClicked(tileImage: TileImage) {
      listener(tileImage, null)
    }

    // For video tiles
    internal fun notifyVideoTileClicked(tileImage: TileImage) {
      listener(tileImage, binding.hsVideoView.getPlayerView())
    }
  }
}
