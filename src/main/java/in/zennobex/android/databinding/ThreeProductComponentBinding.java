/*
 * Shows up to three items from a ProductGridRow. setVariable or setProductGridRow stores the row,
 * and executeBindings copies its LayoutInfo and first three ComponentItems into the included item
 * bindings, hiding slots that have no item. mDirtyFlags is the shared state: setters and
 * onFieldChange OR bits into it under the lock, and executeBindings snapshots and clears it before
 * doing any work.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.R;
import in.zennobex.android.model.homepage.ComponentItem;
import in.zennobex.android.model.homepage.LayoutInfo;
import in.zennobex.android.model.homepage.ProductGridRow;

import java.util.List;

/**
 * Binds a ProductGridRow to three included product_item_component bindings. Each item is shown
 * only when the row has an item at its position, as in the two-product row.
 */
public final class ThreeProductComponentBinding extends ProductGridBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root; slots 1 to 3 are the three includes.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[]{"product_item_component", "product_item_component", "product_item_component"},
                new int[]{1, 2, 3},
                new int[]{R.layout.product_item_component, R.layout.product_item_component, R.layout.product_item_component});
        sViewsWithIds = null;
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Bits: 1, 2, 4 are changes reported by the first, second and third item; 8 is a new row;
     * 16 is a full rebind.
     */
    private long mDirtyFlags = -1L;

    public ThreeProductComponentBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ThreeProductComponentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots 1, 2 and 3 become firstItem, secondItem and thirdItem in that order, and 3
        // is the number of local fields.
        super(bindingComponent, root, 3, (BaseFlexItemBinding) bindings[1], (BaseFlexItemBinding) bindings[2],
                (BaseFlexItemBinding) bindings[3]);
        setContainedBinding(this.firstItem);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.secondItem);
        setContainedBinding(this.thirdItem);
        setRootTag(root);
        // Sets 0x10, so the first pass fills the items even before a row is set. With a null row,
        // size is 0, so all three items get null data and are hidden.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding is clean, an include with its own pending work keeps the answer
        // true.
        return this.firstItem.hasPendingBindings() || this.secondItem.hasPendingBindings()
                || this.thirdItem.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        this.firstItem.invalidateAll();
        this.secondItem.invalidateAll();
        this.thirdItem.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // 96 is the id of productGridRow.
        if (96 == variableId) {
            setProductGridRow((ProductGridRow) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setProductGridRow(@Nullable ProductGridRow productGridRow) {
        this.productGridRow = productGridRow;
        synchronized (this) {
            // Bit 8 alone passes the 0x18 test in executeBindings, so setting a row rewrites all
            // three items.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(96);
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0, 1 and 2 are the three included items; only a whole-object change counts.
        if (localFieldId < 0 || localFieldId > 2 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Local field 2 sets bit 4. Bits 1, 2 and 4 mark the binding pending but fail the 0x18
            // test, so they do not cause the items to be refilled from the row.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear happen under the lock, so a setter that runs during the pass sets
            // a fresh bit for the next pass and the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductGridRow row = this.productGridRow;
        // Only a new row or a full rebind rewrites the items.
        if ((dirtyFlags & 0x18L) != 0) {
            LayoutInfo layoutInfo = row != null ? row.getLayoutInfo() : null;
            List<ComponentItem> items = row != null ? row.getItems() : null;
            // A row with two items gives size 2: the first two items are shown, and thirdItem gets
            // null and GONE.
            int size = items != null ? items.size() : 0;
            bindItem(this.firstItem, layoutInfo, size > 0 ? ViewDataBinding.getFromList(items, 0) : null, size > 0);
            bindItem(this.secondItem, layoutInfo, size > 1 ? ViewDataBinding.getFromList(items, 1) : null, size > 1);
            bindItem(this.thirdItem, layoutInfo, size > 2 ? ViewDataBinding.getFromList(items, 2) : null, size > 2);
        }
        // Runs each include's pending bindings now, so the data set above reaches its views in
        // this pass. This happens even when no bit of this binding was set.
        executeBindingsOn(this.firstItem);
        executeBindingsOn(this.secondItem);
        executeBindingsOn(this.thirdItem);
    }

    /**
     * Both values are set even for an absent slot, so a hidden item holds null rather than data
     * from an earlier, longer row. GONE also frees the slot's layout space.
     */
    private static void bindItem(BaseFlexItemBinding item, LayoutInfo layoutInfo, ComponentItem componentItem,
            boolean present) {
        item.setLayoutInfo(layoutInfo);
        item.setComponentItem(componentItem);
        item.getRoot().setVisibility(present ? View.VISIBLE : View.GONE);
    }
}
