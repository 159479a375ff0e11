/*
 * Connects the summary item layout to the data binding runtime. The public constructor has
 * mapBindings fill a four-slot array from the root and three tagged views, and the private
 * constructor forwards them to the superclass in its parameter order. A single dirty bit, guarded
 * by synchronized blocks, tracks whether a pass is pending: invalidateAll sets it and schedules a
 * rebind, and executeBindings clears it.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;

/**
 * Binds a layout with no variables. The title, details and divider are collected but never
 * written.
 */
public final class SummaryItemBindingImpl extends SummaryItemBinding {

    /**
     * mapBindings receives no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root, so three ids give four slots.
        sViewsWithIds.put(R.id.summary_title, 1);
        sViewsWithIds.put(R.id.summary_details, 2);
        sViewsWithIds.put(R.id.quantity_item_divider, 3);
    }
    private long mDirtyFlags = -1L;

    public SummaryItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SummaryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not the slot order. For example,
        // slot 3, the divider, comes second.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (View) bindings[3]
            , (CustomTextView) bindings[2]
            , (CustomTextView) bindings[1]
            );
        // containerLayout is the superclass field filled from slot 0, the root. Its tag is cleared
        // before setRootTag stores this binding on the root.
        this.containerLayout.setTag(null);

        setRootTag(root);
        // Sets the one dirty bit so a binding pass is scheduled right after construction.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Every variable id is accepted and its value is ignored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects were registered, because 0 was passed to super, so no field change
        // needs a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // This is the only bit ever set. executeBindings() clears it without touching any view.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
