/*
 * Fills one product grid tile from a ProductPlp. It sizes an image carousel to the screen width
 * and wires a snapping RecyclerView with a page indicator. It then writes name, brand, prices,
 * discount, wishlist state, overlay cues and colour swatches into the GridItemBinding. A
 * ProductTileBinder keeps one XLTileCarouselAdapter, and a ColorVariantAdapter made on first need,
 * and reuses both on every bindProduct call, so each call overwrites what the previous one set.
 * Carousel clicks go straight to the carousel adapter, while wishlist taps read xlTileListener
 * only at tap time, so that listener may be set after binding.
 */
package `in`.zennobex.android.components

import `in`.zennobex.android.components.util.ViewFactory
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.recyclerview.widget.PagerSnapHelper


import `in`.zennobex.android.R
import `in`.zennobex.android.adapter.GridClickCallback
import `in`.zennobex.android.api.model.ProductPlp
import `in`.zennobex.android.common.helper.ScreenMetrics
import `in`.zennobex.android.common.model.ColorVariant
import `in`.zennobex.android.components.carousel.CarouselPageChangeHelper
import `in`.zennobex.android.components.layout.AnimatedLayoutManager
import `in`.zennobex.android.core.util.hide
import `in`.zennobex.android.core.util.show
import `in`.zennobex.android.databinding.GridItemBinding
import `in`.zennobex.android.hsplp.ui.adapter.ColorVariantAdapter
import `in`.zennobex.android.util.AppUtils

class ProductTileBinder {

    /**
     * Single carousel adapter shared by every bind; its image size and tiles are replaced on each
     * bindProduct call.
     */
    private val xlCarouselAdapter = XLTileCarouselAdapter()
    /**
     * Created on the first bind that has colour variants and reused by every later bind.
     */
    private var colorVariantsAdapter: ColorVariantAdapter? = null
    private var xlTileListener: ProductPlpCallback? = null

    /**
     * Carousel size in pixels, recomputed from the screen width at the start of every bind.
     */
    private var xlCarouselImageWidth: Int = 0
    private var xlCarouselImageHeight: Int = 0

    /**
     * The listener hears wishlist taps on the tile.
     */
    fun setXlTileListener(handler: ProductPlpCallback) {
        xlTileListener = handler
    }

    /**
     * Wraps the callback in a lambda on the carousel adapter; calling this again replaces the
     * earlier handler.
     */
    fun setCarouselListener(handler: GridClickCallback) {
        xlCarouselAdapter.clickHandler = { handler.invoke() }
    }

    fun getXlTileListener(): ProductPlpCallback? = xlTileListener

    /**
     * Passes the product and its current isWishlisted flag to the listener's onProductsLoaded;
     * with no listener set the tap does nothing.
     */
    private fun onWishlistClick(productPlp: ProductPlp) {
        xlTileListener?.onProductsLoaded(productPlp, productPlp.isWishlisted)
    }

