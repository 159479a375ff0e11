/*
 * Concrete data binding for a policy layout whose LinearLayout root holds one policy text view;
 * both are handed to TitleContainerBinding by slot. No variables or observed fields are bound:
 * setVariable reports success for any id and field changes are ignored. The dirty flag set by
 * invalidateAll is cleared by executeBindings without touching any view.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import in.zennobex.android.R;

public final class ReturnableItemPolicyBinding extends TitleContainerBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts with every bit set. The constructor's final invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;
    static {
        // policy_text fills slot 1, matching the AppCompatTextView cast below. Slot 0 is the root
        // LinearLayout, so the size passed to mapBindings is 2.
        sViewsWithIds.put(R.id.policy_text, 1);
    }

    public ReturnableItemPolicyBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ReturnableItemPolicyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[1]
            , (LinearLayout) bindings[0]
        );
        // Clears the tag on container before setRootTag records this binding on the root view.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public final boolean setVariable(int variableId, Object variable)  {
        // Returns true whatever the id, so a setVariable call never reports an unknown variable.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clears the flags without writing any view, so hasPendingBindings returns false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
