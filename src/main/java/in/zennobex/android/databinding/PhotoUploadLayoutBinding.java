package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.f;
import androidx.databinding.p;

import in.zennobex.android.R;
import in.zennobex.android.viewmodel.moments.MomentUploadViewModel;
import in.zennobex.android.widget.TransformImageView;

/**
 * Binding for a single image in a container. It observes local field 0 as a MomentUploadViewModel,
 * and j only clears the dirty bits.
 */
public final class PhotoUploadLayoutBinding extends ImageTileBinding {

    private static final p.i sIncludes = null;
    private long mDirtyFlags;

    private static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.photo_to_upload, 1);
    }

    public PhotoUploadLayoutBinding(f bindingComponent, @NonNull View view) {
        this(bindingComponent, view, p.P(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.p
    public final boolean L() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.p
    public final void N() {
        synchronized (this) {
            // Bit 2 is set here; onChangeViewModel sets bit 1.
            this.mDirtyFlags = 2L;
        }
        Y();
    }

    @Override // androidx.databinding.p
    public final boolean W(int localFieldId, int fieldId, Object object) {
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
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.p
    public final boolean d0(int variableId, Object variable) {
        boolean variableSet;
        // Returns true only for id 165. The value is cast but not kept, and nothing is registered
        // for observation.
        if (165 == variableId) {
            MomentUploadViewModel momentUploadViewModel = (MomentUploadViewModel) variable;
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override // androidx.databinding.p
    public final void j() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    private PhotoUploadLayoutBinding(f bindingComponent, View view, Object[] objects) {
        // Slot 0 is the root container and slot 1 is the photo view. This class has no separate
        // root field.
        super(bindingComponent, view, 1, (LinearLayout) objects[0], (TransformImageView) objects[1]);
        // All bits set; N() below replaces this with 2.
        this.mDirtyFlags = -1L;
        ((ImageTileBinding) this).container.setTag(null);
        c0(view);
        N();
    }
}
