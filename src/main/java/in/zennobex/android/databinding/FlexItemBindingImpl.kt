/*
 * Binds one flex-list product item to a ComponentItem and a LayoutInfo. Each setter stores its
 * value, ORs its own dirty bit (0x1 for the item, 0x2 for the layout info) and requests a rebind.
 * executeBindings then clears the flags and updates only the views whose source changed: the
 * item's labels and image fill the text and image views, and layout info decides whether the price
 * block shows. The full-refresh bit 0x4 also applies the strike-through style. Nothing is
 * observed, so new data reaches the views only when a setter is called again.
 */
package `in`.zennobex.android.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.flexbox.FlexboxLayout
import `in`.zennobex.android.R
import `in`.zennobex.android.components.util.setStrikeThrough
import `in`.zennobex.android.components.util.setVisible
import `in`.zennobex.android.components.view.HSImageView
import `in`.zennobex.android.model.homepage.ComponentItem
import `in`.zennobex.android.model.homepage.Label
import `in`.zennobex.android.model.homepage.LayoutInfo

class FlexItemBindingImpl : BaseFlexItemBinding {

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x4 belongs to both masks 0x5 and 0x6, and it is the only bit that applies
            // strike-through. A full refresh therefore rebinds everything and restyles the struck
            // price text.
            dirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * The base is built with 0 observed local fields, so field-change callbacks never mark this
     * binding dirty.
     */
    override fun onFieldChange(localFieldId: Int, childBinding: Any?, fieldId: Int): Boolean {
        return false
    }


    override fun setVariable(variableId: Int, value: Any?): Boolean {
        return when (variableId) {
            // Ids 50 and 55 route to the two setters. A value of the wrong type makes the cast
            // throw, and unknown ids return false.
            50 -> {
                setComponentItem(value as ComponentItem?)
                true
            }
            55 -> {
                setLayoutInfo(value as LayoutInfo?)
                true
            }
            else -> false
        }
    }


    override fun setComponentItem(componentItem: ComponentItem?) {
        // Setting the same item again still marks it dirty and rebinds, since nothing compares it
        // with the old value.
        this.mComponentItem = componentItem
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(50)
        requestRebind()
    }

    override fun setLayoutInfo(layoutInfo: LayoutInfo?) {
        this.mLayoutInfo = layoutInfo
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(55)
        requestRebind()
    }

    override fun executeBindings() {
        // Snapshots and clears the flags under the lock, so a setter called during the pass
        // schedules another pass.
        val dirtyFlagsLocal = synchronized(this) {
            val flags = dirtyFlags
            dirtyFlags = 0L
            flags
        }
        val componentItem: ComponentItem? = this.mComponentItem
        val layoutInfo: LayoutInfo? = this.mLayoutInfo
        var componentItemBgImage: String? = null
        var componentItemL1Text: String? = null
        var componentItemL2Text: String? = null
        var componentItemL3Text: String? = null
        var componentItemL4Text: String? = null
        var layoutInfoShowProductInfo = false
        // 0x5 matches a new item (0x1) or a full refresh (0x4), but not a layout-info change.
        // Setting only the LayoutInfo leaves the text and image views untouched.
        val componentItemDirty = dirtyFlagsLocal and 0x5L
        if (componentItemDirty != 0L) {
            var label4: Label? = null
            var label3: Label? = null
            var label2: Label? = null
            var label1: Label? = null
            // A null item or a null label leaves the matching text null, and that null is passed
            // on to its view.
            if (componentItem != null) {
                label4 = componentItem.label4
                componentItemBgImage = componentItem.image
                label3 = componentItem.label3
                label2 = componentItem.label2
                label1 = componentItem.label1
            }
            componentItemL4Text = label4?.text
            componentItemL3Text = label3?.text
            componentItemL2Text = label2?.text
            componentItemL1Text = label1?.text
        }
        val layoutInfoDirty = dirtyFlagsLocal and 0x6L
        if (layoutInfoDirty != 0L) {

            // A null LayoutInfo, or a showProductInfo that is null or false, leaves the flag false
            // and so hides priceLayout.
            layoutInfo?.let {
                layoutInfoShowProductInfo = it.showProductInfo == true
            }
        }
        if (componentItemDirty != 0L) {
            // Labels do not map in order: productName shows label4, productReviewCount label2, the offer price label1 and            // discount label3.
            TextViewBindingAdapter.setText(this.productName, componentItemL4Text)

            TextViewBindingAdapter.setText(this.productReviewCount, componentItemL2Text)

            this.productImage.setImageResource(componentItemBgImage)

            TextViewBindingAdapter.setText(this.productPriceOrOfferName, componentItemL1Text)

            TextViewBindingAdapter.setText(this.productPriceStrickenOrBrandName, componentItemL3Text)

        }
        if (layoutInfoDirty != 0L) {
            priceLayout.setVisible(layoutInfoShowProductInfo)
        }
        // Strike-through is applied only on a full refresh, never on an item change, and nothing
        // here turns it off.
        if (dirtyFlagsLocal and 0x4L != 0L) {
            this.productPriceStrickenOrBrandName.setStrikeThrough(true)
        }
    }

    // dirty flag
    private var dirtyFlags = -0x1L

    /**
     * mapBindings fills 8 slots. Only the flexbox has a fixed slot in viewsWithIds, slot 7.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds)
    ) {
    }

    /**
     * The root view at index 0 is also the itemContainer field.
     */
    private constructor(
        bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
    ) : super(
        bindingComponent, root, 0,
        bindings[6] as TextView,
        bindings[4] as TextView,
        bindings[7] as FlexboxLayout,
        bindings[2] as Group,
        bindings[1] as HSImageView,
        bindings[0] as ConstraintLayout,
        bindings[3] as TextView,
        bindings[5] as TextView
    ) {
        // Tags are cleared on every view that gets bound values, including the root at index 0.
        // invalidateAll runs last so the first bind sees every field assigned.
        this.productName.tag = null
        this.productReviewCount.tag = null
        this.priceLayout.tag = null
        this.productImage.tag = null
        this.itemContainer.tag = null
        this.productPriceOrOfferName.tag = null
        this.productPriceStrickenOrBrandName.tag = null
        setRootTag(root)
        invalidateAll()
    }


    companion object {
        private val includes = null
        private val viewsWithIds = SparseIntArray().apply {
            this.put(R.id.flexLayout, 7)
        }
    }
}
