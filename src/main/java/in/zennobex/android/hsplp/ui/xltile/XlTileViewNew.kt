/*
 * Shows one product as a large tile: a full-width image carousel that snaps page by page and has a
 * page indicator, then name, brand, prices, discount, colour swatches, a wishlist icon and
 * optional overlay badges. The carousel is configured once when the view is built. setData then
 * fills every other part from a ListItemProduct and can be called again to rebind the same view to
 * another product, so each branch sets both the shown and the hidden state. The product stored by
 * setData is what onWishlistClick hands to xlTileListener, and setVisualCues rebuilds the overlay
 * from scratch on each call.
 */
package `in`.zennobex.android.hsplp.ui.xltile

import `in`.zennobex.android.components.util.ViewFactory
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.PagerSnapHelper


import `in`.zennobex.android.common.helper.ScreenMetrics
import `in`.zennobex.android.common.helper.orZero
import `in`.zennobex.android.common.helper.setRupeeAmount
import `in`.zennobex.android.common.model.VisualCues
import `in`.zennobex.android.components.Dimens
import `in`.zennobex.android.components.DrawableResources
import `in`.zennobex.android.components.StringResources
import `in`.zennobex.android.components.carousel.CarouselPageChangeHelper
import `in`.zennobex.android.components.util.AppUtils
import `in`.zennobex.android.components.util.setStrikeThrough
import `in`.zennobex.android.core.util.hide
import `in`.zennobex.android.core.util.show
import `in`.zennobex.android.hsplp.databinding.XlTileViewBinding
import `in`.zennobex.android.hsplp.domain.model.main.ListItemProduct
import `in`.zennobex.android.hsplp.ui.adapter.ColorVariantAdapter

/**
 * The JvmOverloads constructor lets the view be created from code with only a Context, or inflated
 * from XML with attributes and a default style.
 */
