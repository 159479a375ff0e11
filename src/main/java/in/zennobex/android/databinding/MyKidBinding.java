/*
 * Binds the my-kids screen by mapping the inflated tree into eight slots, passing the list, both
 * add buttons, the placeholder image, its container and the header texts to its parent by
 * position, and holding the root LinearLayout. No variables or expressions are bound, so a pass
 * does nothing but clear the single pending flag.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.components.button.CustomButton;
import in.zennobex.android.components.textview.CustomTextView;

public final class MyKidBinding extends MyKidsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;

    /**
     * Ids map to slots 1 to 7, and slot 0 is the root, found without an id.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.kids_list_view, 1);
        sViewsWithIds.put(R.id.btn_bottom_add_child, 2);
        sViewsWithIds.put(R.id.kids_blank_slate_layout, 3);
        sViewsWithIds.put(R.id.image_placeholder, 4);
        sViewsWithIds.put(R.id.txt_header, 5);
        sViewsWithIds.put(R.id.txt_sub_header, 6);
        sViewsWithIds.put(R.id.btn_add_child, 7);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starts with every bit set, and invalidateAll then narrows it to 1; either way
     * hasPendingBindings reports true until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public MyKidBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    /**
     * Arguments follow the parent's order, not the slot order: slot 7, btn_add_child, comes first
     * and slot 2, btn_bottom_add_child, comes second.
     */
    private MyKidBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (CustomButton) bindings[7]
                , (CustomButton) bindings[2]
                , (AppCompatImageView) bindings[4]
                , (ConstraintLayout) bindings[3]
                , (RecyclerView) bindings[1]
                , (CustomTextView) bindings[5]
                , (CustomTextView) bindings[6]
        );
        // Slot 0 is the root LinearLayout, and its tag is cleared once the field holds it.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses, and it just marks a pass as due.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With nothing to apply, the pass only clears the flag so that hasPendingBindings
            // turns false.
            this.mDirtyFlags = 0;
        }
    }
}
