/*
 * Builds a ProcessingFragmentBinding from an inflated layout whose root is a LinearLayout, with no
 * variables to bind. mapBindings gathers six views. The private constructor hands five of them to
 * the superclass, keeps slot 0 as the root and calls invalidateAll() to mark the binding dirty.
 * Each later executeBindings() pass only resets the flag.
 */
package in.zennobex.android.hscheckout.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.hscheckout.R;

public final class ButtonBarBindingImpl extends ProcessingFragmentBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 go to these ids and slot 0 goes to the root, which gives the size 6 passed
        // to mapBindings.
        sViewsWithIds.put(R.id.headerLayout, 1);
        sViewsWithIds.put(R.id.header_text, 2);
        sViewsWithIds.put(R.id.close_text, 3);
        sViewsWithIds.put(R.id.left_button, 4);
        sViewsWithIds.put(R.id.right_button, 5);
    }

    public ButtonBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ButtonBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass order 3, 1, 2, 4, 5. The superclass keeps only the
        // close text and the two button views, so the RelativeLayout and the header text are
        // dropped there.
        super(bindingComponent, root, 0
            , (CustomTextView) bindings[3]
            , (RelativeLayout) bindings[1]
            , (CustomTextView) bindings[2]
            , (CustomTextView) bindings[4]
            , (CustomTextView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Any id is reported as set, though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is written to any view; clearing the flag is all a pass does.
            mDirtyFlags = 0;
        }
    }
}
