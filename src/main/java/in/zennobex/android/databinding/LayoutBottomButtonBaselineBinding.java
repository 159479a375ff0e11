/*
 * Binds the bottom button bar layout. mapBindings gathers six views: five become the
 * BottomButtonsBinding fields, and the root RelativeLayout is kept in a private field here. No
 * data flows through the dirty-flag cycle, so a rebind only zeroes mDirtyFlags.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.R;
import in.zennobex.android.components.button.BottomButton;
import in.zennobex.android.components.button.CustomButton;
import in.zennobex.android.components.textview.CustomTextView;

public final class LayoutBottomButtonBaselineBinding extends BottomButtonsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cuebar_for_notifyme, 1);
        sViewsWithIds.put(R.id.share_icon_layout, 2);
        sViewsWithIds.put(R.id.share_icon, 3);
        sViewsWithIds.put(R.id.bottomButton, 4);
        sViewsWithIds.put(R.id.buyNowBottomButton, 5);
    }
    /**
     * The root view from slot 0; the superclass takes only the five child views, so this class
     * holds the root itself.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    public LayoutBottomButtonBaselineBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutBottomButtonBaselineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and argument order differ: bottomButton from slot 4 is the first argument,
        // and cuebar_for_notifyme from slot 1 is the third.
        super(bindingComponent, root, 0
            , (BottomButton) bindings[4]
            , (CustomButton) bindings[5]
            , (CustomTextView) bindings[1]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[2]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Removes the tag that mapBindings matched on the root before setRootTag attaches this
        // binding to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit; requestRebind below then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    public boolean setVariable(int variableId, Object variable)  {
        // No variables exist, so every id is reported as set and nothing is stored.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }
}
