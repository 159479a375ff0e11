package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.f;
import androidx.databinding.p;

import in.zennobex.android.R;
import in.zennobex.android.components.button.BottomButton;
import in.zennobex.android.components.textview.CustomTextView;

/**
 * Variable-free bottom-button binding. The root RelativeLayout is held privately; the button and
 * cue bar text are passed to the superclass.
 */
public final class LayoutBottomButtonBinding extends BottomButtonBinding {
    private static final p.i sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.cuebar_for_notifyme, 1);
        sViewsWithIds.put(R.id.bottomButton, 2);
    }

    public LayoutBottomButtonBinding(f bindingComponent, @NonNull View root) {
        // Three slots: root 0, cue bar 1, button 2.
        this(bindingComponent, root, p.P(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    
    private LayoutBottomButtonBinding(f bindingComponent, View root, Object[] bindings) {
        // The superclass takes the button (slot 2) before the cue bar (slot 1), the reverse of
        // slot order.
        super(bindingComponent, root, 0
                , (BottomButton) bindings[2], (CustomTextView) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            // A single dirty bit; L reports true until j clears it.
            mDirtyFlags = 0x1L;
        }
        Y();
    }

    @Override
    public final boolean W(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean d0(int variableId, Object variable)  {
        // No variables exist, so every ID is accepted and reported as set.
        return true;
    }

    @Override
    public final void j() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
