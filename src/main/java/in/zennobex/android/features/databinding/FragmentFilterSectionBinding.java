package in.zennobex.android.features.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.features.ViewIds;

public final class FragmentFilterSectionBinding extends RecyclerViewBinding {

    private static final androidx.databinding.p.i includes;
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final FrameLayout rootFrame;
    private long dirtyFlags;

    static {
        // No included layouts. Two slots: 0 is the root frame, 1 is sections_list.
        includes = null;

        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.sections_list, 1);
    }

    public FragmentFilterSectionBinding(@NonNull final androidx.databinding.f bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, androidx.databinding.p.P(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private FragmentFilterSectionBinding(final androidx.databinding.f bindingComponent, final View root, final Object[] bindings) {
        // No observable slots, so W never has anything to report.
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        dirtyFlags = -1L;
        rootFrame = (FrameLayout) bindings[0];
        rootFrame.setTag(null);
        c0(root);
        N();
    }

    @Override
    public boolean L() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void N() {
        synchronized (this) {
            // Bit 1 is the only flag this binding ever uses.
            dirtyFlags = 0x1L;
        }
        Y();
    }

    @Override
    public boolean W(final int triggerId, final int callbackId, final Object value) {
        return false;
    }

    @Override
    public boolean d0(final int variableId, final Object variable) {
        // Claims every variable id, although none is stored.
        return true;
    }

    @Override
    public void j() {
        synchronized (this) {
            // There are no bound expressions, so the pass only clears the pending flags.
            this.dirtyFlags = 0;
        }
    }
}
