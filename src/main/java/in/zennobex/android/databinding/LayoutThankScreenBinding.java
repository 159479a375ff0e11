/*
 * Concrete binding for a thank-you layout with an image, two texts and a continue button under a
 * root ConstraintLayout. The constructor maps five views, passes them to the
 * BottomButtonLayoutBinding superclass, clears the root tag and then marks the binding dirty and
 * requests a rebind. With no includes and no observed fields, executeBindings() only clears the
 * dirty flag.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import in.zennobex.android.R;

public final class LayoutThankScreenBinding extends BottomButtonLayoutBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so all five slots come from this tree: slot 0 is the root and slots
        // 1 to 4 are the id'd views listed below.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.thanks_image, 1);
        sViewsWithIds.put(R.id.thanks_text, 2);
        sViewsWithIds.put(R.id.thanks_sub_text, 3);
        sViewsWithIds.put(R.id.btn_continue_shopping, 4);
    }

    /**
     * Only bit 0 is used; the initial -1 makes hasPendingBindings() return true until executeBindings() runs.
     */
    private long mDirtyFlags = -1L;

    public LayoutThankScreenBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 is the root plus the four mapped ids, and every index in sViewsWithIds must
        // stay below it.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutThankScreenBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root, Object[] bindings) {
        // Zero local fields, so onFieldChange() has no id to handle and always returns false.
        super(bindingComponent, root, 0
            , (in.zennobex.android.components.button.BottomButton) bindings[4]
            , (in.zennobex.android.network.widget.NetworkImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (in.zennobex.android.components.textview.CustomTextView) bindings[3]
            , (in.zennobex.android.components.textview.CustomTextView) bindings[2]
        );

        // rootLayout is the superclass field filled from slot 0, so it can only be touched after
        // super() has returned.
        this.rootLayout.setTag(null);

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
            // Sets bit 0 and discards the initial -1, so after the first executeBindings() only a
            // later invalidateAll() makes the binding pending again.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
}
