package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.zennobex.android.R;
import in.zennobex.android.components.list.FixedListView;
import in.zennobex.android.components.textview.CustomTextView;

public final class LayoutNpsRatingsBinding2 extends LayoutNpsRatingsBinding {
    private static final androidx.databinding.p.i sIncludes = null;
    /**
     * The number mapped to each id is its slot in the bindings array that the constructor below
     * reads.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final ScrollView scrollView;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.nps_image, 1);
        sViewsWithIds.put(R.id.nps_question, 2);
        sViewsWithIds.put(R.id.custom_rating_bar, 3);
        sViewsWithIds.put(R.id.not_likely, 4);
        sViewsWithIds.put(R.id.extremely_likely, 5);
    }

    public LayoutNpsRatingsBinding2(androidx.databinding.f bindingComponent, @NonNull View root) {
        // 6 is one past the highest slot used (5). Raise it when a slot is added.
        this(bindingComponent, root, androidx.databinding.p.P(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LayoutNpsRatingsBinding2(androidx.databinding.f bindingComponent, View root, Object[] bindings) {
        // The superclass takes these in its own parameter order (slots 3, 5, 4, 1, 2), not in slot
        // order.
        super(bindingComponent, root, 0, (FixedListView) bindings[3], (CustomTextView) bindings[5], (CustomTextView) bindings[4], (ImageView) bindings[1], (CustomTextView) bindings[2]);
        // Slot 0 is the root ScrollView and stays private to this class.
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        c0(root);
        N();
    }

    @Override
    public final void N() {
        synchronized (this) {
            // Flag 1 is the only bit used. It stays set until j() runs, so L() reports pending
            // work until then.
            this.mDirtyFlags = 1;
        }
        Y();
    }

    @Override
    public final boolean L() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean d0(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public final boolean W(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void j() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
