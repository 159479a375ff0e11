package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.zennobex.android.components.XLTileCarouselView;

/**
 * This layout has no variables and no observed fields. Its only view is the root carousel at slot
 * 0.
 */
public final class ItemPlpXlTilesBinding extends XlTilesBinding  {

    private static final androidx.databinding.p.i sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * All bits start set, so L() reports pending work until j() first runs.
     */
    private long mDirtyFlags = -1L;

    public ItemPlpXlTilesBinding(@NonNull androidx.databinding.f bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.p.P(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemPlpXlTilesBinding(androidx.databinding.f bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (XLTileCarouselView) bindings[0]
                );
        this.recyclerView.setTag(null);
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
            mDirtyFlags = 1L;
        }
        Y();
    }


    @Override
    public final boolean W(int localFieldId, int fieldId, Object object) {
        return false;
    }

    /**
     * Every variable id is reported as set, even though nothing is stored.
     */
    @Override
    public final boolean d0(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * There is nothing to bind; this only clears the flags.
     */
    @Override
    public final void j() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
