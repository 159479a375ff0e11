package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.f;
import androidx.databinding.p;

import in.zennobex.android.components.textview.CustomTextView;

/**
 * Single-view layout with the root text view at slot 0. There are no observed fields and no
 * variables, so j() only clears the flag set by N().
 */
public final class MomentUploadedByPopupBinding extends MomentUploadedByBinding {
    private static final p.i sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;

    public MomentUploadedByPopupBinding(f fVar, @NonNull View view) {
        this(fVar, view, p.P(fVar, view, 1, sIncludes, sViewsWithIds));
    }

    private MomentUploadedByPopupBinding(f fVar, View view, Object[] objArr) {
        super(fVar, view, 0, (CustomTextView) objArr[0]);
        this.mDirtyFlags = -1L;
        this.textView.setTag(null);
        c0(view);
        N();
    }

    @Override
    public boolean L() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void N() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        Y();
    }

    @Override
    public boolean W(int i, int i2, Object obj) {
        // There are no observed fields, so no change is handled.
        return false;
    }

    @Override
    public void j() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean d0(int i, Object obj) {
        // Every id is accepted and nothing is stored.
        return true;
    }
}
