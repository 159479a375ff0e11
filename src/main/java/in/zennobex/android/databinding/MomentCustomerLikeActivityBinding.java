/*
 * Binds the customer-like screen layout. mapBindings fills three slots: the toolbar and recycler
 * view found by id go to the superclass, and the root RelativeLayout is kept here. The dirty-flag
 * word is changed only under the binding's lock. invalidateAll sets 0x2, a whole-model change on
 * slot 0 sets 0x1, and executeBindings clears the word without writing any view, so
 * hasPendingBindings turns false after each pass.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.viewmodel.moments.MomentCustomerViewModel;

public final class MomentCustomerLikeActivityBinding extends MomentCustomerLikeBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    /**
     * Starts with every bit set, so pending work is reported until invalidateAll lowers it to 0x2.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final RelativeLayout rootLayout;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.customer_recycler_view, 2);
    }

    public MomentCustomerLikeActivityBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private MomentCustomerLikeActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, matching the localFieldId 0 check in onFieldChange.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[2]
                , (Toolbar) bindings[1]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag links the root to this binding.
        this.rootLayout.setTag( null );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        MomentCustomerViewModel viewModel = (MomentCustomerViewModel) object;
        // Only fieldId 0, a whole-model change, sets a bit; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts id 69 and returns false for any other id, telling the caller the variable does
        // not belong to this layout.
        switch(variableId) {
            case 69 :
                MomentCustomerViewModel likeCustomerViewModel = (MomentCustomerViewModel) variable;
                return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
