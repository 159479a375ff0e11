/*
 * Binds a filter item layout that has no data variables. mapBindings finds six views by id plus
 * the root, and the constructor hands the six to TopFilterItemViewBindingBase in its own parameter
 * order. Since nothing is observed, invalidateAll() sets one dirty bit and executeBindings() only
 * clears it, writing nothing to the views.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;

public final class TopFilterItemViewBinding extends TopFilterItemViewBindingBase {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1;

    static {
        // Slots 1 to 6 come from ids; slot 0 is the RelativeLayout root, the only view whose tag
        // is cleared.
        sViewsWithIds.put(R.id.filter, 1);
        sViewsWithIds.put(R.id.filter_text, 2);
        sViewsWithIds.put(R.id.filter_icon, 3);
        sViewsWithIds.put(R.id.filter_dot_indicator, 4);
        sViewsWithIds.put(R.id.filter_indicator, 5);
        sViewsWithIds.put(R.id.filter_divider, 6);
    }

    public TopFilterItemViewBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private TopFilterItemViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of order: for example, filter_text (slot 2) goes last. A local
        // field count of 0 means there are no observed fields.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (View) bindings[6], (CustomTextView) bindings[4], (ImageView) bindings[3], (CustomTextView) bindings[5], (CustomTextView) bindings[2]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Answers true for every variable id and stores nothing.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // A pass only resets the flags, so hasPendingBindings() reads false until
            // invalidateAll() runs again.
            this.mDirtyFlags = 0;
        }
    }
}
