package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.f;
import androidx.databinding.p;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;

/**
 * Variable-free binding for a section that wraps a horizontal RecyclerView. The root LinearLayout
 * is held privately.
 */
public final class ConnectSectionBinding extends ListBinding {
    private static final p.i sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.horizontal_list_recycler_view, 1);
    }

    public ConnectSectionBinding(f bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the recycler view at 1.
        this(bindingComponent, root, p.P(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    
    private ConnectSectionBinding(f bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        c0(root);
        N();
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
    public final void N() {
        synchronized (this) {
            // A single dirty bit; L stays true until j clears it.
            mDirtyFlags = 0x1L;
        }
        Y();
    }

    @Override
    public final boolean W(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean d0(int variableId, Object variable)  {
        // No variables exist, so every ID is accepted and reported as set.
        return true;
    }

    @Override
    public final void j() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
