/*
 * Renders SalePlanDetail items as image tiles on top of HeaderFooterAdapter, which gets the first
 * chance to create holders and supplies the items list. The setters only store values in fields
 * that onBindItem reads, so a change affects rows bound after the call. Each bind builds a fresh
 * BoutiqueTileViewModel carrying the section and sort settings. It then sizes the tile from the
 * screen width, picks one image URL and loads an optional brand logo and the tile image. The
 * outcome of the image load switches the container background through updateBackground.
 * onViewRecycled clears the tile image of a holder that goes back to the pool.
 */
package `in`.zennobex.android.adapter.homepage

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.R
import `in`.zennobex.android.api.model.SalePlanDetail
import `in`.zennobex.android.common.helper.ScreenMetrics
import `in`.zennobex.android.common.util.HeaderFooterAdapter
import `in`.zennobex.android.databinding.HomeSectionBinding
import `in`.zennobex.android.network.widget.NetworkImageView
import `in`.zennobex.android.util.ui.DisplayScaleUtil
import `in`.zennobex.android.util.ui.glide.FitBitmapTransformation
import `in`.zennobex.android.viewholders.homepage.HomepageSectionViewHolder
import `in`.zennobex.android.viewmodel.BoutiqueTileViewModel
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class CarouselAdapter(context: Context?) : HeaderFooterAdapter<SalePlanDetail>(context) {

    /**
     * Read only by updateBackground. The default 0 falls into the default drawable set.
     */
    private var backgroundResource = 0
    private var fromHomePage = false
    /**
     * This field and the string fields below are copied into every BoutiqueTileViewModel at bind
     * time and are otherwise unused here.
     */
    private var fromScreen: String? = null
    private var funnelSection: String? = null
    /**
     * When true, the tile always uses the homepage image fields, even if homepageImageUrl is
     * empty.
     */
    private var isRfycCarousel = false
    private var rowPosition = 0
    private var section: String? = null
    private var showTileName = false
    private var sortbar: String? = null
    private var sortbarGroup: String? = null
    private var sortby: String? = null
    private var subSection: String? = null
    /**
     * Width divided by height of the image container. The default 0.5 makes the container twice as
     * tall as it is wide.
     */
    private var aspectRatio = 0.5
    /**
     * A color resource id, resolved through ContextCompat when the tile name is bound.
     */
    private var textViewColor = R.color.blackish_gray
    /**
     * Fraction of ScreenMetrics.screenWidth given to each tile; 0.75 on a 1080 px screen gives 810
     * px.
     */
    private var tileWidthFactor = 0.75

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any non-null holder from the base class is returned unchanged; otherwise a tile holder
        // is inflated from carousel_collection_tile.
        var viewHolder = super.onCreateViewHolder(parent, viewType)
        if (viewHolder == null) {
            viewHolder = HomepageSectionViewHolder(
                DataBindingUtil.inflate<HomeSectionBinding>(
                    inflater,
                    R.layout.carousel_collection_tile,
                    parent,
                    false
                )
            )
        }
        return viewHolder
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is HomepageSectionViewHolder) {
            // Reused holders start without the previous item's loaded image.
            holder.binding.tileImage.clearImage()
        }
    }

    override fun onBindItem(holder: RecyclerView.ViewHolder, position: Int) {
        val list = items
        // Rows pass only when the holder is a tile holder and the list has a non-null entry at
        // this position. Positions where isFooterPosition or isHeaderPosition is true are skipped,
        // and the position indexes the list directly.
        if (!isFooterPosition(position) && !isHeaderPosition(position) && holder is HomepageSectionViewHolder && list != null && position < list.size && list[position] != null) {
            with(holder.binding) {
                val viewModel = BoutiqueTileViewModel(root.context, list[position], position, rowPosition, true)
                viewModel.setFunnelSection(funnelSection)
                viewModel.setSection(section)
                viewModel.setSubSection(subSection)
                viewModel.setFromHomePage(fromHomePage)
                viewModel.setFromScreen(fromScreen)
                viewModel.setSortbar(sortbar)
                viewModel.setSortbarGroup(sortbarGroup)
                viewModel.setSortby(sortby)
                setViewModel(viewModel)
                // Starts each bind with the borderless background. The load listener below may
                // switch it to the bordered variant later.
                updateBackground(holder, false)
                // Example: screenWidth 1080 and tileWidthFactor 0.75 give a width of 810. With
                // aspectRatio 0.5 the height below becomes 810 / 0.5 = 1620.
                val width: Int = (ScreenMetrics.screenWidth * tileWidthFactor).toInt()
                tileLayout.layoutParams.width = width
                tileLayout.requestLayout()
                val layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    this.width = width
                    height = (width / aspectRatio).toInt()
                }
                // When either size is 0, the container size, logo, image and tile name are left as
                // they are. The view model and the borderless background are still set.
                if (!(width == 0 || layoutParams.height == 0)) {
                    imageContainer.layoutParams = layoutParams
                    val currentItem = list[position]
                    // Pick the first available image, preferring the homepage image for RFYC carousels
                    val imageUrl: String
                    val imageWidth: Int
                    val imageHeight: Int
                    // Order of choice: homepage image for RFYC carousels, then the first non-empty
                    // of banner, flexi and square. Otherwise imageUrl is used, paired with the
                    // banner dimensions.
                    if (isRfycCarousel) {
                        imageUrl = currentItem.homepageImageUrl
                        imageWidth = currentItem.homepageImageWidth
                        imageHeight = currentItem.homepageImageHeight
                    } else if (!TextUtils.isEmpty(currentItem.bannerImageUrl)) {
                        imageUrl = currentItem.bannerImageUrl
                        imageWidth = currentItem.bannerImageWidth
                        imageHeight = currentItem.bannerImageHeight
                    } else if (!TextUtils.isEmpty(currentItem.flexiImageUrl)) {
                        imageUrl = currentItem.flexiImageUrl
                        imageWidth = currentItem.flexiImageWidth
                        imageHeight = currentItem.flexiImageHeight
                    } else if (!TextUtils.isEmpty(currentItem.squareImageUrl)) {
                        imageUrl = currentItem.squareImageUrl
                        imageWidth = currentItem.squareImageWidth
                        imageHeight = currentItem.squareImageHeight
                    } else {
                        imageUrl = currentItem.imageUrl
                        imageWidth = currentItem.bannerImageWidth
                        imageHeight = currentItem.bannerImageHeight
                    }
                    // The logo state is reset on every bind because holders are reused. The
                    // container stays hidden unless brandLogo is non-empty.
                    brandLogoContainer.alpha = 0.98f
                    brandLogoContainer.visibility = View.GONE
                    brandLogoImage.clearImage()
                    if (!TextUtils.isEmpty(currentItem.brandLogo)) {
                        // Brand logo is sized relative to the tile image width
                        val logoWidth = (layoutParams.width * BRAND_LOGO_WIDTH_FACTOR).toInt()
                        // Example: with a container 810 px wide the logo is 810 * 0.44 = 356 px
                        // wide and 356 * 0.5 = 178 px tall.
                        val logoHeight = (logoWidth * BRAND_LOGO_ASPECT_RATIO).toInt()
                        brandLogoImage.layoutParams.width = logoWidth
                        brandLogoImage.layoutParams.height = logoHeight
                        brandLogoImage.requestLayout()
                        brandLogoImage.loadIfAllowed(
                            currentItem.brandLogo,
                            false,
                            -1,
                            true,
                            false,
                            true,
                            false,
                            null,
                            RoundedCornersTransformation(
                                (3 * DisplayScaleUtil.dpScale).toInt(),
                                0,
                                RoundedCornersTransformation.CornerType.RIGHT
                            )
                        )
                        brandLogoContainer.visibility = View.VISIBLE
                    }
                    // The view model receives the same URL and dimensions that were chosen above,
                    // plus the image view itself.
                    viewModel.setImageUrl(imageUrl)
                    viewModel.setCollectionImageWidth(imageWidth)
                    viewModel.setCollectionImageHeight(imageHeight)
                    viewModel.setNetworkImageView(tileImage)
                    tileImage.loadIfAllowed(
                        imageUrl,
                        false,
                        -1,
                        true,
                        true,
                        true,
                        true,
                        object : NetworkImageView.LoadListener {

                            // A failed load switches the container to the bordered background.
                            override fun onFailure() {
                                updateBackground(
                                    holder as HomepageSectionViewHolder,
                                    true
                                )
                            }

                            // A successful load keeps the borderless background.
                            override fun onSuccess() {
                                updateBackground(
                                    holder as HomepageSectionViewHolder,
                                    false
                                )
                            }
                        },
                        FitBitmapTransformation(),
                        RoundedCornersTransformation(
                            (DisplayScaleUtil.dpScale * 4).toInt(),
                            0,
                            RoundedCornersTransformation.CornerType.ALL
                        )
                    )
                    tileName.setTextColor(ContextCompat.getColor(context, textViewColor))
                    // The tile name is shown only after setShowTileName(true); it is hidden by
                    // default.
                    tileName.visibility = if (!showTileName) View.GONE else View.VISIBLE
                }
            }
        }
    }

    /**
     * Takes effect at the next bind, where the container height is computed as width divided by
     * this ratio.
     */
    fun setAspectRatio(ratio: Double) {
        aspectRatio = ratio
    }

    /**
     * backgroundResource 2 selects the medium drawables, 3 the light ones, and any other value the
     * default set; withBorder chooses the bordered variant.
     */
    fun updateBackground(homepageSectionViewHolder: HomepageSectionViewHolder, withBorder: Boolean) {
        val i = backgroundResource
        if (i == 2) {
            val binding = homepageSectionViewHolder.binding
            binding.imageContainer.setBackgroundResource(
                if (withBorder) R.drawable.carousel_image_background_medium else R.drawable.carousel_image_background_medium_without_border
            )
        } else if (i != 3) {
            val binding = homepageSectionViewHolder.binding
            binding.imageContainer.setBackgroundResource(
                if (withBorder) R.drawable.carousel_image_background else R.drawable.carousel_image_background_without_border
            )
        } else {
            val binding = homepageSectionViewHolder.binding
            binding.imageContainer.setBackgroundResource(
                if (withBorder) R.drawable.carousel_image_background_light else R.drawable.carousel_image_background_light_without_border
            )
        }
    }

    fun setFromHomePage(homepageSection: Boolean) {
        fromHomePage = homepageSection
    }

    fun setFromScreen(source: String?) {
        fromScreen = source
    }

    /**
     * Sets the funnel section forwarded to each view model to the fixed value "RFYC".
     */
    fun setRfycFunnelSection() {
        funnelSection = "RFYC"
    }

    /**
     * This cannot be undone on the same adapter; there is no setter that clears the flag.
     */
    fun setRfycCarousel() {
        isRfycCarousel = true
    }

    fun setRowPosition(position: Int) {
        rowPosition = position
    }

    fun setRfycSection() {
        section = "RFYC"
    }

    fun setShowTileName(show: Boolean) {
        showTileName = show
    }

    fun setSortbar(value: String?) {
        sortbar = value
    }

    fun setSortbarGroup(value: String?) {
        sortbarGroup = value
    }

    fun setSortby(value: String?) {
        sortby = value
    }

    fun setTileWidthFactor(factor: Double) {
        tileWidthFactor = factor
    }

    companion object {
        const val ZERO: Int = 0

        /**
         * Logo height as a fraction of logo width. This is the inverse of the aspectRatio field's
         * convention.
         */
        private const val BRAND_LOGO_ASPECT_RATIO = 0.5

        /**
         * Logo width as a fraction of the image container width.
         */
        private const val BRAND_LOGO_WIDTH_FACTOR: Double = 0.44
    }

}
