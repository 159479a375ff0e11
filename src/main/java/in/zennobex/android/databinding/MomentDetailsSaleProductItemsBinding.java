package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Only slot 0 exists, cast to CustomTextView, with no includes and no id map.
 */
public final class MomentDetailsSaleProductItemsBinding extends SingleTextBinding2 {

    private static final androidx.databinding.p.i sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Only bit 0 is used: N() sets it, j() clears it, and the initial -1 also reads as pending.
     */
    private long mDirtyFlags = -1L;

    public MomentDetailsSaleProductItemsBinding(@NonNull androidx.databinding.f bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.p.P(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private MomentDetailsSaleProductItemsBinding(@NonNull androidx.databinding.f bindingComponent, @NonNull android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (in.zennobex.android.components.textview.CustomTextView) bindings[0]
        );
        this.textView.setTag(null);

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
    public final void j() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void N() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        Y();
    }

    @Override
    public final boolean W(final int localFieldId, final int fieldId, final Object object
    ) {
        return false;
    }

    @Override
    public final boolean d0(int variableId, Object variable)  {
        // Every variable id is reported as set, because no variable is handled here.
        boolean variableSet = true;
        return variableSet;
    }
}
