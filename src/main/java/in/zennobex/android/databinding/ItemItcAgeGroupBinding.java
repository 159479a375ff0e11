/*
 * Binding for an age-group row with no variables and no observed fields. The root sits in slot 0,
 * and the label, found by R.id.text, sits in slot 1 and is handed to the AddressItemBinding
 * superclass. The dirty flag only tracks whether a rebind is pending, and executeBindings clears
 * it without writing any view.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;

/**
 * Binding of item_itc_age_group: one age group label under the root. It declares no variables; the
 * adapter writes the label.
 */
public final class ItemItcAgeGroupBinding extends AddressItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The 1 is the label's slot, the index the constructor casts to CustomTextView.
        sViewsWithIds.put(R.id.text, 1);
    }

    @NonNull
    private final View mboundView0;

    /**
     * One bit per variable, then one for a full rebind.
     */
    private long mDirtyFlags = -1L;

    public ItemItcAgeGroupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the root and 1 for the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemItcAgeGroupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CustomTextView) bindings[1]);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is rejected, so setting any variable on this binding returns false.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
