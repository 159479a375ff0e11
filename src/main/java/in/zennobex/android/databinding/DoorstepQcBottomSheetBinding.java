/*
 * Binds a bottom-sheet layout of fixed views with no included layouts, no variables and no
 * observed fields. The public constructor maps 15 slots: the root LinearLayout in slot 0 plus 14
 * id views in slots 1 to 14. The private constructor hands them to the superclass in its own
 * parameter order. mDirtyFlags is the only state: invalidateAll() sets it, executeBindings()
 * clears it, and hasPendingBindings() reports whether it is nonzero.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;

public final class DoorstepQcBottomSheetBinding extends DoorstepQcKnowMoreBinding {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout boundView0;

    /**
     * Starts with all bits set, so a binding is pending until the first executeBindings().
     */
    private long mDirtyFlags = -1L;

    public DoorstepQcBottomSheetBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns bit 0 only, then requestRebind() runs.
            mDirtyFlags = 1L;
        }

        requestRebind();
    }

    /**
     * Always false: with 0 local fields there is nothing to observe.
     */
    @Override
    public final boolean onFieldChange(final int fieldId, final Object o, final int index) {
        return false;
    }

    @Override
    public final boolean setVariable(final int fieldId, final Object o) {
        return true;
    }

    /**
     * Only clears the flags; no view properties are set here.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }


    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgDismiss, 1);
        sViewsWithIds.put(R.id.title_container, 2);
        sViewsWithIds.put(R.id.tv_know_more, 3);
        sViewsWithIds.put(R.id.title_container_divider, 4);
        sViewsWithIds.put(R.id.rl_return_tag, 5);
        sViewsWithIds.put(R.id.tv_return_tag, 6);
        sViewsWithIds.put(R.id.iv_return_tag, 7);
        sViewsWithIds.put(R.id.tv_return_tag_subtext, 8);
        sViewsWithIds.put(R.id.container_divider, 9);
        sViewsWithIds.put(R.id.rl_mrp_label, 10);
        sViewsWithIds.put(R.id.tv_mrp_label, 11);
        sViewsWithIds.put(R.id.iv_mrp_label, 12);
        sViewsWithIds.put(R.id.tv_mrp_tag_subtext, 13);
        sViewsWithIds.put(R.id.doorstep_qc_progress_bar, 14);
    }

    private DoorstepQcBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order (for example, slot 9 comes first and slot 1
        // third), so each cast depends on the ids placed in the static block.
        super(bindingComponent, root, 0, (View) bindings[9],
                (ProgressBar) bindings[14], (ImageButton) bindings[1],
                (AppCompatImageView) bindings[12], (AppCompatImageView) bindings[7],
                (RelativeLayout) bindings[10], (RelativeLayout) bindings[5],
                (LinearLayout) bindings[2], (View) bindings[4],
                (CustomTextView) bindings[3], (CustomTextView) bindings[11],
                (CustomTextView) bindings[13], (CustomTextView) bindings[6],
                (CustomTextView) bindings[8]);
        // Slot 0 is the root LinearLayout; its tag is cleared and the binding is stored on root
        // before invalidateAll() runs.
        this.boundView0 = (LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
