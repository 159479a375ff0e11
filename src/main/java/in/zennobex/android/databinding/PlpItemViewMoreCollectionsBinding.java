package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.f;
import androidx.databinding.p;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;

/**
 * Binds the view-more collections card with no variables. The flag only records whether j has run
 * since N.
 */
public final class PlpItemViewMoreCollectionsBinding extends ProgressCardBinding {
    private static final p.i sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits start set, so L is true from construction until j clears it.
     */
    private long mDirtyFlags = -1;

    static {
        // Indices 1 to 4 must match the constructor's casts. Slot 0 is read as a ConstraintLayout.
        sViewsWithIds.put(R.id.layout_no_result, 1);
        sViewsWithIds.put(R.id.info_icon, 2);
        sViewsWithIds.put(R.id.resultsOfText, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
    }

    public PlpItemViewMoreCollectionsBinding(f bindingComponent, @NonNull View root) {
        this(bindingComponent, root, p.P(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PlpItemViewMoreCollectionsBinding(f bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[2]
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (ProgressBar) bindings[4]
                , (CustomTextView) bindings[3]
        );
        bottomLayout.setTag(null);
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
