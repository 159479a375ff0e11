/*
 * Binds one product card: brand, name, prices, discount label, colour-variant strip, wishlist
 * icon, visual cue badges and image. Each bindProduct call writes the views from one
 * ListItemProduct and attaches listeners that capture it. Card taps go to a ClickHandler on
 * productContainer. onTouchPerformClick forwards finger-up touches on the variant list to that
 * same container. The wishlist button dispatches through DispatchClickListener with the holder's
 * eventHandler. Cue badges are rebuilt in cuesContainer on every bind.
 */
package `in`.zennobex.android.hsplp.ui.adapter.viewholders

import `in`.zennobex.android.components.util.ViewFactory
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.activity.ClickHandler
import `in`.zennobex.android.adapter.DispatchClickListener
import `in`.zennobex.android.common.helper.setRupeeAmount
import `in`.zennobex.android.common.helper.setTextOrHide
import `in`.zennobex.android.components.util.setStrikeThrough
import `in`.zennobex.android.core.util.dp
import `in`.zennobex.android.core.util.hide
import `in`.zennobex.android.core.util.show
import `in`.zennobex.android.hsplp.DrawableResources
import `in`.zennobex.android.hsplp.StringResources
import `in`.zennobex.android.hsplp.databinding.ProductItemBinding
import `in`.zennobex.android.hsplp.domain.model.main.ListItemProduct
import `in`.zennobex.android.hsplp.ui.adapter.ColorVariantAdapter
import `in`.zennobex.android.hsplp.ui.uievents.UiEvent

/**
 * The lint check concerns the touch listener set on the variant list in init; that listener calls
 * performClick on ACTION_UP.
 */
