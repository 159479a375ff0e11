/*
 * Concrete binding for the prr error layout. It maps seven slots, passes the header include and
 * the views to FragmentPrrErrorBinding, keeps the ConstraintLayout root itself and owns no data
 * variables. Its dirty flags track only the header: a change to the header's field 0 sets bit 0x1,
 * while invalidateAll sets bit 0x2 and resets the header too. executeBindings clears the flags and
 * lets the header run its own pending work, so hasPendingBindings stays true while either side has
 * work.
 */
package in.zennobex.android.databinding;

import android.view.View;

public final class FragmentPrrErrorBindingImpl extends in.zennobex.android.databinding.FragmentPrrErrorBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are seven slots: 0 is the root, 1 is the included prr_header, and 2–6 are the
        // views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // The prr_header include sits under the root (index 0) and fills slot 1 with its own
        // binding.
        sIncludes.setIncludes(0, 
            new String[] {"prr_header"},
            new int[] {1},
            new int[] {in.zennobex.android.R.layout.prr_header});
        // An id not found in the inflated tree leaves its slot null, and that null is passed to
        // the parent as it is.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(in.zennobex.android.R.id.image_left_barrier, 2);
        sViewsWithIds.put(in.zennobex.android.R.id.image, 3);
        sViewsWithIds.put(in.zennobex.android.R.id.image_right_barrier, 4);
        sViewsWithIds.put(in.zennobex.android.R.id.text_view, 5);
        sViewsWithIds.put(in.zennobex.android.R.id.continue_shopping, 6);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentPrrErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The 7 must match the slot count above, because the constructor below casts
        // bindings[0..6] by index.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentPrrErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not numeric order (6, 1, 3, 2, 4, 5).
        // Changing either side alone mis-casts views or throws ClassCastException.
        super(bindingComponent, root, 1
            , (in.zennobex.android.components.textview.CustomTextView) bindings[6]
            , (in.zennobex.android.databinding.PrrHeaderBindingBase) bindings[1]
            , (in.zennobex.android.network.widget.NetworkImageView) bindings[3]
            , (androidx.constraintlayout.widget.Barrier) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            , (in.zennobex.android.components.textview.CustomTextView) bindings[5]
            );
        // Registering header as contained routes its rebind requests through this binding. This
        // call must follow super(), which assigns header.
        setContainedBinding(header);
        // Slot 0, the ConstraintLayout root, is kept here instead of being passed to the parent.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This runs last, after header is set, so both bindings start out dirty.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) maps to no input. It makes hasPendingBindings() report pending work, and the header
                // include is reset too.
                mDirtyFlags = 0x2L;
        }
        // Resetting the header makes its views rebind on the next pass, even though this binding
        // has nothing of its own to apply.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding or the included header has unapplied changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing the value.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one, matching the count 1 passed to super. Any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                // object is cast to the header binding type, so anything else arriving as field 0
                // would throw ClassCastException.
                return onChangeLayoutHeader((in.zennobex.android.databinding.PrrHeaderBindingBase) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutHeader(in.zennobex.android.databinding.PrrHeaderBindingBase LayoutHeader, int fieldId) {
        // Only fieldId 0 marks the header dirty (flag 0x1). Other property ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    // The bit is set under the lock so that a concurrent clear in executeBindings
                    // cannot lose it.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There are no expressions here, so only the flags are cleared before the header is
            // handled.
            mDirtyFlags = 0;
        }
        // This is called after the lock is released, and the header applies its own pending work
        // even when this binding had none.
        executeBindingsOn(header);
    }
    // dirty count
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutHeader
        flag 1 (0x2L): null
    flag mapping end*/
}