    /**
     * Returns at once on null, leaving the tile showing whatever the last bind wrote. Otherwise
     * the steps run in order: sizing, carousel wiring, text and prices, image tiles, cues, then
     * colour variants.
     */
    fun bindProduct(context: Context, binding: GridItemBinding, plp: ProductPlp?) {
        if (plp == null) return

        xlCarouselImageWidth = ScreenMetrics.screenWidth
        // Fixed 1.4 height ratio: a 1080 px wide screen gives a 1080 x 1512 carousel.
        xlCarouselImageHeight = (xlCarouselImageWidth * 1.4f).toInt()
        val carouselContainer = binding.carouselContainer
        // The container gets the same width and height that the adapter receives below, so the
        // images and their frame match.
        val params = carouselContainer.layoutParams.apply {
            width = xlCarouselImageWidth
            height = xlCarouselImageHeight
        }

        // Reassigning layoutParams makes the view request a new layout; editing the object in
        // place alone would not.
        carouselContainer.layoutParams = params

        val carouselList = binding.carouselList

        // Cleared first so that rebinding the same view does not stack another ScrollPageTracker
        // beside the one added last time.
        carouselList.clearOnScrollListeners()
        xlCarouselAdapter.apply {
            imageWidth = xlCarouselImageWidth
            imageHeight = xlCarouselImageHeight
        }
        // A fresh AnimatedLayoutManager replaces the previous one on each bind.
        carouselList.run {
            layoutManager = AnimatedLayoutManager(context)
            // PagerSnapHelper throws if the RecyclerView already has an OnFlingListener, which the
            // helper from a previous bind leaves behind, so it is cleared first; the helper then
            // makes each fling settle on a single image page.
            onFlingListener = null
            PagerSnapHelper().attachToRecyclerView(this)
            adapter = xlCarouselAdapter
        }

        val pageIndicator = binding.indicator
        // The indicator is attached to the current list with a new CarouselPageChangeHelper on
        // every bind.
        pageIndicator.attachToRecyclerView(carouselList, CarouselPageChangeHelper())
        carouselList.addOnScrollListener(ScrollPageTracker(this))

        // With two or more images the indicator shows and the wishlist icon gets the dp14 bottom
        // margin. With one image the margin is reset to 0, so a reused tile does not keep the
        // previous product's spacing.
        if (plp.productImageUrls.size > 1) {
            pageIndicator.show()

            // Set margin to wishlist icon
            val wishlistLayoutParams =
                (binding.wishlistIcon.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    setMargins(
                        leftMargin, topMargin, rightMargin, context.resources.getDimensionPixelSize(
                            R.dimen.dp14
                        )
                    )
                }
            binding.wishlistIcon.layoutParams = wishlistLayoutParams
        } else {
            pageIndicator.hide()

            // Remove margin to wishlist icon
            val wishlistLayoutParams =
                (binding.wishlistIcon.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    setMargins(
                        leftMargin, topMargin, rightMargin, 0
                    )
                }
            binding.wishlistIcon.layoutParams = wishlistLayoutParams
        }

        binding.run {
            nameText.text = plp.name
            brandText.text = plp.hsBrandLabel

            // Retail price
            pidItemRetailPrice.apply {
                show()
                // The retail price is shown on every bind, formatted by AppUtils.formatPrice.
                text = AppUtils.formatPrice(plp.retailPrice)
            }


            // Regular price
            val regularPrice = plp.regularPrice
            pidItemRegularPrice.also {
                // The regular price appears only when strictly above retail: 999 against 799 shows
                // it, while equal prices hide the whole container.
                if (regularPrice > plp.retailPrice) {
                    regularPriceContainer.visibility = View.VISIBLE
                    it.text = AppUtils.formatPrice(regularPrice)
                } else {
                    regularPriceContainer.visibility = View.GONE
                }
            }

            // Discount
            val productDiscount = plp.discount
            pidItemProductDiscount.also {
                // Discounts of 5 or less are hidden; a discount of 6 renders as (6% off).
                if (productDiscount > 5) {
                    it.visibility = View.VISIBLE
                    it.text = "($productDiscount% off)"
                } else {
                    it.visibility = View.GONE
                }
            }

            // Wishlisted
            if (plp.isWishlisted) {
                // The icon reflects the flag at bind time; the tap handler below only notifies the
                // listener and does not swap the icon.
                wishlistIcon.setImageResource(R.drawable.ic_wishlist_xl_tiles_selected)
            } else {
                wishlistIcon.setImageResource(R.drawable.ic_wishlist_xl_tiles)
            }
            // The lambda captures this plp, so a tap reports the product from the latest bind of
            // this tile.
            wishlistIcon.setOnClickListener { onWishlistClick(plp) }
        }

        // Tiles are replaced only after the adapter has been sized and attached above.
        xlCarouselAdapter.setTiles(plp.productImageUrls ?: listOf())

        val visualCues = plp.visualCues
        val visualCueContainer = binding.visualCuesContainer
        // Old cue views are removed only when new cues exist. With none, the container is just
        // hidden, so earlier children stay inside it out of sight.
        if (visualCues != null && visualCues.isNotEmpty()) {
            visualCueContainer.removeAllViews()

            for (cue in visualCues) {
                // A TEXT cue becomes a coloured layout holding one label; any other uiType becomes
                // an image view loaded from imageUrl. Position comes from location, and an
                // unmatched location falls into the else branch.
                if (cue.uiType == "TEXT") {

                    // Text cues: TopLeft and BottomRight sit 12 dp from their edges and BottomLeft
                    // sits 8 dp. Any other location, TopRight included, lands top-right with 12
                    // dp.
                    when (cue.location) {
                        "TopLeft" -> {
                            val cueCoordinate = ViewFactory.createRelativeLayoutParams(
                                RelativeLayout.LayoutParams.WRAP_CONTENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT,
                                RelativeLayout.ALIGN_PARENT_TOP,
                                RelativeLayout.ALIGN_PARENT_LEFT,
                                RelativeLayout.ALIGN_PARENT_START
                            ).apply {
                                topMargin = AppUtils.dpToPx(12f, context)
                                leftMargin = AppUtils.dpToPx(12f, context)
                            }

                            val cueView = ViewFactory.createColoredLayout(
                                context,
                                cue.backgroundColor
                            ).apply {
                                layoutParams = cueCoordinate
                            }
                            // The label goes inside the coloured layout before that layout joins
                            // the container.
                            cueView.addView(ViewFactory.createLabel(context, cue.text, cue.textColor))
                            visualCueContainer.addView(cueView)
                        }
                        "BottomLeft" -> {
                            val cueCoordinate = ViewFactory.createRelativeLayoutParams(
                                RelativeLayout.LayoutParams.WRAP_CONTENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT,
                                RelativeLayout.ALIGN_PARENT_BOTTOM,
                                RelativeLayout.ALIGN_PARENT_LEFT,
                                RelativeLayout.ALIGN_PARENT_START
                            ).apply {
                                bottomMargin = AppUtils.dpToPx(8f, context)
                                leftMargin = AppUtils.dpToPx(8f, context)
                            }

                            val cueView = ViewFactory.createColoredLayout(
                                context,
                                cue.backgroundColor
                            ).apply {
                                layoutParams = cueCoordinate
                            }
                            cueView.addView(ViewFactory.createLabel(context, cue.text, cue.textColor))
                            visualCueContainer.addView(cueView)
                        }
                        "BottomRight" -> {
                            val cueCoordinate = ViewFactory.createRelativeLayoutParams(
                                RelativeLayout.LayoutParams.WRAP_CONTENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT,
                                RelativeLayout.ALIGN_PARENT_BOTTOM,
                                RelativeLayout.ALIGN_PARENT_RIGHT,
                                RelativeLayout.ALIGN_PARENT_END
                            ).apply {
                                bottomMargin = AppUtils.dpToPx(12f, context)
                                rightMargin = AppUtils.dpToPx(12f, context)
                            }

                            val cueView = ViewFactory.createColoredLayout(
                                context,
                                cue.backgroundColor
                            ).apply {
                                layoutParams = cueCoordinate
                            }

                            cueView.addView(ViewFactory.createLabel(context, cue.text, cue.textColor))
                            visualCueContainer.addView(cueView)
                        }
                        else -> {
                            val cueCoordinate = ViewFactory.createRelativeLayoutParams(
                                RelativeLayout.LayoutParams.WRAP_CONTENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT,
                                RelativeLayout.ALIGN_PARENT_TOP,
                                RelativeLayout.ALIGN_PARENT_RIGHT,
                                RelativeLayout.ALIGN_PARENT_END
                            ).apply {
                                topMargin = AppUtils.dpToPx(12f, context)
                                rightMargin = AppUtils.dpToPx(12f, context)
                            }

                            val cueView = ViewFactory.createColoredLayout(
                                context,
                                cue.backgroundColor
                            ).apply {
                                layoutParams = cueCoordinate
                            }
                            cueView.addView(ViewFactory.createLabel(context, cue.text, cue.textColor))
                            visualCueContainer.addView(cueView)
                        }
                    }
                } else {

                    // Image cues are 26 dp tall, wrap their width and sit 8 dp from their edges.
                    // TopLeft, BottomLeft and TopRight are matched, and anything else, BottomRight
                    // included, lands bottom-right.
                    when (cue.location) {
                        "TopLeft" -> {
                            val cueLayoutParams = ViewFactory.createRelativeLayoutParams(
                                RelativeLayout.LayoutParams.WRAP_CONTENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT,
                                RelativeLayout.ALIGN_PARENT_TOP,
                                RelativeLayout.ALIGN_PARENT_LEFT,
                                RelativeLayout.ALIGN_PARENT_START
                            ).apply {
                                topMargin = AppUtils.dpToPx(8f, context)
                                leftMargin = AppUtils.dpToPx(8f, context)
                                // The fixed height set here overrides the WRAP_CONTENT height
                                // passed to the factory.
                                height = AppUtils.dpToPx(26f, context)
                                width = ViewGroup.LayoutParams.WRAP_CONTENT
                            }
                            visualCueContainer.addView(
                                ViewFactory.createHSImageView(
                                    context,
                                    cue.imageUrl,
                                    cueLayoutParams
                                )
                            )
                        }
                        "BottomLeft" -> {
                            val cueLayoutParams = ViewFactory.createRelativeLayoutParams(
                                RelativeLayout.LayoutParams.WRAP_CONTENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT,
                                RelativeLayout.ALIGN_PARENT_BOTTOM,
                                RelativeLayout.ALIGN_PARENT_LEFT,
                                RelativeLayout.ALIGN_PARENT_START
                            ).apply {
                                bottomMargin = AppUtils.dpToPx(8f, context)
                                leftMargin = AppUtils.dpToPx(8f, context)
                                height = AppUtils.dpToPx(26f, context)
                                width = ViewGroup.LayoutParams.WRAP_CONTENT
                            }
                            visualCueContainer.addView(
                                ViewFactory.createHSImageView(
                                    context,
                                    cue.imageUrl,
                                    cueLayoutParams
                                )
                            )
                        }
                        "TopRight" -> {
                            val cueLayoutParams = ViewFactory.createRelativeLayoutParams(
                                RelativeLayout.LayoutParams.WRAP_CONTENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT,
                                RelativeLayout.ALIGN_PARENT_TOP,
                                RelativeLayout.ALIGN_PARENT_END,
                                RelativeLayout.ALIGN_PARENT_RIGHT
                            ).apply {
                                topMargin = AppUtils.dpToPx(8f, context)
                                rightMargin = AppUtils.dpToPx(8f, context)
                                height = AppUtils.dpToPx(26f, context)
                                width = ViewGroup.LayoutParams.WRAP_CONTENT
                            }
                            visualCueContainer.addView(
                                ViewFactory.createHSImageView(
                                    context,
                                    cue.imageUrl,
                                    cueLayoutParams
                                )
                            )
                        }
                        else -> {
                            val cueLayoutParams = ViewFactory.createRelativeLayoutParams(
                                RelativeLayout.LayoutParams.WRAP_CONTENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT,
                                RelativeLayout.ALIGN_PARENT_BOTTOM,
                                RelativeLayout.ALIGN_PARENT_RIGHT,
                                RelativeLayout.ALIGN_PARENT_END
                            ).apply {
                                bottomMargin = AppUtils.dpToPx(8f, context)
                                rightMargin = AppUtils.dpToPx(8f, context)
                                height = AppUtils.dpToPx(26f, context)
                                width = ViewGroup.LayoutParams.WRAP_CONTENT
                            }
                            visualCueContainer.addView(
                                ViewFactory.createHSImageView(
                                    context,
                                    cue.imageUrl,
                                    cueLayoutParams
                                )
                            )
                        }
                    }
                }
            }
            // The container is made visible only after every cue has been added.
            visualCueContainer.visibility = View.VISIBLE
        } else {
            visualCueContainer.visibility = View.GONE
        }

        val colorVariants = plp.colorVariants?.variants

        // Show or Hide Color variants
        val colorVariancesBinding = binding.colorVariantsBinding
        // Null and empty lists both hide the swatch row and drop the container's bottom margin to
        // 0, undoing the margin a previous bind may have set.
        if (colorVariants.isNullOrEmpty()) {
            colorVariancesBinding.colorVariantsLayout.setVisibility(View.GONE)

            // Remove bottom margin of color variants container
            val colorVariantsLayoutParams =
                (binding.colorVariantsContainer.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    setMargins(
                        leftMargin, topMargin, rightMargin, 0
                    )
                }
            binding.colorVariantsContainer.layoutParams = colorVariantsLayoutParams

        } else {
            // Shows the number of variants beyond the third: 5 variants give plusCount 2,
            // formatted through R.string.plus_number.
            if (colorVariants.size > 3) {
                val plusCount: Int = colorVariants.size - 3
                colorVariancesBinding.moreColorsCount.apply {
                    setTextColor(Color.WHITE)
                    text = context.getString(R.string.plus_number, plusCount)
                    visibility = View.VISIBLE
                }
            } else {
                colorVariancesBinding.moreColorsCount.visibility = View.GONE
            }

            // Built once from this context's inflater and reused by later binds.
            if (null == colorVariantsAdapter) {
                colorVariantsAdapter = ColorVariantAdapter(LayoutInflater.from(context))
            }
            colorVariancesBinding.colorVariantsList.run {
                adapter = colorVariantsAdapter
            }
            // Each bind passes the current product's variants to the shared adapter.
            colorVariantsAdapter?.updateColorVariants(colorVariants as List<ColorVariant>)

            // Set bottom margin of color variants container
            val colorVariantsLayoutParams =
                (binding.colorVariantsContainer.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    // Adds the dp8 bottom margin that the empty branch sets back to 0.
                    setMargins(leftMargin, topMargin, rightMargin, context.resources.getDimensionPixelSize(
                            R.dimen.dp8))
                }
            binding.colorVariantsContainer.layoutParams = colorVariantsLayoutParams
            colorVariancesBinding.colorVariantsLayout.setVisibility(View.VISIBLE)
        }

    }
}
