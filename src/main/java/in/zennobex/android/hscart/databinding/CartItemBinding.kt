/*
 * Binds one cart row to a CartProduct and a CartItemViewHolder, driving the quantity text, the
 * price text and the increment, decrement and update buttons. The setters and the observed
 * quantity StateFlow mark bits in mDirtyFlags and request a rebind. executeBindings later takes
 * those bits and recomputes only the views whose inputs changed. Bits 0x1 (quantity), 0x2
 * (holder), 0x4 (product) and 0x8 (invalidate all) are inputs, while higher bits are set during a
 * pass to record which branch was taken. Every read and write of mDirtyFlags holds the instance
 * lock.
 */
package `in`.zennobex.android.hscart.databinding

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.databinding.adapters.TextViewBindingAdapter

import `in`.zennobex.android.common.helper.formatIndianNumber
import `in`.zennobex.android.common.helper.unboxOrZero
import `in`.zennobex.android.hscart.BR
import `in`.zennobex.android.hscart.R
import `in`.zennobex.android.hscart.domain.model.CartProduct
import `in`.zennobex.android.hscart.ui.viewholder.CartItemViewHolder

import kotlinx.coroutines.flow.StateFlow

/**
 * Slots of the mapped bindings array become the base class's views, and the 1 passed to the base
 * class is the number of locally observed fields: only the quantity flow.
 */
class CartItemBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : CartItemBindingBase(
    bindingComponent,
    root,
    1,
    bindings[6] as TextView,
    bindings[0] as ConstraintLayout,
    bindings[5] as TextView,
    bindings[2] as ImageView,
    bindings[4] as ImageView,
    bindings[3] as TextView,
    bindings[1] as TextView
) {
    /**
     * Starts with every bit set, so the binding counts as pending until invalidateAll in init
     * replaces the flags.
     */
    private var mDirtyFlags: Long = -1L

    /**
     * mapBindings fills seven slots; slot 6 comes from the id table in the companion, and the
     * other slots come from the layout's tagged views.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View)
            : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds)
    )

    /**
     * The views were located through their layout tags, so those tags are cleared here, and the
     * root is tagged with this binding before the first full rebind is scheduled.
     */
    init {
        this.cartItemRoot.tag = null
        this.updateQuantityBtn.tag = null
        this.incrementBtn.tag = null
        this.decrementBtn.tag = null
        this.quantityText.tag = null
        this.priceText.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Assigning 8 replaces any earlier bits with 0x8 alone, and 0x8 falls inside both the 0xf and
     * 0xb masks, so the next pass refreshes every view.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8
        }
        requestRebind()
    }

    /**
     * Field 0 is the quantity StateFlow registered in executeBindings; any other id returns false,
     * which schedules no rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewHolderQuantity(`object` as StateFlow<Int?>?, fieldId)
        }
        return false
    }

    /**
     * Only a BR._all notification marks bit 0x1; returning true tells the base class to rebind.
     */
    private fun onChangeViewHolderQuantity(viewHolderQuantity: StateFlow<Int?>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    // 53 is the view holder variable, 95 the product variable
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Any variable id other than these two returns false, telling the caller this binding did
        // not accept it.
        when (variableId) {
            53 -> {
                setViewHolder(variable as CartItemViewHolder?)
            }
            95 -> {
                setProduct(variable as CartProduct?)
            }
            else -> {
                return false
            }
        }
        return true
    }

    /**
     * Marks bit 0x2, which falls in the 0xb mask, so the quantity-driven views are refreshed along
     * with the rest.
     */
    override fun setViewHolder(ViewHolder: CartItemViewHolder?) {
        this.mViewHolder = ViewHolder
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(53)
        requestRebind()
    }

    /**
     * Marks bit 0x4, which is outside the 0xb mask, so a product change alone refreshes only the
     * increment tint and the price text.
     */
    override fun setProduct(Product: CartProduct?) {
        this.mProduct = Product
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(95)
        requestRebind()
    }

    /**
     * Flags are copied and zeroed under the lock, so a change arriving mid-pass sets fresh bits
     * and triggers another pass instead of being lost.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var incrementBtnDisabled = true
        var productQueryInProductCartProductGetBNote = 0
        var stringStringInCartItemString: String? = null
        val viewHolder = this.mViewHolder
        val product = this.mProduct
        var viewHolderQuantityValue: Int? = null
        var incrementBtnSelector: Drawable? = null
        var incrementBtnAndroidColorEnabledTextInCartItemADecrementBtnColorFilter = 0
        var productIfPriceInfoCartProductPriceValueJavaLangStringInTValueLength0 = false
        var productPriceInfoCartProductPriceValueJavaLangStringInT = 0
        var viewHolderControlBackgroundInTIntQuantityValueDrawable: Drawable? = null
        var stringValueOfViewHolderQuantityValueInT: String? = null
        var productIfPriceInfoCartProductPriceValueJavaLangStringInTValueLengthLe = false
        var viewHolderIfViewHolderQuantityValueInTLe = false
        var productOneLeft = false
        if ((dirtyFlags and 0xfL) != 0L) {
            var viewHolderSelectMaxValue = 0
            var viewHolderInitQty = 0
            // The max value and initial quantity stay 0 unless an 0xb bit is set and a holder
            // exists.
            if ((dirtyFlags and 0xbL) != 0L && viewHolder != null) {
                viewHolderSelectMaxValue = viewHolder.selectMaxValue
                viewHolderInitQty = viewHolder.initialQuantity
            }
            val viewHolderQuantity = if (viewHolder != null) viewHolder.quantity else null
            // Points field 0 at the current holder's flow, so a replaced holder's flow stops
            // driving this row.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewHolderQuantity)
            productOneLeft = if (product != null) product.getOneLeft() else false
            // Bit 0x40 means the product is not one-left, and the quantityAtMax check below
            // depends on it.
            if ((dirtyFlags and 0xfL) != 0L) {
                if (productOneLeft) {
                    dirtyFlags = dirtyFlags or 0x80L
                } else {
                    dirtyFlags = dirtyFlags or 0x40L
                }
            }
            viewHolderQuantityValue = viewHolderQuantity?.value
            if ((dirtyFlags and 0xbL) != 0L) {
                if (viewHolder != null) {
                    // The increment background is drawn only above one unit: with quantity 1 or
                    // null the background is cleared to null.
                    incrementBtnSelector =
                        if (viewHolderQuantityValue != null && viewHolderQuantityValue > 1) ContextCompat.getDrawable(
                            viewHolder.itemView.context,
                            R.drawable.quantity_control_bg
                        ) else null
                    viewHolderControlBackgroundInTIntQuantityValueDrawable =
                        viewHolder.getControlBackground(viewHolderQuantityValue)
                }
                stringValueOfViewHolderQuantityValueInT = viewHolderQuantityValue?.toString()
                // A null quantity is treated as 0 for every comparison below.
                val quantity = viewHolderQuantityValue ?: 0
                viewHolderIfViewHolderQuantityValueInTLe =
                    quantity < viewHolderSelectMaxValue
                // The update button is enabled only when the quantity differs from
                // initialQuantity; for example, with initial 2 and quantity 3 it is enabled and
                // tinted neon, while at 2 it is disabled and greyed.
                productIfPriceInfoCartProductPriceValueJavaLangStringInTValueLengthLe =
                    viewHolderInitQty != quantity
                productIfPriceInfoCartProductPriceValueJavaLangStringInTValueLength0 =
                    quantity == viewHolderInitQty
                if ((dirtyFlags and 0xbL) != 0L) {
                    dirtyFlags = dirtyFlags or if (viewHolderIfViewHolderQuantityValueInTLe) 0x800L else 0x400L
                }
                if ((dirtyFlags and 0xbL) != 0L) {
                    dirtyFlags = dirtyFlags or if (productIfPriceInfoCartProductPriceValueJavaLangStringInTValueLength0) 0x20L else 0x10L
                }
                // The decrement tint is white while the quantity is below selectMaxValue and the
                // disabled colour otherwise; for example, with a max of 5 and a quantity of 5 it
                // is disabled.
                incrementBtnAndroidColorEnabledTextInCartItemADecrementBtnColorFilter =
                    if (viewHolderIfViewHolderQuantityValueInTLe)
                        getColorFromResource(
                            decrementBtn,
                            R.color.white) else getColorFromResource(
                        decrementBtn,
                        R.color.disabled_color)
                productPriceInfoCartProductPriceValueJavaLangStringInT =
                    if (productIfPriceInfoCartProductPriceValueJavaLangStringInTValueLength0)
                        getColorFromResource(
                            updateQuantityBtn,
                            R.color.disabled_color) else getColorFromResource(
                        updateQuantityBtn,
                        R.color.neon)
            }
            if (viewHolder != null) {
                // A holder without a product throws here, so the product must be set no later than
                // the holder before bindings execute.
                val item = product!!
                stringStringInCartItemString =
                    if (viewHolderQuantityValue != null) {
                        // Quantities of 0 or 1 use the single-unit string with the raw price. For
                        // 3 units at 500, the other string gets 3, the formatted 500 and the
                        // formatted total 1500. A null quantity yields empty text.
                        if (viewHolderQuantityValue <= 1) {
                            viewHolder.itemView.context.getString(
                                R.string.price_of_one_unit_is,
                                item.price
                            )
                        } else {
                            viewHolder.itemView.context.getString(
                                R.string.price_of_quantity,
                                viewHolderQuantityValue,
                                formatIndianNumber(item.price),
                                formatIndianNumber(viewHolderQuantityValue * item.price.unboxOrZero())
                            )
                        }
                    } else ""
            }
        }
        // This is true only for a product that is not one-left when the quantity reaches the
        // holder's max, with a missing quantity or holder counted as 0; for example, a max of 5
        // and a quantity of 5 give true.
        val quantityAtMax = (dirtyFlags and 0x40L) != 0L && (viewHolderQuantityValue ?: 0) >= (viewHolder?.selectMaxValue ?: 0)
        if ((dirtyFlags and 0xfL) != 0L) {
            // A one-left product keeps the initial true, so the increment button is disabled
            // whenever the product is one-left or the quantity is at its max.
            if (!productOneLeft) {
                incrementBtnDisabled = quantityAtMax
            }
            if ((dirtyFlags and 0xfL) != 0L) {
                dirtyFlags = dirtyFlags or if (incrementBtnDisabled) 0x200L else 0x100L
            }
            productQueryInProductCartProductGetBNote = if (incrementBtnDisabled)
                getColorFromResource(
                    incrementBtn,
                    R.color.disabled_color) else getColorFromResource(
                incrementBtn,
                R.color.white)
        }
        // These views depend only on the holder and quantity, so they are skipped when the product
        // alone changed.
        if ((dirtyFlags and 0xbL) != 0L) {
            updateQuantityBtn.isEnabled = productIfPriceInfoCartProductPriceValueJavaLangStringInTValueLengthLe
            this.updateQuantityBtn.setTextColor(productPriceInfoCartProductPriceValueJavaLangStringInT)
            this.incrementBtn.background = incrementBtnSelector
            this.decrementBtn.setColorFilter(
                incrementBtnAndroidColorEnabledTextInCartItemADecrementBtnColorFilter,
                PorterDuff.Mode.SRC_IN
            )
            this.decrementBtn.background = viewHolderControlBackgroundInTIntQuantityValueDrawable
            TextViewBindingAdapter.setText(quantityText, stringValueOfViewHolderQuantityValueInT)
        }
        // These run on any input change, because the increment state and the price text read both
        // the product and the quantity.
        if ((dirtyFlags and 0xfL) != 0L) {
            incrementBtn.setColorFilter(
                productQueryInProductCartProductGetBNote,
                PorterDuff.Mode.SRC_IN
            )
            TextViewBindingAdapter.setText(priceText, stringStringInCartItemString)
        }
    }

    companion object {

        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        /**
         * Maps cancelQuantityBtn, which has no binding tag, to slot 6; the constructor hands that
         * slot to the base class as a TextView.
         */
        private val sViewsWithIds: android.util.SparseIntArray

        init {
            sViewsWithIds = SparseIntArray().apply {
                put(R.id.cancelQuantityBtn, 6)
            }
        }
    }
}
