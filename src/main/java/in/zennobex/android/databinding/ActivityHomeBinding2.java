package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.f;
import androidx.databinding.p;

/**
 * Binding for a layout whose only bound view is the FrameLayout root. It has no variables and no
 * observed fields.
 */
public final class ActivityHomeBinding2 extends ActivityHomeBinding {

    private static final p.i sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts at -1 so every bit reads as set until j() clears it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mboundView0;

    public ActivityHomeBinding2(f bindingComponent, @NonNull View root) {
        // One slot is collected, and slot 0 is the root.
        this(bindingComponent, root, p.P(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBinding2(f bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);

        c0(root);
        N();
    }

    @Override
    public final boolean d0(int variableId, Object variable)  {
        return true;
    }

    @Override
    public final boolean W(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void j() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
    @Override
    public final void N() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        Y();
    }

    @Override
    public final boolean L() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
