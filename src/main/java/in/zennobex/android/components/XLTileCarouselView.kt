/*
 * Renders one large product tile: a full-width image carousel that snaps page by page with an
 * indicator, then name, brand, prices, discount, a wishlist icon, corner visual cues and a row of
 * color variant swatches. The constructor sizes and wires the carousel once. setData then fills
 * the remaining views from a ProductPlp and can be called again to rebind the same view to another
 * product. Wishlist clicks go out through xlTileListener, and image clicks go through the handler
 * given to setTileCLickListener. setData must run before the wishlist icon can be clicked, because
 * it stores the product that the click reads.
 */
package `in`.zennobex.android.components

import `in`.zennobex.android.components.util.ViewFactory
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.PagerSnapHelper


import `in`.zennobex.android.R
import `in`.zennobex.android.api.model.ProductPlp
import `in`.zennobex.android.common.helper.ScreenMetrics
import `in`.zennobex.android.common.model.VisualCues
import `in`.zennobex.android.components.carousel.CarouselPageChangeHelper
import `in`.zennobex.android.components.layout.AnimatedLayoutManager
import `in`.zennobex.android.core.util.ViewUtils
import `in`.zennobex.android.common.model.ColorVariant
import `in`.zennobex.android.databinding.LayoutXltileCarouselBinding
import `in`.zennobex.android.hsplp.ui.adapter.ColorVariantAdapter
import `in`.zennobex.android.util.AppUtils

