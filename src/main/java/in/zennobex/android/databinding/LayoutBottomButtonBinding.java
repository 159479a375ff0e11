/*
 * Binds a bottom-button layout. mapBindings fills 3 slots with the root RelativeLayout, the
 * cuebar_for_notifyme text view and the bottomButton. The constructor passes the button and text
 * view to BottomButtonBinding and keeps the root here. No variables or observables exist, so the
 * dirty-flag methods only mark and clear a rebind that changes no view.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.R;
import in.zennobex.android.components.button.BottomButton;
import in.zennobex.android.components.textview.CustomTextView;

public final class LayoutBottomButtonBinding extends BottomButtonBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.cuebar_for_notifyme, 1);
        sViewsWithIds.put(R.id.bottomButton, 2);
    }

    public LayoutBottomButtonBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count: slot 0 for the root plus the two IDs mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    
    private LayoutBottomButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (BottomButton) bindings[2], (CustomTextView) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A single dirty bit; hasPendingBindings reports true until executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every call returns false and nothing is marked dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
