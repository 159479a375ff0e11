/*
 * Maps a two-slot array, the root LinearLayout and the photo_to_upload TransformImageView, into
 * ImageTileBinding, whose container field is the root. Bit 2 comes from invalidateAll and bit 1
 * from a full-property change reported for field 0; both are only cleared, since executeBindings
 * writes nothing to the views.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.R;
import in.zennobex.android.viewmodel.moments.MomentUploadViewModel;
import in.zennobex.android.widget.TransformImageView;

/**
 * Binding for a single image in a container. It observes local field 0 as a MomentUploadViewModel,
 * and executeBindings only clears the dirty bits.
 */
public final class PhotoUploadLayoutBinding extends ImageTileBinding {

    /**
     * No included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private long mDirtyFlags;

    private static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The only id entry; slot 0 is the root.
        sparseIntArray.put(R.id.photo_to_upload, 1);
    }

    public PhotoUploadLayoutBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // Two slots: root plus photo_to_upload.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed, so any pending bit 1 is dropped.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the single observed slot, matching the count of 1 given to the base
        // constructor.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((MomentUploadViewModel) object, fieldId);
    }

    private boolean onChangeViewModel(MomentUploadViewModel viewModel, int fieldId) {
        // field id 0 stands for a change of every property
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // ORed so a pending bit 2 is kept.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Returns true for id 165 and false for any other; for id 165 a non-null value of another
        // type makes the cast throw ClassCastException.
        if (165 == variableId) {
            MomentUploadViewModel momentUploadViewModel = (MomentUploadViewModel) variable;
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    private PhotoUploadLayoutBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Slot 0 goes in as the container and slot 1 as the TransformImageView.
        super(bindingComponent, view, 1, (LinearLayout) objects[0], (TransformImageView) objects[1]);
        // All bits set; invalidateAll() below replaces this with 2.
        this.mDirtyFlags = -1L;
        ((ImageTileBinding) this).container.setTag(null);
        setRootTag(view);
        // Replaces the all-ones value with 2 and requests the first pass.
        invalidateAll();
    }
}
