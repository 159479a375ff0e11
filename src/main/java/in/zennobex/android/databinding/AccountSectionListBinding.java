/*
 * Binds a layout whose LinearLayout root holds one UnScrollRecyclerView, and keeps its pending
 * work as bits in a long. The public constructor has ViewDataBinding.mapBindings collect two
 * views: the root goes in slot 0 and the id-mapped recycler in slot 1. It then hands them to the
 * private constructor, which passes the recycler to the base class and queues a first pass. Change
 * notifications from an AccountHeaderViewModel set a bit, but executeBindings only clears the
 * bits, so no view is written from the model here.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.R;
import in.zennobex.android.components.view.UnScrollRecyclerView;
import in.zennobex.android.viewmodel.account.AccountHeaderViewModel;

public final class AccountSectionListBinding extends AccountSectionListBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 with every bit set, so hasPendingBindings reports work before the first pass;
     * the constructor then replaces it through invalidateAll.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.account_section_recycler_view, 1);
    }

    public AccountSectionListBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at index 0 and the recycler, found by id, at index 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((AccountHeaderViewModel) object, fieldId);
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private boolean onChangeViewModel(AccountHeaderViewModel viewModel, int fieldId) {
        // Field id 0 stands for a change to the whole model and marks bit 1. Any other id returns
        // false, telling the caller nothing here depends on it.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            // The view model is only type-checked; nothing is bound from it.
            AccountHeaderViewModel viewModel = (AccountHeaderViewModel) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        // Cleared under the same lock the change callbacks use, so a change that arrives after
        // this point marks a new pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }


    private AccountSectionListBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Declares one observed local field. Slot 0 is the one onFieldChange dispatches on.
        super(bindingComponent, root, 1
                , (UnScrollRecyclerView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag, which mapBindings has already read.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it from the
        // view later.
        setRootTag(root);
        invalidateAll();
    }
}
