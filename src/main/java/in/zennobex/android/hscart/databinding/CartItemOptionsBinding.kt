/*
 * Binds the options panel of a cart line from two variables. The CartItemViewHolder's quantity
 * StateFlow supplies the amount text, and the CartProduct decides the sold-out and one-left
 * styling. Setting either variable, an emission from the observed flow, or invalidateAll each sets
 * its own bit in mDirtyFlags and asks for a rebind. executeBindings snapshots and clears those
 * bits. It then rewrites the amount text only for flow, view holder or full changes, and the
 * colours and visibilities only for product or full changes, so a quantity emission never touches
 * the styling.
 */
package `in`.zennobex.android.hscart.databinding

import android.graphics.PorterDuff
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.databinding.adapters.TextViewBindingAdapter
import `in`.zennobex.android.components.util.setVisible
import `in`.zennobex.android.hscart.ColorRes
import `in`.zennobex.android.hscart.ViewIds
import `in`.zennobex.android.hscart.domain.model.CartProduct
import `in`.zennobex.android.hscart.ui.viewholder.CartItemViewHolder
import kotlinx.coroutines.flow.StateFlow

class CartItemOptionsBinding : OptionsBinding {
    // 0x1: quantity flow, 0x2: view holder, 0x4: product, 0x8: all bindings invalidated
    private var mDirtyFlags: Long = -1

    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(
            bindingComponent,
            root,
            ViewDataBinding.mapBindings(
                bindingComponent,
                root,
                16,
                sIncludes,
                sViewsWithIds
            )
        )

    /**
     * The 1 reserves one observed-field slot, which the quantity StateFlow occupies as local field
     * 0.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
        super(
            bindingComponent,
            root,
            1,
            bindings[8] as View?,
            bindings[3] as ConstraintLayout?,
            bindings[4] as ImageView?,
            bindings[6] as TextView?,
            bindings[7] as View?,
            bindings[12] as View?,
            bindings[2] as TextView?,
            bindings[13] as ConstraintLayout?,
            bindings[14] as ImageView?,
            bindings[15] as TextView?,
            bindings[9] as ConstraintLayout?,
            bindings[10] as ImageView?,
            bindings[11] as TextView?,
            bindings[0] as ConstraintLayout?,
            bindings[5] as TextView?,
            bindings[1] as View?
        ) {
        this.topDivider.setTag(null)
        this.icon.setTag(null)
        this.label.setTag(null)
        this.bottomDivider.setTag(null)
        this.row2.setTag(null)
        this.row1.setTag(null)
        this.amount.setTag(null)
        this.row3.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun setViewHolder(viewHolder: CartItemViewHolder?) {
        this.mViewHolder = viewHolder
        synchronized(this) {
            // Bit 0x2 leads only to re-registering the flow and refreshing the amount text, never
            // to the colours.
            mDirtyFlags = mDirtyFlags.or(0x2L)
        }
        notifyPropertyChanged(53)
        requestRebind()
    }

    override fun setProduct(product: CartProduct?) {
        this.mProduct = product
        synchronized(this) {
            mDirtyFlags = mDirtyFlags.or(0x4L)
        }
        notifyPropertyChanged(95)
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            // Local field 0 is the quantity flow registered in executeBindings; no other field is
            // observed, so any other id returns false.
            0 -> return onChangeViewHolderQuantity(value as StateFlow<*>?, fieldId)
        }
        return false
    }

    private fun onChangeViewHolderQuantity(
        flow: StateFlow<*>?,
        fieldId: Int
    ): Boolean {
        // A fieldId of 0 means the whole value changed. Setting bit 0x1 and returning true lets
        // the library schedule a rebind that refreshes only the amount.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags.or(0x1L)
            }
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (53 == variableId) {
            setViewHolder(variable as CartItemViewHolder?)
        } else if (95 == variableId) {
            setProduct(variable as CartProduct?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val viewHolder = this.mViewHolder
        val product = this.mProduct
        var quantityString: String? = null
        var oneLeft = false
        // Mask 0xb covers the flow, the view holder and a full invalidation. Re-registering here
        // moves the observation to the current holder's flow, or drops it when the holder or flow
        // is null. For example, a value of 2 gives amount text "2", and a null holder leaves the
        // text null.
        if ((dirtyFlags and 0xbL) != 0L) {
            val quantity: StateFlow<Int>? = viewHolder?.quantity
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, quantity)
            val value: Int? = quantity?.value
            if (value != null) {
                quantityString = value.toString()
            }
        }
        // Mask 0xc covers the product and a full invalidation; the styling below never depends on
        // the view holder.
        val changed = dirtyFlags and 0xcL
        val inStock: Boolean
        val labelColor: Int
        val iconColor: Int
        val showOneLeft: Boolean
        val amountColor: Int
        val enabled: Boolean
        if (changed != 0L) {
            val completelySoldOut: Boolean
            // With no product, completelySoldOut and oneLeft both stay false, giving the in-stock,
            // enabled, white-coloured layout.
            if (product != null) {
                completelySoldOut = product.isCompletelySoldOut()
                oneLeft = product.getOneLeft()
            } else {
                completelySoldOut = false
            }
            if (changed != 0L) {
                dirtyFlags = dirtyFlags.or(if (oneLeft) 672L else 336L)
            }
            inStock = !completelySoldOut
            labelColor = getColorFromResource(
                label, if (oneLeft) ColorRes.disabled_color else ColorRes.white)
            amountColor = getColorFromResource(
                amount, if (oneLeft) ColorRes.disabled_color else ColorRes.white)
            iconColor = getColorFromResource(
                icon, if (oneLeft) ColorRes.disabled_color else ColorRes.white)
            // When one is left, row 2 appears, the icon, label and amount use the disabled colour,
            // and the top divider is disabled. Row 3 is the panel itself, shown for every line.
            showOneLeft = oneLeft
            enabled = !oneLeft
        } else {
            inStock = false
            labelColor = 0
            showOneLeft = false
            iconColor = 0
            amountColor = 0
            enabled = false
        }
        if ((dirtyFlags and 0xcL) != 0L) {
            // Both dividers are hidden for sold-out products, and the top one is also disabled
            // when one is left.
            topDivider.setEnabled(enabled)
            topDivider.setVisible(inStock)
            // SRC_IN tints the icon's opaque pixels with iconColor and keeps its shape.
            icon.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN)

            label.setTextColor(labelColor)
            bottomDivider.setVisible(inStock)
            row2.setVisible(showOneLeft)
            amount.setTextColor(amountColor)
        }

        // Kept apart from the styling block so a quantity emission rewrites only the amount text.
        if ((dirtyFlags and 0xbL) != 0L) {
            TextViewBindingAdapter.setText(amount, quantityString)
        }
    }

    companion object {

        private val sIncludes: ViewDataBinding.IncludedLayouts? = null

        private val sViewsWithIds: SparseIntArray

        /**
         * Views with no binding expression are located by id and placed in slots 8 to 15, matching
         * the slots cast in the private constructor.
         */
        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(ViewIds.blackView, 8)
            sViewsWithIds.put(ViewIds.moveToWishlist, 9)
            sViewsWithIds.put(ViewIds.moveToWishlistImage, 10)
            sViewsWithIds.put(ViewIds.moveToWishlistTitle, 11)
            sViewsWithIds.put(ViewIds.divider2, 12)
            sViewsWithIds.put(ViewIds.moveFromCart, 13)
            sViewsWithIds.put(ViewIds.moveFromCartImage, 14)
            sViewsWithIds.put(ViewIds.moveFromCartTitle, 15)
        }
    }
}
