/*
 * Binds a milestone footer row, observing an OrderMilestoneViewModel as local field 0 and writing
 * its milestone name into the title view. setVariable() or an observed change sets dirty bit 1 and
 * requests a rebind, while invalidateAll() sets bit 2. executeBindings() later takes the flags
 * under the object lock and rewrites the title when either bit was set.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.zennobex.android.R;
import in.zennobex.android.viewmodel.OrderMilestoneViewModel;

public final class OrderTrackingMilestoneFooterBinding extends TitleTextBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Starts at -1, with every bit set, so hasPendingBindings() is true from the start. The
     * constructor's invalidateAll() then narrows it to 2.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.milestone_item, 2);
    }

    public OrderTrackingMilestoneFooterBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 3: the root at 0, the TextView handed to the base at 1 and
        // the milestone_item LinearLayout at 2.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private OrderTrackingMilestoneFooterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single observed object, the view model registered
        // in slot 0 by setVariable().
        super(bindingComponent, root, 1, (TextView) bindings[1], (LinearLayout) bindings[2]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full refresh and bit 1 a view model change. executeBindings() acts when either one
            // is set (mask 3).
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 67 is handled; any other id returns false and leaves the model and
        // flags unchanged.
        if (67 != variableId) {
            variableSet = false;
        } else {
            OrderMilestoneViewModel ViewModel = (OrderMilestoneViewModel) variable;
            // Registering in local slot 0 makes later property changes of this model arrive in
            // onFieldChange() as case 0, replacing any earlier registration in that slot.
            updateRegistration(0, ViewModel);
            this.viewModel = ViewModel;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(67);
            requestRebind();
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((OrderMilestoneViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(OrderMilestoneViewModel ViewModel, int fieldId) {
        // Only fieldId 0 dirties the binding; any other property id returns false and causes no
        // rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared in one locked step, so a change flagged while executeBindings()
            // runs stays set for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OrderMilestoneViewModel viewModel = this.viewModel;
        String viewModelGetTitle = null;
        // Example: after setVariable() the flags are 1, and 1 & 3 = 1, so the name is read. With a
        // null model the title text is set to null.
        if ((dirtyFlags & 3) != 0) {
            if (viewModel != null) {
                viewModelGetTitle = viewModel.getMilestoneName();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelGetTitle);
        }
    }
}
