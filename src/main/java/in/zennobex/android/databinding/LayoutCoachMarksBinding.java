/*
 * Concrete binding for the coach-marks layout: a root LinearLayout that holds a text container and
 * a text view, both found by id. It binds no variables and observes nothing. The view fields are
 * filled once at construction, and executeBindings() only resets the dirty flag.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;

public final class LayoutCoachMarksBinding extends TextLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root, so two ids give the three slots passed to mapBindings.
        sViewsWithIds.put(R.id.coachTextContainer, 1);
        sViewsWithIds.put(R.id.coachMarksTextView, 2);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public LayoutCoachMarksBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutCoachMarksBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (coachMarksTextView) is passed before slot 1 (coachTextContainer); this order
        // must match the TextLayoutBinding constructor's parameters.
        super(bindingComponent, root, 0
            , (CustomTextView) bindings[2]
            , (LinearLayout) bindings[1]
            );
        // The root is not passed to the superclass, so this class keeps its own reference to it.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Returns true for every variable id without storing anything.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // This is the only bit ever set. executeBindings() clears it without writing any view.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings(), and again after each
            // invalidateAll().
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
