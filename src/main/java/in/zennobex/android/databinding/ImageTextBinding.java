package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.f;
import androidx.databinding.p;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomBaselineTextView;

/**
 * Binding with no variables and no observed fields, so the dirty flag only ever marks the one-time
 * initial bind.
 */
public final class ImageTextBinding extends MessageBarBinding {
    private static final p.i sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;

    static {
        // Index 0 is the root layout, so tagged views start at 1; the total of 3 passed to P
        // covers indices 0 to 2.
        sViewsWithIds.put(R.id.imageView2, 1);
        sViewsWithIds.put(R.id.message, 2);
    }

    @Override // androidx.databinding.p
    public final void j() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.p
    public final boolean L() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.p
    public final void N() {
        synchronized (this) {
            // A single bit is enough because no variable can make the binding dirty again.
            this.mDirtyFlags = 1;
        }
        Y();
    }

    @Override // androidx.databinding.p
    public final boolean W(int localFieldId, int fieldId, Object object) {
        // No observable fields are tracked, so no change notification can ever dirty this binding.
        return false;
    }

    @Override // androidx.databinding.p
    public final boolean d0(int variableId, Object variable) {
        // Reports every variable as accepted even though none is stored.
        return true;
    }

    public ImageTextBinding(f bindingComponent, @NonNull View view) {
        this(bindingComponent, view, p.P(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ImageTextBinding(f bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ImageView) bindings[1], (CustomBaselineTextView) bindings[2], (ConstraintLayout) bindings[0]);
        // All bits set so the first pending check sees work until j runs.
        this.mDirtyFlags = -1;
        // The root's tag is cleared so it is not read as a binding tag later.
        this.rootLayout.setTag(null);
        c0(view);
        N();
    }
}
