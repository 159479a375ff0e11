/*
 * Feeds a horizontal carousel from a list of page carousel tiles, and each row shows either an
 * image tile or a video tile, optionally with a product price strip underneath. Binding flows from
 * onBindViewHolder into TileViewHolder.bind, which picks the tile type and sizes the row from the
 * adapter's imageWidth and imageHeight. Every holder shares the adapter's single analytics Bundle
 * and writes per-tile values into it while binding. Clicks are reported through clickHandler.
 */
package `in`.zennobex.android.components.carousel

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.R
import `in`.zennobex.android.common.media.TransformMode
import `in`.zennobex.android.common.helper.isValidUrl
import `in`.zennobex.android.core.util.dpToPx
import `in`.zennobex.android.core.util.hide
import `in`.zennobex.android.core.util.show
import `in`.zennobex.android.databinding.ItemPageCarouselBinding
import `in`.zennobex.android.domain.model.tile.PageCarouselTile
import `in`.zennobex.android.domain.model.tile.Product
import `in`.zennobex.android.util.AppUtils
import `in`.zennobex.android.widget.homepage.videoplayer.AspectRatioLookup

class CarouselAdapter2(private val enableInfiniteScroll: Boolean) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Any new list triggers a full refresh rather than item-level diffs.
     */
    var carouselTiles = listOf<PageCarouselTile>()
        @SuppressLint("NotifyDataSetChanged")
        set(tiles) {
            field = tiles
            notifyDataSetChanged()
        }
    /**
     * Both dimensions must be set above zero before binding; while either is zero, bind leaves the
     * row untouched.
     */
    var imageWidth = 0
    var imageHeight = 0
    var clickHandler: ((PageCarouselTile, Int, PlayerView?) -> Unit)? = null
    /**
     * A single Bundle instance for the adapter's lifetime; every holder receives this same object,
     * so values merged here are seen by all of them.
     */
    var analyticsData = Bundle()
        private set

    /**
     * Merges into the existing bundle, and keys already present are overwritten.
     */
    fun addAnalytics(data: Bundle) {
        analyticsData.putAll(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ItemPageCarouselBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).run { TileViewHolder(this, analyticsData = analyticsData) }

    override fun getItemCount(): Int {
        // With infinite scroll the reported count is effectively unbounded, so the real tile count
        // must come from getTileCount.
        return if (enableInfiniteScroll) Integer.MAX_VALUE else carouselTiles.size
    }

    fun getTileCount(): Int = carouselTiles.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // With infinite scroll the adapter position wraps around the real tile list
        if (carouselTiles.isEmpty()) return
        // With three tiles, adapter position 7 maps to 7 % 3 = 1, the second tile.
        val positionForData = if (enableInfiniteScroll) position % carouselTiles.size else position
        (holder as TileViewHolder).bind(
            carouselTiles[positionForData],
            positionForData
        )
    }

    private enum class TileType { VIDEO_TILE, IMAGE_TILE }

    /**
     * Inner, so it reads the adapter's current imageWidth, imageHeight and clickHandler at bind
     * time.
     */
    inner class TileViewHolder(private val binding: ItemPageCarouselBinding, val analyticsData: Bundle) :
        RecyclerView.ViewHolder(binding.root) {

        fun getVideoView() = binding.pageCarouselVideo
        private fun handleTileClick(
            pageCarouselTile: PageCarouselTile,
            adapter: CarouselAdapter2,
            position: Int,
            holder: TileViewHolder
        ) {
            // Only a non-null actionUrl that passes isValidUrl reaches clickHandler, and this path
            // hands over the tile's player view.
            pageCarouselTile.actionUrl?.let { url ->
                url.takeIf { isValidUrl(it) }?.let { adapter.clickHandler?.invoke(pageCarouselTile, position, holder.binding.pageCarouselVideo.getPlayerView()) }
            }
        }

        fun bind(pageCarouselTile: PageCarouselTile, position: Int) {
            val width = imageWidth
            val height = imageHeight
            // A null mimeType is treated as an image, and only the exact string "video" selects
            // the video branch.
            val mimeType = pageCarouselTile.mimeType ?: "image"
            val product = pageCarouselTile.product
            val videoDetails =
                pageCarouselTile.videoDetails
            val tileType = if (mimeType == "video") TileType.VIDEO_TILE else TileType.IMAGE_TILE
            // This writes into the shared bundle on every bind, including a null entry for tiles
            // without video details.
            analyticsData.putSerializable("videoDetails", videoDetails)
            if (width > 0 && height > 0) {
                when (tileType) {
                    TileType.IMAGE_TILE -> bindImageTile(
                        width,
                        height,
                        pageCarouselTile.imageUrl,
                        product,
                        pageCarouselTile,
                        position
                    )

                    TileType.VIDEO_TILE -> run {
                        val imageUrl = pageCarouselTile.imageUrl
                        // A video tile that has no video details falls back to the image layout.
                        if (videoDetails == null) {
                            bindImageTile(width, height, imageUrl, product, pageCarouselTile, position)
                            return@run
                        }

                        hide(binding.pageCarouselImage)
                        show(binding.pageCarouselVideo)
                        val tileBinding = binding
                        tileBinding.pageCarouselContainer.layoutParams.width = width
                        tileBinding.pageCarouselContainer.layoutParams.height =
                            if (product != null) {
                                // The container grows by 70dp for the product strip, so a height
                                // of 300 becomes 300 plus dpToPx(70), while the video itself keeps
                                // the plain height.
                                height + dpToPx(70)
                            } else height
                        binding.pageCarouselVideo.setLayoutSize(width, height)
                        binding.pageCarouselContainer.requestLayout()

                        product?.let {
                            show(binding.productBrandContainer)
                            binding.productBrandContainer.layoutParams.width = width
                            bindProduct(it)
                        } ?: kotlin.run { hide(binding.productBrandContainer) }

                        // The slice id uses a one-based position, so the first tile passes 1.
                        analyticsData.putString(
                            "slice_id",
                            AppUtils.getSliceId(1, position + 1)
                        )
                        analyticsData.putSerializable("videoDetails", videoDetails)
                        // The video view receives a copy, so later writes to the shared bundle by
                        // other holders do not reach it.
                        tileBinding.pageCarouselVideo.setAnalyticsData(
                            analyticsData.clone() as Bundle
                        )

                        // Unlike the whole-item click, the CTA and video-view clicks skip the URL
                        // check and pass no player view.
                        tileBinding.pageCarouselVideo.setCtaText(videoDetails.ctaText) {
                            clickHandler?.invoke(pageCarouselTile, position, null)
                        }

                        tileBinding.pageCarouselVideo.setViewViewClick {
                            clickHandler?.invoke(pageCarouselTile, position, null)
                        }

                        // The ratio lookup result is appended directly to the video URL string.
                        tileBinding.pageCarouselVideo.setMedia(
                            "${videoDetails.videoUrl}${AspectRatioLookup.getNormalRatio(videoDetails.trackingMeta?.aspectRatio)}",
                            videoDetails.trackingMeta?.videoIdentifier
                        )
                        tileBinding.pageCarouselVideo.setThumbnailUrl(videoDetails.thumbnailUrl)
                        // A missing autoplay flag means no autoplay.
                        tileBinding.pageCarouselVideo.setAutoPlay(videoDetails.autoplay ?: false)
                        tileBinding.pageCarouselVideo.setRoundedCorners(8f)
                        tileBinding.pageCarouselVideo.setEnlargeButton(false)
                        // The whole-item click goes through handleTileClick, so it requires a
                        // valid actionUrl.
                        itemView.setOnClickListener {
                            handleTileClick(pageCarouselTile, this@CarouselAdapter2, position, this@TileViewHolder)
                        }
                    }
                }
            }
        }

        @SuppressLint("SetTextI18n")
        fun bindProduct(product: Product) = binding.run {
            tileProductNameTextView.text = product.name
            tileSellingPriceTextView.text = AppUtils.formatPrice(product.retailPrice)
            // The MRP row appears only when regular price exceeds retail price; with 500 against
            // 400 it shows, and with equal prices it is hidden.
            if (product.regularPrice > product.retailPrice) {
                tileMRPPriceLayout.visibility = View.VISIBLE
                tileMRPPriceTextView.text = AppUtils.formatPrice(product.regularPrice)
            } else {
                tileMRPPriceLayout.visibility = View.GONE
            }
            // A discount of 5 stays hidden, while 6 shows "(6% off)".
            if (product.discount > 5) {
                discountTextView.visibility = View.VISIBLE
                discountTextView.text = "(${product.discount}% off)"
            } else {
                discountTextView.visibility = View.GONE
            }
        }

        private fun bindImageTile(
            imageWidth: Int,
            imageHeight: Int,
            imageUrl: String?,
            product: Product?,
            pageCarouselTile: PageCarouselTile,
            position: Int
        ) = binding.run {
            // A recycled holder may have shown a video, so visibility is reset both ways.
            hide(binding.pageCarouselVideo)
            show(binding.pageCarouselImage)

            binding.pageCarouselContainer.layoutParams.width = imageWidth
            binding.pageCarouselContainer.layoutParams.height =
                if (product != null) {
                    // This adds the same 70dp product-strip allowance used in the video branch.
                    imageHeight + dpToPx(70)
                } else imageHeight

            pageCarouselImage.layoutParams.width = imageWidth
            pageCarouselImage.layoutParams.height = imageHeight
            binding.pageCarouselContainer.requestLayout()

            // Transformations are cleared first so that a recycled view does not keep the previous
            // tile's mode.
            pageCarouselImage.clearDrawableTransformations()
            pageCarouselImage.setRoundedCorners(8)
            pageCarouselImage.setARTransformation(
                if (product != null) TransformMode.APP_CONFIG else TransformMode.NORMAL
            )
            pageCarouselImage.setPlaceHolder(
                ContextCompat.getDrawable(itemView.context, R.drawable.custom_tile_placeholder)
            )
            pageCarouselImage.setImageResource(imageUrl)
            // Only product tiles get the border drawable, and a null background removes one left
            // from a previous tile.
            pageCarouselImage.background = if (product !== null) {
                itemView.context.resources.getDrawable(
                    R.drawable.pid_carousel_border,
                    itemView.context.theme
                )
            } else null

            product?.let {
                show(binding.productBrandContainer)
                binding.productBrandContainer.layoutParams.width = imageWidth
                bindProduct(it)
            } ?: kotlin.run { hide(binding.productBrandContainer) }

            // Image tiles check the URL as well but pass a null player view.
            itemView.setOnClickListener {
                pageCarouselTile.actionUrl?.let { url ->
                    url.takeIf { isValidUrl(it) }?.let {
                        clickHandler?.invoke(pageCarouselTile, position, null)
                    }
                }
            }
        }
    }
}
