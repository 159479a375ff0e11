package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.f;
import androidx.databinding.p;

import in.zennobex.android.R;
import in.zennobex.android.components.view.HSImageView;

/**
 * Binds a carousel tile that has no variables. The flag only records whether j has run since N.
 */
public final class ItemXlTileCarouselBinding2 extends ItemXlTileCarouselBinding {
    private static final p.i sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits start set, so L is true from construction until j clears it.
     */
    private long mDirtyFlags = -1;

    static {
        // Index 1 must match the HSImageView cast. Slot 0 is read as the RelativeLayout.
        sViewsWithIds.put(R.id.pageCarouselItemImage, 1);
    }

    public ItemXlTileCarouselBinding2(f bindingComponent, @NonNull View root) {
        this(bindingComponent, root, p.P(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemXlTileCarouselBinding2(f bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0]
                , (HSImageView) bindings[1]
        );
        container.setTag(null);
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
            mDirtyFlags = 0x1L;
        }
        Y();
    }

    @Override
    public final boolean W(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean d0(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void j() {
        // Clears the flag without writing any view.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
