/*
 * Concrete data binding for the exchange submit form, holding a summary RecyclerView, two dot
 * loaders and two included bindings for the bottom button and the error screen. Construction maps
 * six slots, casts them into the superclass, registers both includes and invalidates everything.
 * invalidateAll, hasPendingBindings and executeBindings each forward to the includes, bottom
 * layout first, while this binding's lock-guarded flags only mark that work is due. onFieldChange
 * sets flag 0x1 or 0x2 for the two includes.
 */
package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.zennobex.android.R;

/**
 * Exchange submit form with two included child bindings and no variables of its own.
 */
public final class ExchangeSubmitFormBindingImpl extends ExchangeSubmitFormBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: the root at 0, the two included layouts at 1 and 2, and the id-mapped views
        // at 3 to 5. setIncludes(0, ...) places both includes under the root at slot 0. Names,
        // slot indexes and layout ids are matched by position.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0
            , new String[] {"exchange_size_bottom_button", "exchange_error_screen"}
            , new int[] {1, 2}
            , new int[] {in.zennobex.android.R.layout.exchange_size_bottom_button,
                in.zennobex.android.R.layout.exchange_error_screen});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 4 is the button dot loader and slot 5 the screen dot loader. Both are DotLoader, so
        // swapping these slots still compiles but binds the wrong loader.
        sViewsWithIds.put(R.id.exchange_summary_recyclerview, 3);
        sViewsWithIds.put(R.id.button_dot_loader, 4);
        sViewsWithIds.put(R.id.exchange_screen_dot_loader, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ExchangeSubmitFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 must match the IncludedLayouts size and cover slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ExchangeSubmitFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the observed field count: bottomLayout is local field 0 and errorLayout is field 1,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (in.zennobex.android.components.progress.DotLoader) bindings[4]
            , (in.zennobex.android.databinding.ErrorStateBindingBase) bindings[2]
            , (in.zennobex.android.components.progress.DotLoader) bindings[5]
            , (in.zennobex.android.databinding.CustomTextLayoutBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Registers both included bindings as children contained in this one.
        setContainedBinding(this.errorLayout);
        setContainedBinding(this.bottomLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root's tag is cleared, and setRootTag then tags the root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This binding's own flag is 0x4. The children are invalidated too, so a full
                // refresh reaches the included layouts.
                mDirtyFlags = 0x4L;
        }
        // The includes are invalidated outside the lock, and requestRebind comes last so the
        // scheduled pass finds them dirty.
        bottomLayout.invalidateAll();
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending here, even with no own flags set.
        if (bottomLayout.hasPendingBindings()) {
            return true;
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Every id is reported as set and nothing is stored.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local field index: 0 is bottomLayout and 1 is errorLayout. Any other
        // index returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyState(fieldId);
            case 1 :
                // The object is cast only for index 1, while index 0 ignores it and passes just
                // the field id.
                return onChangeHeaderState((in.zennobex.android.databinding.ErrorStateBindingBase) object, fieldId);
        }
        return false;
    }
    public boolean onChangeEmptyState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // OR keeps the other bits. invalidateAll leaves the flags at 0x4, and field id
                    // 0 on bottomLayout then makes them 0x5.
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderState(in.zennobex.android.databinding.ErrorStateBindingBase HeaderState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Same as above but with bit 0x2, so field id 0 on errorLayout turns 0x4 into
                    // 0x6.
                    mDirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Own flags are cleared but drive no bindings here. The pass runs whatever each child has
        // pending, empty state first.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(bottomLayout);
        executeBindingsOn(errorLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottomLayout
        flag 1 (0x2L): errorLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
