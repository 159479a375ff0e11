package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

public final class RelativeContainerBinding extends ExchangeMessageBarBinding  {

    private static final androidx.databinding.p.i sIncludes = null;
    /**
     * No view is looked up by id. The array of size 1 holds only the root RelativeLayout in slot
     * 0.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public RelativeContainerBinding(androidx.databinding.f bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.p.P(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private RelativeContainerBinding(androidx.databinding.f bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
        );
        this.container.setTag(null);
        c0(root);
        N();
    }

    @Override
    public final void N() {
        synchronized (this) {
            // Sets only bit 0x1, so L stays true until j clears the flags.
            mDirtyFlags = 0x1L;
        }
        Y();
    }

    @Override
    public final boolean L() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean d0(int variableId, Object variable)  {
        // Any variable id is reported as set, and nothing is stored.
        return true;
    }

    @Override
    public final boolean W(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void j() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
