/*
 * Binds a moment description layout that holds a CustomEditText. Dirty bit 0x1 marks a change
 * reported by the MomentUploadViewModel and bit 0x2 marks a full invalidation. setVariable()
 * accepts only id 165, onFieldChange() routes local field 0 to onChangeViewModel(), and
 * executeBindings() takes and clears all bits under the lock.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import in.zennobex.android.R;
import in.zennobex.android.components.edittext.CustomEditText;
import in.zennobex.android.viewmodel.moments.MomentUploadViewModel;

public final class MomentsDescriptionLayoutBinding extends MomentsDescriptionLayoutBindingBase {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Left unset here; it is assigned in the constructor after super() returns.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.description, 1);
    }

    public MomentsDescriptionLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private MomentsDescriptionLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives the one observable slot that onFieldChange() handles as
        // case 0; the description edit text comes from slot 1 of the mapped array.
        super(bindingComponent, root, 1
                , (CustomEditText) bindings[1]
        );
        // All bits start set.invalidateAll() at the end of the constructor replaces this with 2.
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            // Bit 0x2 replaces any pending bits rather than adding to them, which still leaves
            // hasPendingBindings() true.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((MomentUploadViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (165 == variableId) {
            // The cast throws ClassCastException for a value that is not a MomentUploadViewModel;
            // the method still reports true for this id.
            MomentUploadViewModel viewModel = (MomentUploadViewModel) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private boolean onChangeViewModel(MomentUploadViewModel ViewModel, int fieldId) {
        // Only field id 0, the data binding id for all properties, sets bit 0x1; other ids return
        // false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
