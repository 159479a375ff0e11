package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.f;
import androidx.databinding.p;

import in.zennobex.android.components.carousel.PageCarouselView;

/**
 * The root view itself is the carousel, stored in slot 0. No other view is collected.
 */
public final class ItemPlpDoorwaysBinding extends DoorwaysBinding {

    private static final p.i sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;

    public ItemPlpDoorwaysBinding(f bindingComponent, @NonNull View root) {
        // One slot is collected, and it holds the root carousel.
        this(bindingComponent, root, p.P(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemPlpDoorwaysBinding(f bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (PageCarouselView) bindings[0]
            );
        this.carousel.setTag(null);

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
            // This is the only bit used. L() stays true until j() clears it.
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
