/*
 * Binds a layout whose root frame holds one RecyclerView found by id, with no variables and no
 * observables. Binding work therefore reduces to tracking and clearing one dirty flag.
 */
package in.zennobex.android.features.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.features.ViewIds;

public final class FragmentFilterSectionBinding extends RecyclerViewBinding {

    /**
     * No included layouts, so mapBindings receives null here.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final FrameLayout rootFrame;
    private long dirtyFlags;

    static {
        includes = null;

        // sections_list goes to index 1, next to the root frame at index 0, which makes two
        // entries in all.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.sections_list, 1);
    }

    public FragmentFilterSectionBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private FragmentFilterSectionBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // No observable slots, so onFieldChange never has anything to report.
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        dirtyFlags = -1L;
        rootFrame = (FrameLayout) bindings[0];
        rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because executeBindings tests no masks and clears everything.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int triggerId, final Object value, final int callbackId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Accepts any id and reports it as set, although nothing is stored.
        return true;
    }

    @Override
    public void executeBindings() {
        // No view depends on data, so a pass only resets the flags, which makes hasPendingBindings
        // false until the next invalidateAll.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
