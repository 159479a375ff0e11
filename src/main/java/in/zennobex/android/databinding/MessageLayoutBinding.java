package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;

public final class MessageLayoutBinding extends ItemBaseBinding  {

    private static final androidx.databinding.p.i sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags = -1L;
    static {
        // Slot numbers must match the casts in the private constructor: messageText fills slot 1
        // (CustomTextView), closeBtn fills slot 2 (ImageView), and slot 0 is the root. The size 3
        // passed to P is the highest slot plus one.
        sViewsWithIds.put(R.id.messageText, 1);
        sViewsWithIds.put(R.id.closeBtn, 2);
    }

    public MessageLayoutBinding(androidx.databinding.f bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.p.P(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MessageLayoutBinding(androidx.databinding.f bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[0]
            , (CustomTextView) bindings[1]
        );
        this.detailsContainer.setTag(null);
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
        return true;
    }

    @Override
    public final boolean W(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void j() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
