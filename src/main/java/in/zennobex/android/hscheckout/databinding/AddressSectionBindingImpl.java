/*
 * Builds an ItemCheckoutBinding from an inflated layout whose root is a ConstraintLayout, and
 * binds no data. The public constructor has mapBindings collect eight views into an array. The
 * private constructor passes seven of them to the superclass, keeps slot 0 as the root and then
 * calls invalidateAll(), which sets the dirty flag and requests a rebind. executeBindings() only
 * clears that flag, so after the first pass hasPendingBindings() turns false and the views keep
 * the values they were inflated with.
 */
package in.zennobex.android.hscheckout.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.hscheckout.R;

public final class AddressSectionBindingImpl extends ItemCheckoutBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    
    /**
     * -1 marks everything dirty.invalidateAll() narrows it to bit 0x1 and executeBindings() clears it.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array. Slot 0 is held for the root view, so
        // mapBindings gets a size of 8, one more than the highest slot.
        sViewsWithIds.put(R.id.guideline, 1);
        sViewsWithIds.put(R.id.ship_to, 2);
        sViewsWithIds.put(R.id.address_placeholder, 3);
        sViewsWithIds.put(R.id.right, 4);
        sViewsWithIds.put(R.id.rightIcon, 5);
        sViewsWithIds.put(R.id.rightLoader, 6);
        sViewsWithIds.put(R.id.divider, 7);
    }

    public AddressSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AddressSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not the slot order, so slot 3 comes
        // first. The Guideline in slot 1 is accepted there but ItemCheckoutBinding keeps no field
        // for it.
        super(bindingComponent, root, 0
            , (CustomTextView) bindings[3]
            , (View) bindings[7]
            , (Guideline) bindings[1]
            , (CustomTextView) bindings[4]
            , (AppCompatImageView) bindings[5]
            , (ProgressBar) bindings[6]
            , (CustomTextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag the root carried at inflation; setRootTag(root) then attaches this
        // binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll() and executeBindings() use to
        // write it.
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
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Accepts any id and returns true without storing anything, since this class has no
        // variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the superclass is 0, so no field is observed and there
        // is never a change to report.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
