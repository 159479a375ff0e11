/*
 * Binds the payment-state layout with nothing to observe. It maps the app bar, toolbar, image, two
 * texts and loader by id, passes them to ActivityPaymentStateBinding, which keeps only the
 * toolbar, and tracks a single dirty flag. invalidateAll sets that flag and executeBindings clears
 * it.
 */
package in.zennobex.android.hscheckout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import in.zennobex.android.components.progress.DotLoader;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.hscheckout.ViewIds;

public final class ToolbarBindingImpl extends ActivityPaymentStateBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The six ids fill slots 1 to 6; slot 0 is the root.
        sViewsWithIds.put(ViewIds.appbar, 1);
        sViewsWithIds.put(ViewIds.toolbar, 2);
        sViewsWithIds.put(ViewIds.appCompatImageView, 3);
        sViewsWithIds.put(ViewIds.customTextView, 4);
        sViewsWithIds.put(ViewIds.customTextView2, 5);
        sViewsWithIds.put(ViewIds.dotLoader, 6);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports pending work until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    public ToolbarBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover the root plus the six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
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
            // A plain assignment. Any nonzero value makes hasPendingBindings return true until executeBindings runs.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (local field count 0), so every change returns false.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing anything.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public final void executeBindings() {
        // With nothing bound, clearing the flag is all a pass does.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
    private ToolbarBindingImpl(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        // The toolbar comes from slot 2, the id-mapped toolbar view; the other slots fill
        // parameters the base does not store.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[3]
                , (AppBarLayout) bindings[1]
                , (CustomTextView) bindings[4]
                , (CustomTextView) bindings[5]
                , (DotLoader) bindings[6]
                , (Toolbar) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag, the only view found by tag.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Sets the flag to 1 and schedules a first pass that only clears it.
        invalidateAll();
    }

}
