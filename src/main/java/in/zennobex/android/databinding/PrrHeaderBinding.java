/*
 * Holds a header layout with a close icon and a header text but no bound variables or expressions,
 * so the binding only locates views. Field changes are ignored, every variable id is accepted
 * without being stored, and a rebind only clears the single dirty bit that invalidateAll sets.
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
import in.zennobex.android.components.textview.CustomTextView;

public final class PrrHeaderBinding extends PrrHeaderBindingBase {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // Both child views are located by resource id, into slots 1 and 2; slot 0 is the root
        // ConstraintLayout, giving 3 views in all.
        sparseIntArray.put(R.id.close_icon, 1);
        viewsWithIds.put(R.id.header_text, 2);
    }

    public PrrHeaderBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includes, viewsWithIds));
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    private PrrHeaderBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Local field count 0, since nothing is observed. Slots 1 and 2 become the superclass's
        // image and text view, and the root is kept in mboundView0.
        super(bindingComponent, view, 0, (ImageView) bindings[1], (CustomTextView) bindings[2]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
