/*
 * Binds a message bar layout made of a container, an image and a baseline-aligned text, with no
 * variables and no observed fields. mapBindings finds the views once and hands them to the
 * MessageBarBinding base. The only state is a dirty flag that invalidateAll sets and
 * executeBindings clears, so a rebind does no view work.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomBaselineTextView;

public final class ImageTextBinding extends MessageBarBinding {
    /**
     * The layout has no included layouts, so null is passed to mapBindings for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Nonzero means a bind pass is pending; it is read and written only under the lock on this
     * object.
     */
    private long mDirtyFlags;

    static {
        // Index 0 is the root layout, so tagged views start at 1; the total of 3 passed to mapBindings
        // covers indices 0 to 2.
        sViewsWithIds.put(R.id.imageView2, 1);
        sViewsWithIds.put(R.id.message, 2);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, since there are no variables to push into
            // views.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Only zero versus nonzero is tested, so any nonzero value marks the binding as
            // pending.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever schedules a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id and ignores the value, so setting any variable succeeds
        // without effect.
        return true;
    }

    public ImageTextBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings walks the view tree once and returns three slots, with the root at 0 and the
        // ids listed above at 1 and 2.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ImageTextBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ImageView) bindings[1], (CustomBaselineTextView) bindings[2], (ConstraintLayout) bindings[0]);
        // All bits set so the first pending check sees work until executeBindings runs.
        this.mDirtyFlags = -1;
        // Clears the tag the layout used to mark this view for mapping.
        this.messageBarContainer.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(view);
        // Requests the first bind pass; with no variables it only clears the flag.
        invalidateAll();
    }
}