@SuppressLint("ClickableViewAccessibility")
class ProductViewHolder(
    private val binding: ProductItemBinding,
    private val eventHandler: (UiEvent) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Both helpers are extensions on ProductViewHolder declared inside its companion, so they can
     * reach the holder's private eventHandler and binding.
     */
    companion object {

        /**
         * Sends TileClicked with the binding adapter position.
         */
        fun ProductViewHolder.dispatchProductClick(product: ListItemProduct) {

            // The position is read when the event is sent; it is RecyclerView.NO_POSITION (-1)
            // when the holder has no adapter position.
            eventHandler(
                UiEvent.TileClicked(
                    item = product,
                    position = getBindingAdapterPosition()
                )
            )
        }

        @JvmStatic
        fun ProductViewHolder.onTouchPerformClick(
            view: View,
            motionEvent: MotionEvent
        ) {
            // Only finger-up acts, so each gesture gives at most one click; a drag that ends on
            // the list also counts.
            if (motionEvent.action == MotionEvent.ACTION_UP) {

                view.performClick()

                // Clicking the container runs the ClickHandler that bindProduct set on it, so a
                // tap on the variants acts like a tap on the card.
                binding.productContainer.performClick()
            }
        }
    }

    private val layoutInflater = LayoutInflater.from(itemView.context)

    /**
     * Read from itemView on each access; used for strings, drawables and the cue views built in
     * bindProduct.
     */
    val context: Context
        get() = itemView.context

    /**
     * One adapter per holder, reused for every bound product; bindProduct reattaches it and
     * replaces its variants.
     */
    private val colorVariantsAdapter: ColorVariantAdapter = ColorVariantAdapter(layoutInflater = layoutInflater)

    init {
        // Set once per holder and carries no product; the container's current listener decides
        // what a forwarded tap does.
        binding.colorVariantsLayout.colorVariantsList.setOnTouchListener { view, motionEvent ->
            onTouchPerformClick(view, motionEvent)
            // Leaving the event unconsumed lets the list still handle its own touches, such as
            // scrolling.
            false
        }
    }

    fun bindProduct(data: ListItemProduct) {

        binding.collectionName.setTextOrHide(data.hsBrandLabel)
        binding.productName.setTextOrHide(data.name)

        binding.discountedPrice.setRupeeAmount(maybeValue = data.retailPrice)

        // Missing prices count as 0 only in this comparison. With retail null and regular 999, 999
        // > 0, so the regular price shows struck through. With both at 799 it is hidden.
        val offeredPrice = data.retailPrice ?: 0F
        val regularPrice = data.regularPrice ?: 0F

        if (regularPrice > offeredPrice) {

            binding.regularPrice.setRupeeAmount(maybeValue = regularPrice)

            binding.regularPrice.setStrikeThrough(true)

        } else {

            binding.regularPrice.hide()
        }

        // A null discount hides the label through the run branch.
        data.discount?.let {

            // The integer part decides: 5 hides the label and 6 shows it. The text itself uses the
            // value as it is, not the integer part.
            if (it.toInt() > 5) {

                val discountText = "($it% off)"

                binding.discountText.text = discountText

                binding.discountText.visibility = View.VISIBLE

            } else {

                binding.discountText.visibility = View.GONE
            }

        } ?: run {

            binding.discountText.visibility = View.GONE
        }

        // A null list and an empty list both hide the whole variant row.
        val colorVariants = data.colorVariants?.variants

        if (!colorVariants.isNullOrEmpty()) {

            val variants = binding.colorVariantsLayout.colorVariantsLayout

            variants.show()

            // Three variants fit without a count; 5 variants give a residual of 5 - 3 = 2 for the
            // "+n" label.
            if (colorVariants.count() > 3) {

                val residuals = binding.colorVariantsLayout.moreColorsCount

                residuals.show()

                val residual = colorVariants.count() - 3

                var displayText = context.getString(
                    StringResources.plus_number,
                    residual
                )

                residuals.text = displayText

            } else {

                binding.colorVariantsLayout.moreColorsCount.hide()
            }

            binding.colorVariantsLayout.colorVariantsList.adapter = colorVariantsAdapter

            // Null entries are dropped before the adapter receives the list.
            colorVariantsAdapter.updateColorVariants(colorVariants.filterNotNull())

        } else {

            binding.colorVariantsLayout.colorVariantsLayout.hide()
        }

        // Only an explicit true selects the filled icon; null counts as not wishlisted.
        if (data.isWishlisted == true) {
            binding.wishlistButton.setImageResource(
                DrawableResources.ic_product_item_wishlist_selected
            )
        } else {
            binding.wishlistButton.setImageResource(
                DrawableResources.ic_product_item_wishlist_unselected
            )
        }

        // The position is read when tapped, so a row moved since binding reports its current one.
        binding.wishlistButton.setOnClickListener { view ->
            DispatchClickListener(
                eventHandler,
                data,
                getBindingAdapterPosition(),
                1
            ).onClick(view)
        }

        // Clearing before the null-or-empty check is what removes a recycled card's previous
        // badges.
        binding.cuesContainer.removeAllViews()

        // if the cues data is not empty
        data.visualCues?.takeIf {
            // An empty or null cue list skips this block, leaving the container empty.
            it.isNotEmpty()
        }?.let {
            // All the cues views are removed from cuesContainer
            binding.cuesContainer.removeAllViews()

            // below layouts need to be created and added to cueContainer
            it.forEach { cues ->

                if (cues.uiType == "TEXT") {
                    // layout and config for view is based on cue location;
                    // the params carry RelativeLayout alignment rules for the cue's corner

                    val textViewLayoutGravity: RelativeLayout.LayoutParams = when (cues.location) {

                        "TopLeft" -> {

                            // Text badges sit 12dp from the edges at the top-left, at the
                            // bottom-right and at the fallback corner, but 8dp at the bottom-left.
                            ViewFactory.createRelativeLayoutParams(
                                RelativeLayout.LayoutParams.WRAP_CONTENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT,
                                RelativeLayout.ALIGN_PARENT_TOP,
                                RelativeLayout.ALIGN_PARENT_LEFT,
                                RelativeLayout.ALIGN_PARENT_START
                            ).apply {
                                topMargin = 12.dp
                                leftMargin = 12.dp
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
                                bottomMargin = 8.dp
                                leftMargin = 8.dp
                            }

                        }

                        "BottomRight" -> {

                            ViewFactory.createRelativeLayoutParams(
                                RelativeLayout.LayoutParams.WRAP_CONTENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT,
                                RelativeLayout.ALIGN_PARENT_BOTTOM,
                                RelativeLayout.ALIGN_PARENT_RIGHT,
                                RelativeLayout.ALIGN_PARENT_END
                            ).apply {
                                bottomMargin = 12.dp
                                rightMargin = 12.dp
                            }

                        }

                        else -> {

                            // Any location not listed above, TopRight included, puts a text badge
                            // in the top-right corner.
                            ViewFactory.createRelativeLayoutParams(
                                RelativeLayout.LayoutParams.WRAP_CONTENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT,
                                RelativeLayout.ALIGN_PARENT_TOP,
                                RelativeLayout.ALIGN_PARENT_RIGHT,
                                RelativeLayout.ALIGN_PARENT_END
                            ).apply {
                                topMargin = 12.dp
                                rightMargin = 12.dp
                            }

                        }

                    }

                    // all the above information is passed to create a view

                    val textLayout: LinearLayout = ViewFactory.createColoredLayout(
                        context,
                        cues.backgroundColor
                    ).apply {
                        // The corner rules go on the coloured wrapper, because the wrapper is the
                        // view added to cuesContainer; the label inside is built without them.
                        layoutParams = textViewLayoutGravity
                    }

                    // The label takes the cue's text and text colour; the cue's background colour
                    // went to the wrapper.
                    textLayout.addView(ViewFactory.createLabel(context, cues.text, cues.textColor))

                    binding.cuesContainer.addView(textLayout)


                } else {

                    // other cues are shown as images

                    val cuesLayoutGravity: RelativeLayout.LayoutParams = when (cues.location) {

                        "TopLeft" -> {

                            // Image badges are 26dp tall, keep a wrapping width and sit 8dp from
                            // both edges in every corner.
                            ViewFactory.createRelativeLayoutParams(
                                RelativeLayout.LayoutParams.WRAP_CONTENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT,
                                RelativeLayout.ALIGN_PARENT_TOP,
                                RelativeLayout.ALIGN_PARENT_LEFT,
                                RelativeLayout.ALIGN_PARENT_START
                            ).apply {
                                topMargin = 8.dp
                                leftMargin = 8.dp
                                height = 26.dp
                                width = ViewGroup.LayoutParams.WRAP_CONTENT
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
                                bottomMargin = 8.dp
                                leftMargin = 8.dp
                                height = 26.dp
                                width = ViewGroup.LayoutParams.WRAP_CONTENT
                            }

                        }

                        "TopRight" -> {

                            ViewFactory.createRelativeLayoutParams(
                                RelativeLayout.LayoutParams.WRAP_CONTENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT,
                                RelativeLayout.ALIGN_PARENT_TOP,
                                RelativeLayout.ALIGN_PARENT_END,
                                RelativeLayout.ALIGN_PARENT_RIGHT
                            ).apply {
                                topMargin = 8.dp
                                rightMargin = 8.dp
                                height = 26.dp
                                width = ViewGroup.LayoutParams.WRAP_CONTENT
                            }

                        }

                        else -> {

                            // Any location not matched above, BottomRight included, puts an image
                            // badge in the bottom-right corner, unlike text badges, whose fallback
                            // is top-right.
                            ViewFactory.createRelativeLayoutParams(
                                RelativeLayout.LayoutParams.WRAP_CONTENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT,
                                RelativeLayout.ALIGN_PARENT_BOTTOM,
                                RelativeLayout.ALIGN_PARENT_RIGHT,
                                RelativeLayout.ALIGN_PARENT_END
                            ).apply {
                                bottomMargin = 8.dp
                                rightMargin = 8.dp
                                height = 26.dp
                                width = ViewGroup.LayoutParams.WRAP_CONTENT
                            }

                        }

                    }

                    // The corner params are passed into createHSImageView rather than set on the
                    // view afterwards.
                    binding.cuesContainer.addView(
                        ViewFactory.createHSImageView(
                            context,
                            cues.imageUrl,
                            cuesLayoutGravity
                        )
                    )
                }

            }

        }

        // The placeholder is set on every bind before the image is requested.
        binding.productImage.setPlaceHolder(
            placeHolder = ContextCompat.getDrawable(
                context,
                DrawableResources.default_icon_5_7
            )
        )

        binding.productImage.setImageResource(data.mediumImg)

        // Replaced on each bind with a ClickHandler holding this holder and the new data; the
        // variant list's forwarded taps also land here.
        binding.productContainer.setOnClickListener(ClickHandler(9, this, data))
    }
}
