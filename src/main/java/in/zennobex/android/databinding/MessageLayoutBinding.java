/*
 * Concrete data binding for a message layout whose LinearLayout root holds a message text and a
 * close image. mapBindings places the views in slots and the constructor hands them to
 * ItemBaseBinding. No variables are bound: setVariable accepts anything, field changes are
 * ignored, and executeBindings only clears the dirty flag that invalidateAll sets.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;

public final class MessageLayoutBinding extends ItemBaseBinding  {

    /**
     * Null, so mapBindings treats the layout as having no included sub-layouts.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 0x1 before any
     * rebind runs.
     */
    private long mDirtyFlags = -1L;
    static {
        // Slot numbers must match the casts in the private constructor: messageText fills slot 1
        // (CustomTextView), closeBtn fills slot 2 (ImageView), and slot 0 is the root. The size 3
        // passed to mapBindings is the highest slot plus one.
        sViewsWithIds.put(R.id.messageText, 1);
        sViewsWithIds.put(R.id.closeBtn, 2);
    }

    public MessageLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MessageLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[0]
            , (CustomTextView) bindings[1]
        );
        // Clears the tag on detailsContainer. setRootTag then records this binding on the root
        // view so it can be found from that view.
        this.detailsContainer.setTag(null);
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
        // Returns true for every id without storing the value.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Only resets the flags, so hasPendingBindings turns false after a pass even though no
        // view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
