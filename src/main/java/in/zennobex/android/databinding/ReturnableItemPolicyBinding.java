package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import in.zennobex.android.R;

public final class ReturnableItemPolicyBinding extends TitleContainerBinding  {

    private static final androidx.databinding.p.i sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags = -1L;
    static {
        // policy_text fills slot 1, matching the AppCompatTextView cast below. Slot 0 is the root
        // LinearLayout, so the size passed to P is 2.
        sViewsWithIds.put(R.id.policy_text, 1);
    }

    public ReturnableItemPolicyBinding(androidx.databinding.f bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.p.P(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ReturnableItemPolicyBinding(androidx.databinding.f bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[1]
            , (LinearLayout) bindings[0]
        );
        this.container.setTag(null);
        c0(root);
        N();
    }

    @Override
    public final void N() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        Y();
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
    public final boolean d0(int variableId, Object variable)  {
        // Every variable id is reported as set, yet nothing is stored.
        return true;
    }

    @Override
    public final boolean W(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void j() {
        // Clears the flags without writing any view, so L returns false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
