package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.f;
import androidx.databinding.p;

import in.zennobex.android.network.widget.NetworkImageView;

/**
 * The layout is a single network image at slot 0, with no observed fields and no variables.
 */
public final class HeadingComponentBinding extends HeaderComponentBinding {
    private static final p.i sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;

    public HeadingComponentBinding(f bindingComponent, @NonNull View root) {
        this(bindingComponent, root, p.P(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private HeadingComponentBinding(f bindingComponent, View root, Object[] bindings) {
        // There are zero observed fields, so W() has nothing to handle and always returns false.
        super(bindingComponent, root, 0, (NetworkImageView) bindings[0]);
        this.mDirtyFlags = -1;
        this.networkImage.setTag(null);
        c0(root);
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
            // Bit 1 is the only dirty bit. j() just clears it, since no view depends on data.
            this.mDirtyFlags = 1;
        }
        Y();
    }

    @Override
    public boolean W(int localFieldId, int fieldId, Object obj) {
        return false;
    }

    @Override
    public boolean d0(int variableId, Object obj) {
        // Every variable id is reported as handled, and none is stored.
        return true;
    }

    @Override
    public void j() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
