/*
 * Concrete binding for a screen that includes two sub-layouts and maps a RecyclerView and a dot
 * loader by id. Together the include table and the id table fill a five-slot bindings array: the
 * root in slot 0, the two included bindings in slots 1 and 2, and the two views in slots 3 and 4.
 * Pending-work checks, invalidation and execution all handle this class's own mask first and then
 * go on to both included bindings. Local field 0 sets dirty bit 0x1, local field 1 sets 0x2, and
 * 0x4 marks a full invalidation.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.components.progress.DotLoader;

public final class ExchangeScreenBindingImpl extends ExchangeAddressBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags;

    static {
        // Five is the number of bindings slots. setIncludes(0, ...) declares that the view in slot
        // 0 holds both included layouts, which go into slots 1 and 2 in the order of the name
        // array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{
                "exchange_size_bottom_button",
                "exchange_error_screen"
        }, new int[]{
                1, 2
        }, new int[]{
                R.layout.exchange_size_bottom_button,
                R.layout.exchange_error_screen
        });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.exchangeable_address_list_recyclerview, 3);
        sViewsWithIds.put(R.id.exchange_screen_dot_loader, 4);
    }

    public ExchangeScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private ExchangeScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 2 is the number of observed local fields. The casts follow the superclass order, so slot
        // 2 (the error-screen include) is passed first and slot 1 third.
        super(bindingComponent, view, 2
                , (ErrorStateBindingBase) bindings[2]
                , (DotLoader) bindings[4]
                , (CustomTextLayoutBinding) bindings[1]
                , (RecyclerView) bindings[3]
        );
        // Every bit stays dirty until invalidateAll() below narrows the mask to 0x4.
        mDirtyFlags = -1L;
        // Links each included binding to this one as its container, so that a rebind request from
        // a child goes through this binding.
        setContainedBinding(cartEnableNetworkLayout);
        setContainedBinding(cartNetworkError);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // After the own mask, either child having work also counts as pending work for this
        // binding.
        if (cartNetworkError.hasPendingBindings()) {
            return true;
        }
        if (cartEnableNetworkLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 sits above the two field bits 0x1 and 0x2, so a full reset can be told apart
            // from a single field change.
            mDirtyFlags = 0x4L;
        }
        // Both children are invalidated as well, so a full rebind also refreshes both included
        // layouts.
        cartNetworkError.invalidateAll();
        cartEnableNetworkLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local field id used at registration; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onFieldChanged(fieldId);
            case 1:
                return onFieldChange((ErrorStateBindingBase) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 sets dirty bit 0x1, and returning true tells the caller that a rebind is needed.
     * Other ids change nothing.
     */
    public final boolean onFieldChanged(int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    /**
     * Same pattern for local field 1, but with bit 0x2. The parameter shadows the inherited field
     * of the same name.
     */
    private boolean onFieldChange(ErrorStateBindingBase cartNetworkError, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No bound expression reads the bits, so the mask is cleared and each child then runs
            // its own pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(cartNetworkError);
        executeBindingsOn(cartEnableNetworkLayout);
    }
}
