/*
 * Renders one PricingData item into a row made of label, value, divider and message views.
 * setVariable with id 50 stores the item, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings copies and clears the flags under the lock. When
 * either low bit is set, it reads the item's price type, value, color and sub text and restyles
 * every view at once. A price type equal to "Total" in any letter case passes true to
 * applyAvertaTypeface, picks the larger dimension and shows the divider.
 */
package in.zennobex.android.hscheckout.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.components.util.ViewUtilsKt;
import in.zennobex.android.hscheckout.R;
import in.zennobex.android.hscheckout.data.model.PricingData;

public final class PriceRowBindingImpl extends PriceRowBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // All five views are located by their binding tags, which the constructor then clears, so
        // no id table is needed.
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public PriceRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PriceRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots come from the layout's binding tags: the divider is slot 1, label slot 2, message
        // slot 3 and value slot 4.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (View) bindings[1]
            , (CustomTextView) bindings[3]
            );
        // Each tagged view has its binding tag removed once it has been picked up.
        this.label.setTag(null);
        this.value.setTag(null);
        this.divider.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.message.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 requests a full rebind and bit 0x1 marks a new item. executeBindings() redraws when
                // either is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only id 50 is recognized; any other id leaves item unchanged and returns false. The
            // cast throws ClassCastException for a value that is not a PricingData, while null is
            // stored and later renders null texts.
            if (50 == variableId) {
                this.item = (PricingData) variable;
                synchronized(this) {
                    // The OR keeps a pending 0x2 from invalidateAll, so a full rebind requested
                    // earlier is not lost.
                    mDirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(50);
                requestRebind();
            }
            else {
                variableSet = false;
                }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and zeroing under the lock means a setVariable that arrives during this pass
            // sets a fresh bit and triggers another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PricingData item = this.item;

        String itemGetSubText = null;
        // Bits 0x1 and 0x2 decide whether the item is read at all. With neither set, the else
        // branch leaves every value at its default and no view is touched.
        long flagMapGONE = dirtyFlags & 0x3L;
        String viewsGetItemGetValue;
        int viewsGetItemGetPriceColor;
        String itemGetPriceType;
        boolean groupItemGetSubText;
        boolean groupItemGetPriceTypeEqualsItemGetPriceTypeValueTotal;
        float viewsGetDimensionToTextSizeValue;
        float viewsGetDimensionToTextSizeMboundView3;
        if (flagMapGONE != 0) {

                // A null item yields null texts and color 0, which setTextColor treats as fully
                // transparent.
                if (item != null) {
                    itemGetSubText = item.getSubText();
                    viewsGetItemGetValue = item.getValue();
                    viewsGetItemGetPriceColor = item.getPriceColor();
                    itemGetPriceType = item.getPriceType();
                } else {
                    itemGetPriceType = null;
                    viewsGetItemGetValue = null;
                    viewsGetItemGetPriceColor = 0;
                }


            groupItemGetSubText = (itemGetSubText) != (null);
            if(flagMapGONE != 0) {
                if(groupItemGetSubText) {
                        // Bit 0x20 in the local copy records a non-null sub text and gates the
                        // message visibility below.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // a row whose price type is "Total" is shown emphasized
            groupItemGetPriceTypeEqualsItemGetPriceTypeValueTotal = itemGetPriceType != null ? itemGetPriceType.equalsIgnoreCase("Total") : false;
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= groupItemGetPriceTypeEqualsItemGetPriceTypeValueTotal ? 0x88L : 0x44L;
            }


            // Example: price type "TOTAL" matches, so both label and value get sp15, while
            // "Subtotal" gets sp14.
            viewsGetDimensionToTextSizeValue = groupItemGetPriceTypeEqualsItemGetPriceTypeValueTotal
                     ? value.getResources().getDimension(R.dimen.sp15) : value.getResources().getDimension(R.dimen.sp14);
            viewsGetDimensionToTextSizeMboundView3 = label.getResources()
                     .getDimension(groupItemGetPriceTypeEqualsItemGetPriceTypeValueTotal ? R.dimen.sp15 : R.dimen.sp14);
        } else {
            viewsGetDimensionToTextSizeValue = 0f;
            itemGetPriceType = null;
            viewsGetItemGetValue = null;
            viewsGetDimensionToTextSizeMboundView3 = 0f;
            viewsGetItemGetPriceColor = 0;
            groupItemGetPriceTypeEqualsItemGetPriceTypeValueTotal = false;
            groupItemGetSubText = false;
        }

        // the message is shown only for a non-empty sub text
        boolean itemGetSubTextIsEmptyGroupItemGetSubText = (dirtyFlags & 0x20L) != 0
                 ? !(itemGetSubText != null ? itemGetSubText.isEmpty() : false) : false;
        long flagMapvisibleIfSubText = dirtyFlags & 0x3L;
        // Example: a null sub text leaves 0x20 clear and the flag false, "" sets 0x20 but isEmpty
        // makes the flag false, and "Saved" makes it true, so only the last case shows the
        // message.
        if (flagMapvisibleIfSubText == 0 || !groupItemGetSubText) {
            itemGetSubTextIsEmptyGroupItemGetSubText = false;
        }
        if (flagMapvisibleIfSubText != 0) {
            ViewUtilsKt.applyAvertaTypeface(label, groupItemGetPriceTypeEqualsItemGetPriceTypeValueTotal);
            // Unit 0 is pixels, which matches getDimension's result, since that call has already
            // converted the sp dimension to pixels.
            label.setTextSize(0, viewsGetDimensionToTextSizeMboundView3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(label, itemGetPriceType);
            ViewUtilsKt.applyAvertaTypeface(value, groupItemGetPriceTypeEqualsItemGetPriceTypeValueTotal);
            value.setTextColor(viewsGetItemGetPriceColor);
            value.setTextSize(0, viewsGetDimensionToTextSizeValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(value, viewsGetItemGetValue);
            // The divider appears only on a Total row, and the message text is set to the sub text
            // even while it is hidden.
            ViewUtilsKt.setVisible(this.divider, groupItemGetPriceTypeEqualsItemGetPriceTypeValueTotal);
            ViewUtilsKt.setVisible(message, itemGetSubTextIsEmptyGroupItemGetSubText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(message, itemGetSubText);
        }
    }
}
