package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import in.zennobex.android.R;

/**
 * Five slots and no includes: 0 is the root ConstraintLayout, 1 to 4 the image, text, sub text and
 * continue button registered in sViewsWithIds.
 */
public final class LayoutThankScreenBinding extends BottomButtonLayoutBinding {

    private static final androidx.databinding.p.i sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.thanks_image, 1);
        sViewsWithIds.put(R.id.thanks_text, 2);
        sViewsWithIds.put(R.id.thanks_sub_text, 3);
        sViewsWithIds.put(R.id.btn_continue_shopping, 4);
    }

    /**
     * Only bit 0 is used; the initial -1 makes L() return true until j() runs.
     */
    private long mDirtyFlags = -1L;

    public LayoutThankScreenBinding(@NonNull androidx.databinding.f bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.p.P(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutThankScreenBinding(@NonNull androidx.databinding.f bindingComponent, @NonNull android.view.View root, Object[] bindings) {
        // Zero local fields, so W() has no id to handle and always returns false.
        super(bindingComponent, root, 0
            , (in.zennobex.android.components.button.BottomButton) bindings[4]
            , (in.zennobex.android.network.widget.NetworkImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (in.zennobex.android.components.textview.CustomTextView) bindings[3]
            , (in.zennobex.android.components.textview.CustomTextView) bindings[2]
        );

        this.rootLayout.setTag(null);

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
        boolean variableSet = true;
        return variableSet;
    }
}
