package in.zennobex.android.hscheckout.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

public final class RootRelativeBindingImpl extends RootRelativeBinding  {

    private static final androidx.databinding.p.i sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // No view has an id to look up; only the outermost view is collected.
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public RootRelativeBindingImpl(androidx.databinding.f bindingComponent, @NonNull View root) {
        // One slot: the outer RelativeLayout at 0.
        this(bindingComponent, root, androidx.databinding.p.P(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private RootRelativeBindingImpl(androidx.databinding.f bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            );
        // this.root is the RelativeLayout field set by the base constructor, not the View
        // parameter of the same name.
        this.root.setTag(null);
        c0(root);
        N();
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

    @Override
    public final void N() {
        synchronized(this) {
                // Any set bit keeps L() true until j() clears it.
                mDirtyFlags = 0x1L;
        }
        Y();
    }

    @Override
    public final boolean d0(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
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
