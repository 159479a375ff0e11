/*
 * Shows a milestone name in a header label. setVariable with id 67 stores an
 * OrderMilestoneViewModel, registers it in observed field 0 and requests a rebind; later
 * full-property change reports from that model also set bit 1. executeBindings then snapshots the
 * bits, reads the model's milestone name and writes it to the label, which comes from slot 1 of
 * the three-slot array.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.R;
import in.zennobex.android.viewmodel.OrderMilestoneViewModel;

public final class OrderTrackingMilestoneHeaderBinding extends ItemHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only bits 1 and 2 are used; all access is under synchronized (this).
     */
    private long mDirtyFlags;

    @NonNull
    private final RelativeLayout mboundView0;

    private static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Only milestone_item has an id entry; the label in slot 1 is not listed here.
        sparseIntArray.put(R.id.milestone_item, 2);
    }

    public OrderTrackingMilestoneHeaderBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is set here; bit 1 marks a view-model change. The two together form mask 3,
            // which executeBindings checks.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            // Only local field 0, the registered view model, is observed.
            return false;
        }
        return onChangeViewModel((OrderMilestoneViewModel) object, fieldId);
    }

    private boolean onChangeViewModel(OrderMilestoneViewModel viewModel, int fieldId) {
        // field id 0 stands for a change of every property
        if (fieldId != 0) {
            // Reports for a single property are declined and mark nothing dirty.
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Any other id returns false and leaves mViewModel unchanged.
        if (67 == variableId) {
            OrderMilestoneViewModel orderMilestoneViewModel = (OrderMilestoneViewModel) variable;
            // Registers the model in local field 0, the same slot onFieldChange routes to onChangeViewModel.
            updateRegistration(0, orderMilestoneViewModel);
            this.mViewModel = orderMilestoneViewModel;
            synchronized (this) {
                // ORed so a pending bit 2 from invalidateAll is kept.
                this.mDirtyFlags |= 1;
            }
            // Tells property listeners on this binding that variable 67 changed.
            notifyPropertyChanged(67);
            requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        String headerText;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change arriving during the pass sets fresh
            // bits for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        OrderMilestoneViewModel orderMilestoneViewModel = this.mViewModel;
        // Mask 3 covers bits 1 and 2, so either a model change or invalidateAll triggers the read. A null
        // model gives the label null text.
        if ((dirtyFlags & 3) == 0 || orderMilestoneViewModel == null) {
            headerText = null;
        } else {
            // Example: after setVariable(67, model) the snapshot is 1, 1 & 3 is nonzero, and the
            // label gets model.getMilestoneName(); on the first pass after construction the
            // snapshot is 2 and, with no model set, the label is given null.
            headerText = orderMilestoneViewModel.getMilestoneName();
        }
        if ((dirtyFlags & 3) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(((ItemHeaderBinding) this).label, headerText);
        }
    }

    private OrderTrackingMilestoneHeaderBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // One observed field; slot 1 is the label TextView and slot 2 the milestone_item
        // LinearLayout.
        super(bindingComponent, view, 1, (TextView) objects[1], (LinearLayout) objects[2]);
        this.mDirtyFlags = -1L;
        RelativeLayout relativeLayout = (RelativeLayout) objects[0];
        this.mboundView0 = relativeLayout;
        relativeLayout.setTag(null);
        ((ItemHeaderBinding) this).label.setTag(null);
        setRootTag(view);
        // Replaces the all-ones value with 2, so the first pass still writes the label.
        invalidateAll();
    }
}
