/*
 * Binds a fixed list popup layout that has no data variables. mapBindings collects eleven views
 * into an array, and the constructor hands them to ListContentBinding in its own parameter order.
 * Nothing is observed or written here, so invalidateAll() sets a single dirty bit and
 * executeBindings() only clears it, leaving every view as the layout or callers set it.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;

public final class PdpPopLayoutBinding extends ListContentBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        // Ids map to slots 1 to 10; slot 0, the root LinearLayout, is found apart from this table.
        sViewsWithIds.put(R.id.blank_frame, 1);
        sViewsWithIds.put(R.id.soldOutSizeMessageContainer, 2);
        sViewsWithIds.put(R.id.seeSimilarProductsText, 3);
        sViewsWithIds.put(R.id.preOrderDeliveryText, 4);
        sViewsWithIds.put(R.id.size_select_layout, 5);
        sViewsWithIds.put(R.id.selectSizeText, 6);
        sViewsWithIds.put(R.id.viewSizeChart, 7);
        sViewsWithIds.put(R.id.sizeText, 8);
        sViewsWithIds.put(R.id.sizeSelectContainer, 9);
        sViewsWithIds.put(R.id.select_list, 10);
    }

    public PdpPopLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private PdpPopLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base's parameter order, not slot order: for example, slot 10
        // (the select_list RecyclerView) is the fourth view passed. The local field count is 0
        // because nothing is observed.
        super(bindingComponent, root, 0, (View) bindings[1], (CustomTextView) bindings[4], (CustomTextView) bindings[3], (RecyclerView) bindings[10], (CustomTextView) bindings[6], (LinearLayout) bindings[0], (RelativeLayout) bindings[9], (RelativeLayout) bindings[5], (CustomTextView) bindings[8], (LinearLayout) bindings[2], (CustomTextView) bindings[7]);
        this.contentContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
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
        // Every variable id is answered true and nothing is stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With nothing to write, a pass only clears the flags, so hasPendingBindings() turns
            // false afterward.
            this.mDirtyFlags = 0;
        }
    }
}
