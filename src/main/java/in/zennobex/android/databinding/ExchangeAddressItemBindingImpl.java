/*
 * Concrete data binding for an exchange address row. The public constructor maps the root and four
 * id-tagged views into a five-slot array, the private constructor casts those slots into the
 * superclass fields, and invalidateAll schedules a rebind. The dirty flags are guarded by
 * synchronizing on the binding, and executeBindings only resets them, so binding an instance never
 * writes to its views.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.R;

/**
 * Binding for an exchange address row. It has no variables, so executeBindings only clears the
 * dirty flags.
 */
public final class ExchangeAddressItemBindingImpl extends ExchangeAddressItemBinding  {
    /**
     * Null because the row layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    /**
     * All bits are set, so the row counts as pending until first bound.
     */
    private long dirtyFlags = -1L;

    static {
        includes = null;

        viewsWithIds = new SparseIntArray();
        // Each id maps to the slot that the private constructor casts. Changing a slot here
        // without changing the matching cast yields the wrong view or a ClassCastException.
        viewsWithIds.put(R.id.name, 1);
        viewsWithIds.put(R.id.address, 2);
        viewsWithIds.put(R.id.selection_icon, 3);
        viewsWithIds.put(R.id.quantity_item_divider, 4);
    }


    public ExchangeAddressItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 5: the root container at 0 and the four IDs at 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private ExchangeAddressItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not index order. For example, the address at
        // index 2 comes before the name at index 1.
        super(bindingComponent, root, 0
                , (in.zennobex.android.components.textview.CustomTextView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (in.zennobex.android.components.textview.CustomTextView) bindings[1]
                , (android.view.View) bindings[4]
                , (android.widget.ImageView) bindings[3]
        );
        // Only the root's layout tag is cleared after mapping.
        this.addressContainer.setTag(null);
        // Tags the root with this binding so the library can find the binding from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Sets a single bit. Any nonzero value makes hasPendingBindings report true until
            // executeBindings runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The observed field count is 0, so no change is ever handled.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id is reported as accepted, and nothing is stored.
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
