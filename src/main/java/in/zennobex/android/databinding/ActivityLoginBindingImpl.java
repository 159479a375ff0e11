/*
 * Binds the login layout, a root ConstraintLayout and a ViewPager2, with no variables or observed
 * fields. The static id map places the pager in slot 1 for mapBindings. The private constructor
 * passes both views to the base class, clears the root's tag, tags the root with this binding and
 * invalidates it. After that, the only state is a dirty flag guarded by this object's lock.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import in.zennobex.android.R;

/**
 * Binding with two view slots: slot 0 is the root ConstraintLayout, slot 1 the ViewPager2
 * registered under R.id.viewPager.
 */
public final class ActivityLoginBindingImpl extends ActivityLoginBinding {

    /**
     * No included layouts, so only the id map guides mapBindings.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.viewPager, 1);
    }

    /**
     * All bits start set, so hasPendingBindings() reports pending work until executeBindings() clears them to zero.
     */
    private long mDirtyFlags = -1L;

    public ActivityLoginBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the pager at 1.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivityLoginBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange never has a field to handle.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ViewPager2) bindings[1]
        );

        // Clears the mapping tag on the root after the base has stored it.
        rootLayout.setTag(null);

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
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Value 1 is the only bit this binding uses; invalidateAll() sets it and executeBindings() clears it.
            mDirtyFlags = 1;
        }
        // Called after the flag is set, so the scheduled pass sees pending work.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Any id reports success and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }
}
