/*
 * Fills one cart line's views from a CartProduct: name, size, image, price strings, discount,
 * brand label, promo message, low-inventory notice and quantity. setProduct and invalidateAll each
 * set a bit in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits
 * under the lock, derives every value from the product, and writes the views only when one of the
 * two bits was set. A completely sold-out product switches the card to the red stroke and
 * background and the text to muted colours, strikes the size through and hides the quantity line.
 * Optional strings are shown only when they are both present and non-empty.
 */
package `in`.zennobex.android.hscart.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.card.MaterialCardView
import `in`.zennobex.android.components.messagebar.MessageBarNew
import `in`.zennobex.android.components.util.setStrikeThrough
import `in`.zennobex.android.components.util.setVisible
import `in`.zennobex.android.components.view.HSImageView
import `in`.zennobex.android.hscart.ColorRes
import `in`.zennobex.android.hscart.ViewIds
import `in`.zennobex.android.hscart.StringResources
import `in`.zennobex.android.hscart.domain.model.CartProduct

class CartItemContentBinding : ContentBinding {

    // 0x1: product changed, 0x2: all bindings invalidated
    private var mDirtyFlags: Long = -1

    /**
     * Builds the 27-slot view array for root. Slots 17 to 26 are located through sViewsWithIds,
     * and mapBindings finds the lower slots from the layout itself.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(
            bindingComponent, root,
            ViewDataBinding.mapBindings(
                bindingComponent, root, 27,
                sIncludes, sViewsWithIds
            )
        )

    /**
     * Hands each slot to the superclass in the order its constructor expects. The 0 is the count
     * of observed fields, because the product is held as a plain variable and nothing is observed.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(
        bindingComponent,
        root,
        0,
        bindings[14] as TextView?,
        bindings[13] as Group?,
        bindings[22] as TextView?,
        bindings[25] as Barrier?,
        bindings[4] as TextView?,
        bindings[0] as ConstraintLayout?,
        bindings[15] as TextView?,
        bindings[12] as TextView?,
        bindings[21] as Group?,
        bindings[11] as TextView?,
        bindings[3] as TextView?,
        bindings[17] as Guideline?,
        bindings[20] as TextView?,
        bindings[8] as Group?,
        bindings[9] as TextView?,
        bindings[26] as MessageBarNew?,
        bindings[18] as FrameLayout?,
        bindings[19] as ImageView?,
        bindings[2] as HSImageView?,
        bindings[1] as MaterialCardView?,
        bindings[5] as TextView?,
        bindings[16] as TextView?,
        bindings[10] as TextView?,
        bindings[6] as TextView?,
        bindings[7] as TextView?,
        bindings[23] as CardView?,
        bindings[24] as TextView?
    ) {
        // Clears the tags of the bound views after mapBindings has used them to fill the array,
        // then tags the root and schedules the first full bind.
        this.regularPrice.setTag(null)
        this.brandContainer.setTag(null)
        this.brandLabel.setTag(null)
        this.dividerView.setTag(null)
        this.discountText.setTag(null)
        this.quantityPriceText.setTag(null)
        this.sellingPriceSymbol.setTag(null)
        this.quantityTile.setTag(null)
        this.visualCueView.setTag(null)
        this.lowInventoryText.setTag(null)
        this.imageView.setTag(null)
        this.card.setTag(null)
        this.productName.setTag(null)
        this.optionsLabel.setTag(null)
        this.quantityText.setTag(null)
        this.priceHeadingText.setTag(null)
        this.productSize.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun setProduct(product: CartProduct?) {
        this.product = product
        // The flag write is locked because executeBindings reads and clears the same field;
        // notifyPropertyChanged and requestRebind run outside the lock.
        synchronized(this) {
            mDirtyFlags = mDirtyFlags.or(0x1L)
        }
        // Reports variable 95, the same id that setVariable routes back to setProduct.
        notifyPropertyChanged(95)
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Any bit left over, including the initial -1, means executeBindings still has work to
            // do.
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. Bit 0x2 alone already forces every view to be rewritten,
            // and it is also the bit that applies the one-time strike-through on regularPrice.
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        // Always false, since this binding observes no fields.
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only variable 95 is accepted; any other id returns false, and a value of another type
        // fails the cast.
        if (95 == variableId) {
            setProduct(variable as CartProduct?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Snapshots the bits and clears them under the lock, so a setProduct that arrives during
        // the bind sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val product = this.product
        var lowInventory: String? = null
        // Zero when neither bit is set. In that case every value takes the default from the else
        // branch and no view is written.
        val changed = dirtyFlags and 3L
        val hasBrandLabel: Boolean
        val hasPromoMessage: Boolean
        val quantityString: String?
        val productName: String?
        val size: String?
        val strokeColor: Int
        val discountToBeShown: Boolean
        val hsBrandLabel: String?
        val productTileText: String?
        val completelySoldOut: Boolean
        val tileTextColor: Int
        val productNameColor: Int
        val imgSrc: String?
        val multiSize: Boolean
        val discountColor: Int
        val sellingPriceSymbolColor: Int
        val cardBackgroundColor: Int
        val discount: String?
        val sizeTextColor: Int
        val quantityPriceStr: String?
        val quantityRegularPriceStr: String?
        val hasDiscount: Boolean
        val hasLowInventory: Boolean
        val quantityPriceColor: Int
        val priceHeadingColor: Int
        val inStock: Boolean
        val promoDiscountMessage: String?
        if (changed != 0L) {
            val singleSize: Boolean?
            val quantity: Int?
            if (product != null) {
                imgSrc = product.imgSrc
                productName = product.productName
                // Declared outside this branch so the later steps can test it; with a null product
                // it keeps its initial null.
                lowInventory = product.lowInventoryText
                discountToBeShown = product.isDiscountToBeShown()
                hsBrandLabel = product.hsBrandLabel
                promoDiscountMessage = product.promoDiscountMessage
                singleSize = product.isSingleSize
                productTileText = product.productTileText
                quantityPriceStr = product.getQuantityPriceStr()
                completelySoldOut = product.isCompletelySoldOut()
                discount = product.discount
                quantity = product.quantity
                quantityRegularPriceStr = product.getQuantityRegularPriceStr()
                size = product.size
            } else {
                imgSrc = null
                productName = null
                size = null
                hsBrandLabel = null
                promoDiscountMessage = null
                singleSize = null
                productTileText = null
                quantityPriceStr = null
                discount = null
                quantity = null
                quantityRegularPriceStr = null
                discountToBeShown = false
                completelySoldOut = false
            }
            if (changed != 0L) {
                dirtyFlags = dirtyFlags.or(if (completelySoldOut) 9263687688L else 4631843844L)
            }
            hasLowInventory = lowInventory != null
            hasBrandLabel = hsBrandLabel != null
            hasPromoMessage = promoDiscountMessage != null
            // safeUnbox turns a null isSingleSize (no product) into false, so multiSize becomes
            // true and the price heading is shown.
            val isSingleSize = ViewDataBinding.safeUnbox(singleSize)
            // A sold-out card gets a notification_red stroke and background; otherwise it gets a
            // black_12 stroke on a neutral_light200 background.
            strokeColor = getColorFromResource(
                card, if (completelySoldOut) ColorRes.notification_red else ColorRes.black_12)
            sizeTextColor = getColorFromResource(
                this.productSize, if (completelySoldOut) ColorRes.black_36 else ColorRes.black_56)
            cardBackgroundColor = getColorFromResource(
                card, if (completelySoldOut) ColorRes.notification_red else ColorRes.neutral_light200)
            // Every text colour follows the same switch: sold out picks black_36, or white for the
            // quantity tile, and otherwise the regular black_56 or black_80 shade, or cart_green
            // for the discount.
            if (completelySoldOut) {
                productNameColor = getColorFromResource(this.productName, ColorRes.black_36)
            } else {
                productNameColor = getColorFromResource(this.productName, ColorRes.black_80)
            }
            priceHeadingColor = getColorFromResource(
                priceHeadingText, if (completelySoldOut) ColorRes.black_36 else ColorRes.black_56)
            if (completelySoldOut) {
                discountColor = getColorFromResource(discountText, ColorRes.black_36)
            } else {
                discountColor = getColorFromResource(discountText, ColorRes.cart_green)
            }
            sellingPriceSymbolColor = getColorFromResource(
                sellingPriceSymbol, if (completelySoldOut) ColorRes.black_36 else ColorRes.black_80)
            inStock = !completelySoldOut
            tileTextColor = getColorFromResource(
                quantityTile, if (completelySoldOut) ColorRes.white else ColorRes.black_80)
            if (completelySoldOut) {
                quantityPriceColor = getColorFromResource(quantityPriceText, ColorRes.black_36)
            } else {
                quantityPriceColor = getColorFromResource(quantityPriceText, ColorRes.black_80)
            }
            hasDiscount = discount != null
            // The product's quantity is the format argument of quantity_colon, for example 3 for a
            // line holding three units.
            quantityString = quantityText.resources.getString(StringResources.quantity_colon, quantity)
            // These blocks record, as extra bits in the local dirtyFlags, which side of each null
            // check was taken. The emptiness tests further down then run only for strings that are
            // non-null. The mask test always passes here, because this branch is entered only when
            // changed is non-zero.
            if ((dirtyFlags and 3L) != 0L) {
                if (hasLowInventory) {
                    dirtyFlags = dirtyFlags.or(0x80L)
                } else {
                    dirtyFlags = dirtyFlags.or(0x40L)
                }
            }
            if ((dirtyFlags and 3L) != 0L) {
                if (hasBrandLabel) {
                    dirtyFlags = dirtyFlags.or(0x20000L)
                } else {
                    dirtyFlags = dirtyFlags.or(0x10000L)
                }
            }
            if ((dirtyFlags and 3L) != 0L) {
                if (hasPromoMessage) {
                    dirtyFlags = dirtyFlags.or(0x800000L)
                } else {
                    dirtyFlags = dirtyFlags.or(0x400000L)
                }
            }
            if ((dirtyFlags and 3L) != 0L) {
                dirtyFlags = dirtyFlags.or(if (inStock) 33554432L else 16777216L)
            }
            if ((dirtyFlags and 3L) != 0L) {
                if (hasDiscount) {
                    dirtyFlags = dirtyFlags.or(0x80000000L)
                } else {
                    dirtyFlags = dirtyFlags.or(0x40000000L)
                }
            }
            multiSize = !isSingleSize
        } else {
            inStock = false
            quantityRegularPriceStr = null
            hsBrandLabel = null
            discount = null
            promoDiscountMessage = null
            quantityPriceStr = null
            lowInventory = null
            productTileText = null
            imgSrc = null
            quantityString = null
            productName = null
            size = null
            discountToBeShown = false
            quantityPriceColor = 0
            hasDiscount = false
            discountColor = 0
            sellingPriceSymbolColor = 0
            sizeTextColor = 0
            priceHeadingColor = 0
            multiSize = false
            productNameColor = 0
            cardBackgroundColor = 0
            strokeColor = 0
            hasLowInventory = false
            tileTextColor = 0
            hasBrandLabel = false
            hasPromoMessage = false
            completelySoldOut = false
        }
        // The brand label shows only when it is non-null (bit 0x20000) and non-empty. For "" this
        // gives false, and a null label is forced to false again below when hasBrandLabel is
        // false.
        var showBrandLabel = if ((dirtyFlags and 0x20000L) != 0L) !(hsBrandLabel?.isEmpty() ?: false) else false
        val lowInventoryEmpty: Boolean
        var showLowInventory: Boolean
        if ((dirtyFlags and 0x80L) != 0L) {
            // Inside this branch lowInventory is non-null, so the default is never used. For
            // example, "" gives showLowInventory false.
            lowInventoryEmpty = lowInventory?.isEmpty() ?: false
            showLowInventory = !lowInventoryEmpty
        } else {
            lowInventoryEmpty = false
            showLowInventory = false
        }
        var showDiscount: Boolean
        // Bit 0x80000000 is set only when discount is non-null, so this tests emptiness alone.
        if ((dirtyFlags and 0x80000000L) != 0L) {
            showDiscount = !(discount?.isEmpty() ?: false)
        } else {
            showDiscount = false
        }
        val afterFlagsChanged = dirtyFlags and 3L
        val inStockWithLowInventory: Boolean
        // True only for an in-stock product that has low-inventory text. Bit 0x200 marks this case
        // for the second low-inventory check further down.
        if (afterFlagsChanged != 0L) {
            if (inStock) {
                inStockWithLowInventory = hasLowInventory
            } else {
                inStockWithLowInventory = false
            }
            if (afterFlagsChanged != 0L) {
                if (inStockWithLowInventory) {
                    dirtyFlags = dirtyFlags.or(0x200L)
                } else {
                    dirtyFlags = dirtyFlags.or(0x100L)
                }
            }
        } else {
            inStockWithLowInventory = false
        }
        var showPromoMessage = if ((dirtyFlags and 0x800000L) != 0L)
            !(promoDiscountMessage?.isEmpty() ?: false) else false
        val visibilityChanged = dirtyFlags and 3L
        val lowInventoryVisible: Boolean
        if (visibilityChanged != 0L) {
            // Each visibility is cleared again when its source string is null, so only present,
            // non-empty text is shown.
            lowInventoryVisible = if (hasLowInventory) showLowInventory else false
            if (!hasBrandLabel) {
                showBrandLabel = false
            }
            if (!hasPromoMessage) {
                showPromoMessage = false
            }
            if (!hasDiscount) {
                showDiscount = false
            }
            if (visibilityChanged != 0L) {
                dirtyFlags = dirtyFlags.or(if (showDiscount) 32L else 16L)
            }
        } else {
            showBrandLabel = false
            showPromoMessage = false
            lowInventoryVisible = false
            showDiscount = false
        }
        val bindingsChanged = dirtyFlags and 3L
        val discountVisible: Boolean
        if (bindingsChanged != 0L) {
            // The discount text needs a non-empty discount string and also
            // product.isDiscountToBeShown().
            discountVisible = if (showDiscount) discountToBeShown else false
        } else {
            discountVisible = false
        }
        // Runs only in the in-stock low-inventory case, where lowInventory is non-null, so the
        // visual cue follows whether that text is non-empty.
        if ((dirtyFlags and 0x200L) != 0L) {
            showLowInventory = !(lowInventory?.isEmpty() ?: lowInventoryEmpty)
        }
        val visualCueVisible: Boolean
        if (bindingsChanged != 0L) {
            // Example: an in-stock product with lowInventory "Only 2 left" gives visualCueVisible
            // true. The same product when sold out gives false, while lowInventoryVisible, which
            // ignores stock, stays true.
            visualCueVisible = if (!inStockWithLowInventory) false else showLowInventory
        } else {
            visualCueVisible = false
        }
        // The strike-through on regularPrice never changes, so it is applied only on a full
        // invalidation such as the constructor's first bind.
        if ((dirtyFlags and 2L) != 0L) {
            regularPrice.setStrikeThrough(true)
        }
        // All view writes sit under one test, so any product change rewrites every view even if
        // only one value differs.
        if (bindingsChanged != 0L) {
            // The regular price and the brand container share discountToBeShown as their
            // visibility, separate from the discount text's own rule.
            regularPrice.setVisible(discountToBeShown)
            TextViewBindingAdapter.setText(regularPrice, quantityRegularPriceStr)

            brandContainer.setVisible(discountToBeShown)

            TextViewBindingAdapter.setText(brandLabel, hsBrandLabel)
            brandLabel.setVisible(showBrandLabel)

            discountText.setVisible(discountVisible)
            TextViewBindingAdapter.setText(discountText, discount)

            discountText.setTextColor(discountColor)

            TextViewBindingAdapter.setText(quantityPriceText, quantityPriceStr)

            quantityPriceText.setTextColor(quantityPriceColor)

            sellingPriceSymbol.setTextColor(sellingPriceSymbolColor)

            TextViewBindingAdapter.setText(quantityTile, productTileText)
            quantityTile.setTextColor(tileTextColor)

            visualCueView.setVisible(visualCueVisible)
            lowInventoryText.setVisible(lowInventoryVisible)

            TextViewBindingAdapter.setText(lowInventoryText, lowInventory)

            imageView.setImageResource(imgSrc)

            card.setStrokeColor(strokeColor)
            card.setCardBackgroundColor(cardBackgroundColor)

            TextViewBindingAdapter.setText(this.productName, productName)
            this.productName.setTextColor(productNameColor)

            optionsLabel.setVisible(showPromoMessage)
            TextViewBindingAdapter.setText(optionsLabel, promoDiscountMessage)

            // The quantity line is hidden whenever the product is completely sold out.
            quantityText.setVisible(inStock)
            TextViewBindingAdapter.setText(quantityText, quantityString)

            priceHeadingText.setVisible(multiSize)
            priceHeadingText.setTextColor(priceHeadingColor)

            productSize.setStrikeThrough(completelySoldOut)

            TextViewBindingAdapter.setText(productSize, size)
            productSize.setTextColor(sizeTextColor)
        }
    }

    companion object {

        /**
         * There are no included layouts, so mapBindings receives null here.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null

        private val sViewsWithIds: SparseIntArray

        /**
         * Maps view ids that have no binding expression to slots 17 to 26, matching the slots cast
         * in the private constructor. For example, messageBar lands in slot 26 and is passed on as
         * MessageBarNew.
         */
        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(ViewIds.guideline, 17)
            sViewsWithIds.put(ViewIds.options, 18)
            sViewsWithIds.put(ViewIds.optionsImage, 19)
            sViewsWithIds.put(ViewIds.lowInventoryDot, 20)
            sViewsWithIds.put(ViewIds.discountedPriceGroup, 21)
            sViewsWithIds.put(ViewIds.actualPriceSymbol, 22)
            sViewsWithIds.put(ViewIds.visualCue, 23)
            sViewsWithIds.put(ViewIds.visualCueText, 24)
            sViewsWithIds.put(ViewIds.barrier, 25)
            sViewsWithIds.put(ViewIds.messageBar, 26)
        }
    }
}
