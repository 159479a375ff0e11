/*
 * Binds one ReviewCartItem to an order summary card: prices, discount badge, brand label, image,
 * name, quantity and size. mDirtyFlags is a bit mask: setVariable sets bit 1 when a new item
 * arrives, and invalidateAll sets bit 2 to ask for a full rebind. Both call requestRebind.
 * executeBindings later takes and clears the mask under the object's lock, reads the item once,
 * derives texts and visibilities, and writes them to the views inherited from ProductCardBinding.
 * Fields inside the item are not observed, so only setting the item again refreshes the card.
 */
package `in`.zennobex.android.hscheckout.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.google.android.material.card.MaterialCardView
import `in`.zennobex.android.components.textview.CustomTextView
import `in`.zennobex.android.components.util.setStrikeThrough
import `in`.zennobex.android.components.util.setVisible
import `in`.zennobex.android.components.view.HSImageView
import `in`.zennobex.android.hscheckout.R
import `in`.zennobex.android.hscheckout.domain.model.ReviewCartItem

/**
 * Receives the 15-slot view array and passes its entries to ProductCardBinding in that
 * constructor's parameter order. Slot 0 is the root layout, which is kept here, and slots 11 to 14
 * are filled through sViewsWithIds.
 */
class OrderSummaryBinding private constructor(
    bindingComponent: androidx.databinding.DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : ProductCardBinding(
    bindingComponent,
    view,
    0,
    os[9] as CustomTextView?,
    os[8] as Group?,
    os[14] as CustomTextView?,
    os[10] as CustomTextView?,
    os[7] as CustomTextView?,
    os[12] as Group?,
    os[13] as CustomTextView?,
    os[2] as CustomTextView?,
    os[3] as CustomTextView?,
    os[1] as HSImageView?,
    os[11] as MaterialCardView?,
    os[4] as CustomTextView?,
    os[6] as CustomTextView?,
    os[5] as CustomTextView?
) {
    /**
     * Starts with every bit set, so there is a pending binding until init's invalidateAll replaces
     * the mask with 2.
     */
    private var mDirtyFlags: Long = -1L
    private val mboundView0: ConstraintLayout

    /**
     * Returns false for every field because no observable field is registered, so changes inside
     * the item never mark the binding dirty.
     */
    override fun onFieldChange(fieldId: Int, obj: Any?, propertyId: Int): Boolean {
        return false
    }

    /**
     * Clears the bound views' tags and sets the root tag. The final invalidateAll makes the first
     * executeBindings run both the full-rebind branch and the item branch.
     */
    init {
        this.actualPriceText.setTag(null)
        this.discountedPriceText.setTag(null)
        this.discountPercentText.setTag(null)
        this.discountedPriceSymbolText.setTag(null)
        this.productTile.setTag(null)
        this.hsLogo.setTag(null)
        this.mboundView0 = os[0] as ConstraintLayout
        this.mboundView0.setTag(null)
        this.productImage.setTag(null)
        this.productName.setTag(null)
        this.qtyValue.setTag(null)
        this.size.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    /**
     * Public entry: mapBindings walks the view tree into 15 slots, using sViewsWithIds for the
     * id-matched views, before the private constructor runs.
     */
    constructor(bindingComponent: androidx.databinding.DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        androidx.databinding.ViewDataBinding.mapBindings(
            bindingComponent,
            view,
            15,
            sIncludes,
            sViewsWithIds
        )
    )

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (this.mDirtyFlags != 0L) {
                true
            } else
                return false
        }
    }

    /**
     * Overwrites the mask with 2 instead of OR-ing into it. This still rebinds the item, because
     * executeBindings tests bit 2 as part of mask 3.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2
        }
        this.requestRebind()
    }

    /**
     * Accepts only variable id 50, and any other id returns false with nothing changed. A null
     * value is stored and binds the card with zero and null values.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (50 != variableId) {
            return false
        }
        this.item = value as ReviewCartItem?
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 1L
        }
        // Announces the change to property listeners, then schedules executeBindings, which does
        // the view work later.
        notifyPropertyChanged(50)
        this.requestRebind()
        return true
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // Snapshot and reset happen in one locked step. A setVariable that arrives afterwards sets
        // bit 1 again and requests another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        var actualPriceVisible = false
        val model: ReviewCartItem? = this.item
        var regularPriceText: String? = null
        val formattedRetailPrice: String?
        val discountText: String?
        val discountVisible: Boolean
        val discountedPriceVisible: Boolean
        val hsLogoVisibility: Int
        val sizeText: String?
        val productTileText: String?
        val hsBrandLabel: String?
        val quantityText: String?
        val productNameText: String?
        val imgSrc: String?
        if ((dirtyFlags and 3L) != 0L) {
            val retailPrice: Double
            val discountPercentage: Int
            val quantity: Int
            val regularPrice: Double
            val hasHsBrandLabel: Boolean
            val sizeValue: String?
            if (model != null) {
                retailPrice = model.retailPrice
                discountPercentage = model.discountPercentage
                quantity = model.quantity
                formattedRetailPrice = model.getFormattedRetailPrice()
                productTileText = model.productTileText
                productNameText = model.productName
                regularPrice = model.regularPrice
                hasHsBrandLabel = model.hasHsBrandLabel
                hsBrandLabel = model.hsBrandLabel
                regularPriceText = model.getRegularPriceText()
                sizeValue = model.size
                imgSrc = model.imgSrc
            } else {
                retailPrice = 0.0
                regularPrice = 0.0
                imgSrc = null
                formattedRetailPrice = null
                productTileText = null
                productNameText = null
                hsBrandLabel = null
                regularPriceText = null
                sizeValue = null
                discountPercentage = 0
                quantity = 0
                hasHsBrandLabel = false
            }
            if ((dirtyFlags and 3L) != 0L) {
                dirtyFlags = if (hasHsBrandLabel) {
                    dirtyFlags or 8L
                } else {
                    dirtyFlags or 4L
                }
            }
            // For discountPercentage 20, discount_percent_off is formatted with 20, using the
            // target view's resources.
            discountText = this.discountPercentText.getResources().getString(
                R.string.discount_percent_off,
                discountPercentage
            )
            discountVisible = discountPercentage > 0
            quantityText = this.qtyValue.getResources().getString(R.string.quantity_colon, quantity)
            // Both price flags share one test. regularPrice 500.0 with retailPrice 400.0 shows the
            // struck-through regular price and the discounted one, while equal prices hide both.
            discountedPriceVisible = regularPrice != retailPrice
            actualPriceVisible = retailPrice != regularPrice
            hsLogoVisibility = if (hasHsBrandLabel) View.VISIBLE else View.GONE
            sizeText = this.size.getResources().getString(R.string.size_data, sizeValue)
        } else {
            discountText = null
            productTileText = null
            hsBrandLabel = null
            imgSrc = null
            productNameText = null
            quantityText = null
            formattedRetailPrice = null
            sizeText = null
            discountVisible = false
            discountedPriceVisible = false
            hsLogoVisibility = 0
        }
        // Runs only on a full rebind, so the strike-through and the quantity width cap are applied
        // once, not on every item change.
        if ((dirtyFlags and 2L) != 0L) {
            this.actualPriceText.setStrikeThrough(true)
            val qtyView = this.qtyValue
            val productNameView: View = this.productName
            // Reading productName's width before layout would give 0 and cap the quantity view at
            // zero width.
            productNameView.post {
                // Runs once the product name view has been laid out
                qtyView.setMaxWidth(productNameView.getWidth())
            }
        }
        // Skipped unless bit 1 or bit 2 was set, so the placeholder values from the else branch
        // are never written to views.
        if ((dirtyFlags and 3L) != 0L) {
            this.actualPriceText.setVisible(actualPriceVisible)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actualPriceText, regularPriceText)
            this.discountedPriceText.setVisible(discountedPriceVisible)
            this.discountPercentText.setVisible(discountVisible)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountPercentText, discountText)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountedPriceSymbolText, formattedRetailPrice)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productTile, productTileText)
            this.hsLogo.setVisibility(hsLogoVisibility)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hsLogo, hsBrandLabel)
            this.productImage.setImageResource(imgSrc)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productName, productNameText)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.qtyValue, quantityText)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.size, sizeText)
        }
    }

    companion object {
        private val sIncludes: androidx.databinding.ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray

        /**
         * Maps four view ids to slots 11 to 14, which the private constructor casts and passes on.
         */
        init {
            val viewsWithIds = SparseIntArray()
            this.sViewsWithIds = viewsWithIds
            viewsWithIds.put(R.id.productImageLayout, 11)
            viewsWithIds.put(R.id.discountedPriceGroup, 12)
            viewsWithIds.put(R.id.discountedPriceSymbol, 13)
            viewsWithIds.put(R.id.actualPriceSymbol, 14)
        }
    }
}