class XLTileCarouselView @JvmOverloads constructor(
    private val viewContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(viewContext, attrs, defStyleAttr) {

    /**
     * Inflated once in init and attached to this FrameLayout; every child view below is reached
     * through it.
     */
    private var binding: LayoutXltileCarouselBinding
    /**
     * Assigned by setData. onWishlistClicked reads it, and that click cannot happen earlier
     * because its listener is installed in the same setData call, after this is assigned.
     */
    private lateinit var productPlp: ProductPlp

    /**
     * Created with the view and kept for its whole life; init gives it the image size and setData
     * gives it the URLs.
     */
    private val xlCarouselAdapter = XLTileCarouselAdapter()

    /**
     * Created on the first bind that has color variants and reused on later binds, so a rebind
     * only replaces its data.
     */
    private var colorVariantsAdapter: ColorVariantAdapter? = null

    /**
     * Receives wishlist clicks; while it is null those clicks are dropped.
     */
    var xlTileListener: ProductPlpCallback? = null

    init {
        val inflater = LayoutInflater.from(viewContext)
        binding = LayoutXltileCarouselBinding.inflate(inflater, this, true)

        //initialize Image width and height
        val screenWidth = ScreenMetrics.screenWidth

        //initializing the height according to the screen width
        val screenHeight = (screenWidth * 1.4).toInt()
        // The height is 1.4 times the screen width, so 1080 px wide gives (1080 * 1.4).toInt() =
        // 1512 px. The container is given exactly that size.
        val imageParams = binding.carouselContainer.layoutParams
        imageParams.width = screenWidth
        imageParams.height = screenHeight
        binding.carouselContainer.layoutParams = imageParams

        //setting up the image carousel
        binding.carouselList.clearOnScrollListeners()
        // The scroll listeners were cleared just above, so listeners from before init are not kept
        // next to the one added at the end. The adapter gets the same dimensions as the container.
        xlCarouselAdapter.imageWidth = screenWidth
        xlCarouselAdapter.imageHeight = screenHeight
        binding.carouselList.layoutManager = AnimatedLayoutManager(viewContext)

        //clear the fling listener before attaching the snap helper
        binding.carouselList.onFlingListener = null

        // SnapHelper.attachToRecyclerView throws IllegalStateException if the RecyclerView already
        // has an OnFlingListener, which is why it is cleared first. The pager snap then settles
        // each fling on a single page.
        PagerSnapHelper().attachToRecyclerView(binding.carouselList)

        binding.carouselList.adapter = xlCarouselAdapter
        binding.indicator.attachToRecyclerView(binding.carouselList, CarouselPageChangeHelper())

        // Scroll events go to XLTileScrollListener, which receives this view as its host.
        binding.carouselList.addOnScrollListener(XLTileScrollListener(this))
    }

    /**
     * Passes the bound product and its current isWishlisted flag to onProductsLoaded. Nothing here
     * redraws the icon; setData draws it from isWishlisted.
     */
    private fun onWishlistClicked() {
        xlTileListener?.let {
            it.onProductsLoaded(productPlp,productPlp.isWishlisted)
        }
    }

    /**
     * Rebuilds the cue overlay from scratch. Old views are removed, then each cue is placed at a
     * corner chosen by its location string. A cue with uiType TEXT becomes a colored label, and
     * any other uiType becomes a 26dp-high image.
     */
    private fun setVisualCues(visualCuesList: List<VisualCues>) {
        // clean first
        binding.visualCuesContainer.removeAllViews()
        for (visualCues in visualCuesList) {
            val textLayout: LinearLayout
            val layoutParams: RelativeLayout.LayoutParams
            // For text cues, any location other than BottomLeft, BottomRight or TopLeft, including
            // null or misspelled ones, falls to the top-right corner.
            if (visualCues.uiType == "TEXT") {
                layoutParams = when (visualCues.location) {
                    "BottomLeft" -> {
                        ViewFactory.createRelativeLayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT,
                            RelativeLayout.ALIGN_PARENT_BOTTOM,
                            RelativeLayout.ALIGN_PARENT_LEFT,
                            RelativeLayout.ALIGN_PARENT_START)

                    }

                    "BottomRight" -> {
                        ViewFactory.createRelativeLayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT,
                            RelativeLayout.ALIGN_PARENT_BOTTOM,
                            RelativeLayout.ALIGN_PARENT_RIGHT,
                            RelativeLayout.ALIGN_PARENT_END)
                    }

                    "TopLeft" -> {
                        ViewFactory.createRelativeLayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT,
                            RelativeLayout.ALIGN_PARENT_TOP,
                            RelativeLayout.ALIGN_PARENT_LEFT,
                            RelativeLayout.ALIGN_PARENT_START)
                    }

                    else -> {
                        ViewFactory.createRelativeLayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT,
                            RelativeLayout.ALIGN_PARENT_TOP,
                            RelativeLayout.ALIGN_PARENT_RIGHT,
                            RelativeLayout.ALIGN_PARENT_END)
                    }
                }
                // Margins depend on the corner: 8dp for BottomLeft and 12dp for the other three.
                // This when repeats the location match above, so each cue lands on the same corner
                // branch in both.
                when (visualCues.location) {
                    "BottomLeft" -> {
                        layoutParams.bottomMargin = AppUtils.dpToPx(8f, viewContext)
                        layoutParams.leftMargin = AppUtils.dpToPx(8f, viewContext)
                    }

                    "BottomRight" -> {
                        layoutParams.bottomMargin = AppUtils.dpToPx(12f, viewContext)
                        layoutParams.rightMargin = AppUtils.dpToPx(12f, viewContext)
                    }

                    "TopLeft" -> {
                        layoutParams.topMargin = AppUtils.dpToPx(12f, viewContext)
                        layoutParams.leftMargin = AppUtils.dpToPx(12f, viewContext)
                    }

                    else -> {
                        layoutParams.topMargin = AppUtils.dpToPx(12f, viewContext)
                        layoutParams.rightMargin = AppUtils.dpToPx(12f, viewContext)
                    }
                }
                // The label sits inside a layout colored with the cue's backgroundColor, and that
                // layout carries the corner params.
                val backGround = visualCues.backgroundColor
                textLayout = ViewFactory.createColoredLayout(viewContext, backGround)
                textLayout.layoutParams = layoutParams
                textLayout.addView(ViewFactory.createLabel(viewContext, visualCues.text, visualCues.textColor))
                binding.visualCuesContainer.addView(textLayout)
            } else {
                // For images the fallback corner is bottom-right, not top-right as for text, so
                // BottomRight and any unknown location end up there.
                layoutParams = when (visualCues.location) {
                    "BottomLeft" -> {
                        ViewFactory.createRelativeLayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT,
                            RelativeLayout.ALIGN_PARENT_BOTTOM,
                            RelativeLayout.ALIGN_PARENT_LEFT,
                            RelativeLayout.ALIGN_PARENT_START)
                    }

                    "TopRight" -> {
                        ViewFactory.createRelativeLayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT,
                            RelativeLayout.ALIGN_PARENT_TOP,
                            RelativeLayout.ALIGN_PARENT_END,
                            RelativeLayout.ALIGN_PARENT_RIGHT)
                    }

                    "TopLeft" -> {
                        ViewFactory.createRelativeLayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT,
                            RelativeLayout.ALIGN_PARENT_TOP,
                            RelativeLayout.ALIGN_PARENT_LEFT,
                            RelativeLayout.ALIGN_PARENT_START)
                    }

                    else -> {
                        ViewFactory.createRelativeLayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT,
                            RelativeLayout.ALIGN_PARENT_BOTTOM,
                            RelativeLayout.ALIGN_PARENT_RIGHT,
                            RelativeLayout.ALIGN_PARENT_END)
                    }
                }
                // Every image corner uses 8dp margins, a fixed 26dp height and wrap-content width.
                // This replaces the WRAP_CONTENT height passed to createRelativeLayoutParams.
                when (visualCues.location) {
                    "BottomLeft" -> {
                        layoutParams.bottomMargin = AppUtils.dpToPx(8f, viewContext)
                        layoutParams.leftMargin = AppUtils.dpToPx(8f, viewContext)
                        layoutParams.height = AppUtils.dpToPx(26f, viewContext)
                        layoutParams.width = LayoutParams.WRAP_CONTENT
                    }

                    "TopRight" -> {
                        layoutParams.topMargin = AppUtils.dpToPx(8f, viewContext)
                        layoutParams.rightMargin = AppUtils.dpToPx(8f, viewContext)
                        layoutParams.height = AppUtils.dpToPx(26f, viewContext)
                        layoutParams.width = LayoutParams.WRAP_CONTENT
                    }

                    "TopLeft" -> {
                        layoutParams.topMargin = AppUtils.dpToPx(8f, viewContext)
                        layoutParams.leftMargin = AppUtils.dpToPx(8f, viewContext)
                        layoutParams.height = AppUtils.dpToPx(26f, viewContext)
                        layoutParams.width = LayoutParams.WRAP_CONTENT
                    }

                    else -> {
                        layoutParams.bottomMargin = AppUtils.dpToPx(8f, viewContext)
                        layoutParams.rightMargin = AppUtils.dpToPx(8f, viewContext)
                        layoutParams.height = AppUtils.dpToPx(26f, viewContext)
                        layoutParams.width = LayoutParams.WRAP_CONTENT
                    }
                }
                // The image view is built with the corner params computed above.
                binding.visualCuesContainer.addView(
                    ViewFactory.createHSImageView(
                        viewContext,
                        visualCues.imageUrl,
                        layoutParams
                    )
                )
            }
        }
    }

    /**
     * Binds a product to the tile. A null product returns at once, leaving the tile showing
     * whatever it had before.
     */
    fun setData(product: ProductPlp?) {
        if (product == null)
            return
        productPlp = product
        // The page indicator appears only with two or more images, and then the wishlist icon's
        // bottom margin is raised to dp14. With zero, one or null URLs the indicator is hidden and
        // that margin goes back to 0, so a reused view does not keep the previous product's
        // spacing.
        if ((product.productImageUrls?.size ?: 0) > 1) {
            ViewUtils.show(binding.indicator)
            (binding.wishlistIcon.layoutParams as ViewGroup.MarginLayoutParams).apply {
                setMargins(leftMargin, topMargin, rightMargin, resources.getDimensionPixelSize(R.dimen.dp14))
                binding.wishlistIcon.layoutParams = this
            }
        } else {
            ViewUtils.hide(binding.indicator)
            (binding.wishlistIcon.layoutParams as ViewGroup.MarginLayoutParams).apply {
                setMargins(leftMargin, topMargin, rightMargin, 0)
                binding.wishlistIcon.layoutParams = this
            }
        }

        binding.nameText.text = product.name
        binding.brandText.text = product.hsBrandLabel
        ViewUtils.show(binding.pidItemRetailPrice)
        binding.pidItemRetailPrice.text = AppUtils.formatPrice(product.retailPrice)
        val tvMrp = binding.regularPriceContainer
        val mrpValue = binding.pidItemRegularPrice
        val mrpPrice = product.regularPrice
        // The regular price shows only when it is strictly above the retail price; equal prices
        // hide it.
        if (mrpPrice > product.retailPrice) {
            tvMrp.visibility = View.VISIBLE
            mrpValue.text = AppUtils.formatPrice(product.regularPrice)
        } else {
            tvMrp.visibility = View.GONE
        }
        val tvDiscount = binding.pidItemProductDiscount
        val discount = product.discount
        // Discounts of 5 or less are hidden; a discount of 12 renders as (12% off).
        if (discount > 5) {
            tvDiscount.visibility = View.VISIBLE
            val discountText = discount.toString() + "% off"
            tvDiscount.text = "($discountText)"
        } else {
            tvDiscount.visibility = View.GONE
        }

        // The icon shows isWishlisted as it was at bind time.
        if (product.isWishlisted)
            binding.wishlistIcon.setImageResource(R.drawable.ic_wishlist_xl_tiles_selected)
        else
            binding.wishlistIcon.setImageResource(R.drawable.ic_wishlist_xl_tiles)

        // The listener is replaced on every bind, and productPlp is reassigned first, so a click
        // acts on the most recently bound product.
        binding.wishlistIcon.setOnClickListener {
            onWishlistClicked()
        }

        // A null image list is passed as an empty list.
        xlCarouselAdapter.setTiles(product.productImageUrls ?: emptyList())

        // visual cues
        if (product.visualCues != null && product.visualCues.isNotEmpty()) {
            // Cues are rebuilt on each bind that has them. When there are none the container is
            // only hidden, so earlier cue views stay in it but are not shown.
            setVisualCues(product.visualCues)
            binding.visualCuesContainer.visibility = View.VISIBLE
        } else
            binding.visualCuesContainer.visibility = View.GONE

        // color variants
        val colorVariantList = product.colorVariants?.variants
        if (colorVariantList != null && colorVariantList.isNotEmpty()) {

            // Beyond three variants, a white +N count shows the rest. For example, 5 variants give
            // finalCount 2, formatted through plus_number.
            if (colorVariantList.size > 3) {
                val  finalCount : Int = colorVariantList.size - 3
                binding.colorVariantsBinding.moreColorsCount.setTextColor(Color.WHITE)
                binding.colorVariantsBinding.moreColorsCount.text = context.getString(R.string.plus_number, finalCount)
                binding.colorVariantsBinding.moreColorsCount.visibility = View.VISIBLE
            } else
                binding.colorVariantsBinding.moreColorsCount.visibility = View.GONE

            // The adapter is made once and reused, but it is set on the list again on each bind.
            if (colorVariantsAdapter == null) {
                colorVariantsAdapter =
                    ColorVariantAdapter(LayoutInflater.from(context))
            }
            binding.colorVariantsBinding.colorVariantsList.adapter = colorVariantsAdapter
            colorVariantsAdapter?.updateColorVariants(colorVariantList as List<ColorVariant>)

            (binding.colorVariantsContainer.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // While variants show, the container gets a dp8 bottom margin. The else branch
                // resets it to 0, so a reused view does not keep it.
                setMargins(leftMargin, topMargin, rightMargin, resources.getDimensionPixelSize(R.dimen.dp8))
                binding.colorVariantsContainer.layoutParams = this
            }
            binding.colorVariantsBinding.colorVariantsLayout.visibility = View.VISIBLE
        }
        else {
            binding.colorVariantsBinding.colorVariantsLayout.visibility = View.GONE
            (binding.colorVariantsContainer.layoutParams as ViewGroup.MarginLayoutParams).apply {
                setMargins(leftMargin, topMargin, rightMargin, 0)
                binding.colorVariantsContainer.layoutParams = this
            }
        }
    }

    /**
     * Stores the callback on the carousel adapter. It can be called before or after setData,
     * because the adapter exists from construction.
     */
    fun setTileCLickListener(onTileClicked: () -> Unit) {
        xlCarouselAdapter.clickHandler = onTileClicked
    }
}
