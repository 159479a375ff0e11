package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import in.zennobex.android.R;

public final class ButtonComponentBinding2 extends ButtonComponentBinding  {

    private static final androidx.databinding.p.i sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags = -1L;
    static {
        // Slots match the casts below: buttonText is slot 1 (TextView), buttonImage is slot 2
        // (ImageView), and slot 0 is the root LinearLayout. The size 3 passed to P covers all
        // three.
        sViewsWithIds.put(R.id.buttonText, 1);
        sViewsWithIds.put(R.id.buttonImage, 2);
    }

    public ButtonComponentBinding2(androidx.databinding.f bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.p.P(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ButtonComponentBinding2(androidx.databinding.f bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
        );
        this.container.setTag(null);
        c0(root);
        N();
    }

    @Override
    public final void N() {
        synchronized (this) {
            // Leaves only bit 0x1 set, so L returns true until j clears the flags.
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
        // Reports any variable id as set while storing nothing.
        return true;
    }

    @Override
    public final boolean W(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void j() {
        // Only the flags are cleared, and no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
