package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.f;
import androidx.databinding.p;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.network.widget.NetworkImageView;

/**
 * Binds a collection image and title with no variables. The flag only records whether j has run
 * since N.
 */
public final class PdpCollectionCollapseItemBinding extends ImageTextBinding2 {
    private static final p.i sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits start set, so L is true from construction until j clears it.
     */
    private long mDirtyFlags = -1;

    static {
        // Indices 1 and 2 must match the image and title casts. Slot 0 is read as the
        // LinearLayout.
        sViewsWithIds.put(R.id.collection_image, 1);
        sViewsWithIds.put(R.id.title, 2);
    }

    public PdpCollectionCollapseItemBinding(f bindingComponent, @NonNull View root) {
        this(bindingComponent, root, p.P(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PdpCollectionCollapseItemBinding(f bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (NetworkImageView) bindings[1]
                , (LinearLayout) bindings[0]
                , (CustomTextView) bindings[2]
        );
        infoLayout.setTag(null);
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