class XlTileViewNew @JvmOverloads constructor(
    private val viewContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(viewContext, attrs, defStyleAttr) {

    /**
     * Property initializers run in declaration order before init, so binding and the carousel
     * adapter both exist by the time init configures the pager.
     */
    private val binding = XlTileViewBinding.inflate(LayoutInflater.from(viewContext), this)
    private val xlCarouselAdapter: XlTileAdapter = XlTileAdapter()
    /**
     * Assigned on each setData call with a non-null product; it must have been assigned before
     * onWishlistClick runs, or reading it throws.
     */
    private lateinit var product: ListItemProduct
    /**
     * Receives the current product when the wishlist icon is tapped; while it is null, taps are
     * ignored.
     */
    var xlTileListener: XlTileCallback? = null
    /**
     * Created on the first setData call and reused for every later product, so each rebind swaps
     * the swatch list into the same adapter.
     */
    private var colorVariantsAdapter: ColorVariantAdapter? = null

    init {
        // The pager is as wide as the screen and 1.4 times as tall, truncated to whole pixels: a
        // screen 1000 px wide gives a 1000 x 1400 pager.
        val width = ScreenMetrics.screenWidth

        with(binding.carouselPager) {
            layoutParams = layoutParams.apply {
                this.width = width
                height = (width * 1.40).toInt()
            }
        }

        with(binding.carouselPager) {
            // Leftover scroll and fling listeners are cleared first, because attaching a snap
            // helper throws if the RecyclerView already has an OnFlingListener.
            clearOnScrollListeners()
            onFlingListener = null
            // PagerSnapHelper makes each drag or fling settle on exactly one image.
            PagerSnapHelper().attachToRecyclerView(this)
            this.adapter = xlCarouselAdapter
            binding.indicator.attach(this, CarouselPageChangeHelper())
            addOnScrollListener(XlTileScrollListener(this@XlTileViewNew))
        }
    }

    /**
     * Hands the handler to the carousel adapter without keeping a copy here, so a later call
     * replaces the earlier handler.
     */
    fun setTileCLickListener(handler: () -> Unit) {
        xlCarouselAdapter.clickHandler = handler
    }

    /**
     * A null product returns at once and leaves whatever was bound before on screen.
     */
    fun setData(product: ListItemProduct?) {
        if(product == null) return

        this.product = product
        if (colorVariantsAdapter == null) {
            colorVariantsAdapter = ColorVariantAdapter(LayoutInflater.from(context))
        }
        // With two or more image URLs the indicator shows and the wishlist icon gets a 14dp bottom
        // margin. With one URL, none or a null list, the indicator becomes INVISIBLE, which keeps
        // its space in the layout, and the margin drops to 0. Both branches set the margin so a
        // rebound view does not keep the previous product's value.
        if (product.productImageUrls?.size.orZero() > 1) {
            binding.indicator.show()
            with(binding.wishlistIcon) {
                layoutParams = (layoutParams as MarginLayoutParams).apply {
                    setMargins(leftMargin, topMargin, rightMargin, resources.getDimensionPixelSize(Dimens.dp14))
                }
            }
        } else {
            binding.indicator.visibility = INVISIBLE
            with(binding.wishlistIcon) {
                layoutParams = (layoutParams as MarginLayoutParams).apply {
                    setMargins(leftMargin, topMargin, rightMargin, 0)
                }
            }
        }

        binding.productName.text = product.name
        binding.brandName.text = product.hsBrandLabel
        binding.discountedPrice.setRupeeAmount(product.retailPrice)

        // Null prices count as 0 in this check, so the struck-through regular price appears only
        // when it is above the retail price. Retail 799 against regular 999 shows it, while a null
        // regular price compares as 0 and hides it against retail 799.
        if ((product.retailPrice ?: 0f) < (product.regularPrice ?: 0f)) {
            binding.regularPrice.setRupeeAmount(product.regularPrice)
            binding.regularPrice.setStrikeThrough(true)
        } else {
            // Regular price is hidden here; setRupeeAmount shows it again in the other branch.
            binding.regularPrice.hide()
        }

        binding.discount.let {
            // A missing discount counts as 0, and the label shows only above 5: 5 stays hidden,
            // while 6 reads (6% off).
            val discountPercentage = product.discount ?: 0

            if (discountPercentage > 5) {
                it.visibility = VISIBLE
                it.text = "($discountPercentage% off)"
            } else {
                it.visibility = GONE
            }
        }

        // A null or empty variant list hides the whole swatch row.
        val variants = product.colorVariants?.variants
        if (variants.isNullOrEmpty() || colorVariantsAdapter == null) {
            // Hiding the variants view is undone in the other branch.
            binding.colorVariants.colorVariantsLayout.hide()
        } else {
            binding.colorVariants.colorVariantsLayout.show()
            val variantCount = variants.size
            // The extra-colours label appears only past three variants and carries the count
            // beyond three: 5 variants fill plus_number with 2, and 3 or fewer hide it. The count
            // uses the raw list size, so null entries are counted here even though filterNotNull
            // drops them before the adapter gets the list.
            if (variantCount > 3) {
                binding.colorVariants.moreColorsCount.show()
                binding.colorVariants.moreColorsCount.setTextColor(Color.WHITE)
                binding.colorVariants.moreColorsCount.text = context.getString(
                    StringResources.plus_number,
                    variantCount.minus(3)
                )
            } else binding.colorVariants.moreColorsCount.hide()
            // The one shared adapter is attached to the list on each bind and then given the
            // non-null variants of the current product.
            binding.colorVariants.colorVariantsList.adapter = colorVariantsAdapter
            colorVariantsAdapter?.updateColorVariants(variants.filterNotNull())
        }

        // Only an explicit true shows the selected icon; false and null both show the plain one.
        if (product.isWishlisted == true) {
            binding.wishlistIcon.setImageResource(DrawableResources.ic_wishlist_xl_tiles_selected)
        } else {
            binding.wishlistIcon.setImageResource(DrawableResources.ic_wishlist_xl_tiles)
        }

        // Setting the listener on each bind replaces the previous one. Taps go through
        // onWishlistClick, which reads the product stored at the top of setData.
        binding.wishlistIcon.setOnClickListener { onWishlistClick() }

        // A null URL list is passed as empty, so the adapter receives a list in every case.
        xlCarouselAdapter.setItems(product.productImageUrls ?: emptyList())

        val visualCues = product.visualCues

        // Any non-null cue list makes the overlay visible, even an empty one, which then shows
        // nothing because setVisualCues clears the overlay first.
        if (visualCues != null) {
            setVisualCues(visualCues)
            binding.tileOverlay.visibility = VISIBLE
        } else {
            binding.tileOverlay.visibility = GONE
        }
    }

    /**
     * Passes the product from the last non-null setData call to xlTileListener. If setData has
     * never received a non-null product, reading product throws.
     */
    fun onWishlistClick() {
        xlTileListener?.onXlTileProductSelected(product)
    }

    /**
     * Builds one overlay view per cue, in list order. A cue whose uiType is exactly TEXT becomes a
     * coloured box holding a label with the cue's text and colours, and any other uiType becomes
     * an image view loaded from imageUrl. Location strings are matched exactly and
     * case-sensitively, and each kind has its own fallback corner for unknown or null locations.
     */
    private fun setVisualCues(visualCues: List<VisualCues>) {
        // Clearing first keeps a rebind from stacking an earlier product's badges under the new
        // ones.
        binding.tileOverlay.removeAllViews()
        visualCues.forEach {
            if (it.uiType == "TEXT") {
                when (it.location) {
                    "BottomRight" -> {
                        // Each set of params passes the top or bottom rule together with both the
                        // absolute LEFT or RIGHT rule and the matching START or END rule. Text
                        // badges here, at TopLeft and at the fallback corner sit 12dp in from both
                        // edges.
                        ViewFactory.createRelativeLayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.ALIGN_PARENT_BOTTOM,
                            RelativeLayout.ALIGN_PARENT_RIGHT,
                            RelativeLayout.ALIGN_PARENT_END
                        ).apply {
                            bottomMargin = AppUtils.dpToPx(12f, viewContext)
                            rightMargin = AppUtils.dpToPx(12f, viewContext)
                        }.also { lp ->
                            ViewFactory.createColoredLayout(viewContext, it.backgroundColor)
                                .also { coloredLayout ->
                                    coloredLayout.layoutParams = lp
                                    // The params go on the coloured box rather than on the label,
                                    // since the box is the child added to the overlay and so
                                    // decides the corner.
                                    coloredLayout.addView(ViewFactory.createLabel(viewContext, it.text, it.textColor))
                                    binding.tileOverlay.addView(coloredLayout)
                                }
                        }
                    }

                    "TopLeft" -> {
                        ViewFactory.createRelativeLayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.ALIGN_PARENT_TOP,
                            RelativeLayout.ALIGN_PARENT_LEFT,
                            RelativeLayout.ALIGN_PARENT_START
                        ).apply {
                            topMargin = AppUtils.dpToPx(12f, viewContext)
                            leftMargin = AppUtils.dpToPx(12f, viewContext)
                        }.also { lp ->
                            ViewFactory.createColoredLayout(viewContext, it.backgroundColor)
                                .also { coloredLayout ->
                                    coloredLayout.layoutParams = lp
                                    coloredLayout.addView(ViewFactory.createLabel(viewContext, it.text, it.textColor))
                                    binding.tileOverlay.addView(coloredLayout)
                                }
                        }
                    }

                    "BottomLeft" -> {
                        // BottomLeft text badges use 8dp margins instead of the 12dp used by the
                        // other text corners.
                        ViewFactory.createRelativeLayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.ALIGN_PARENT_BOTTOM,
                            RelativeLayout.ALIGN_PARENT_LEFT,
                            RelativeLayout.ALIGN_PARENT_START
                        ).apply {
                            bottomMargin = AppUtils.dpToPx(8f, viewContext)
                            leftMargin = AppUtils.dpToPx(8f, viewContext)
                        }.also { lp ->
                            ViewFactory.createColoredLayout(viewContext, it.backgroundColor)
                                .also { coloredLayout ->
                                    coloredLayout.layoutParams = lp
                                    coloredLayout.addView(ViewFactory.createLabel(viewContext, it.text, it.textColor))
                                    binding.tileOverlay.addView(coloredLayout)
                                }
                        }
                    }

                    else -> {
                        // Any other location, including TopRight and null, puts a text badge at
                        // the top-right corner.
                        ViewFactory.createRelativeLayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.ALIGN_PARENT_TOP,
                            RelativeLayout.ALIGN_PARENT_RIGHT,
                            RelativeLayout.ALIGN_PARENT_END
                        ).apply {
                            topMargin = AppUtils.dpToPx(12f, viewContext)
                            rightMargin = AppUtils.dpToPx(12f, viewContext)
                        }.also { lp ->
                            ViewFactory.createColoredLayout(viewContext, it.backgroundColor)
                                .also { coloredLayout ->
                                    coloredLayout.layoutParams = lp
                                    coloredLayout.addView(ViewFactory.createLabel(viewContext, it.text, it.textColor))
                                    binding.tileOverlay.addView(coloredLayout)
                                }
                        }
                    }
                }
            } else {
                // Image badges all sit 8dp from their two edges. The params are handed to
                // createHSImageView rather than assigned afterwards as for text badges.
                when (it.location) {
                    "TopLeft" -> {
                        ViewFactory.createRelativeLayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.ALIGN_PARENT_TOP,
                            RelativeLayout.ALIGN_PARENT_LEFT,
                            RelativeLayout.ALIGN_PARENT_START
                        ).apply {
                            topMargin = AppUtils.dpToPx(8f, viewContext)
                            leftMargin = AppUtils.dpToPx(8f, viewContext)
                            // The fixed 26dp height overrides the WRAP_CONTENT height passed to
                            // createRelativeLayoutParams, while width stays WRAP_CONTENT, so every
                            // image badge has the same height whatever its width.
                            height = AppUtils.dpToPx(26f, viewContext)
                            width = ViewGroup.LayoutParams.WRAP_CONTENT
                        }.also { lp ->
                            ViewFactory.createHSImageView(
                                viewContext,
                                it.imageUrl,
                                lp
                            ).also { hsImageView ->
                                binding.tileOverlay.addView(hsImageView)
                            }
                        }
                    }

                    "BottomLeft" -> {
                        ViewFactory.createRelativeLayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.ALIGN_PARENT_BOTTOM,
                            RelativeLayout.ALIGN_PARENT_LEFT,
                            RelativeLayout.ALIGN_PARENT_START
                        ).apply {
                            bottomMargin = AppUtils.dpToPx(8f, viewContext)
                            leftMargin = AppUtils.dpToPx(8f, viewContext)
                            height = AppUtils.dpToPx(26f, viewContext)
                            width = ViewGroup.LayoutParams.WRAP_CONTENT
                        }.also { lp ->
                            ViewFactory.createHSImageView(
                                viewContext,
                                it.imageUrl,
                                lp
                            ).also { hsImageView ->
                                binding.tileOverlay.addView(hsImageView)
                            }
                        }
                    }

                    "TopRight" -> {
                        // TopRight lists END before RIGHT, but the rule pair matches the other
                        // right-side corners; only the order differs.
                        ViewFactory.createRelativeLayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.ALIGN_PARENT_TOP,
                            RelativeLayout.ALIGN_PARENT_END,
                            RelativeLayout.ALIGN_PARENT_RIGHT
                        ).apply {
                            topMargin = AppUtils.dpToPx(8f, viewContext)
                            rightMargin = AppUtils.dpToPx(8f, viewContext)
                            height = AppUtils.dpToPx(26f, viewContext)
                            width = ViewGroup.LayoutParams.WRAP_CONTENT
                        }.also { lp ->
                            ViewFactory.createHSImageView(
                                viewContext,
                                it.imageUrl,
                                lp
                            ).also { hsImageView ->
                                binding.tileOverlay.addView(hsImageView)
                            }
                        }
                    }

                    else -> {
                        // Unknown or null locations put image badges at bottom-right, unlike text
                        // badges, whose fallback corner is top-right.
                        ViewFactory.createRelativeLayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.ALIGN_PARENT_BOTTOM,
                            RelativeLayout.ALIGN_PARENT_RIGHT,
                            RelativeLayout.ALIGN_PARENT_END
                        ).apply {
                            bottomMargin = AppUtils.dpToPx(8f, viewContext)
                            rightMargin = AppUtils.dpToPx(8f, viewContext)
                            height = AppUtils.dpToPx(26f, viewContext)
                            width = ViewGroup.LayoutParams.WRAP_CONTENT
                        }.also { lp ->
                            ViewFactory.createHSImageView(
                                viewContext,
                                it.imageUrl,
                                lp
                            ).also { hsImageView ->
                                binding.tileOverlay.addView(hsImageView)
                            }
                        }
                    }
                }
            }
        }
    }
}
