/*
 * Concrete data binding for a layout whose root ConstraintLayout holds a recycler view, a spacer
 * view, a dot loader and an included exchange_size_bottom_button layout bound as the inherited
 * buttonLayout. The constructor maps the view tree into five slots, hands them to the superclass,
 * registers the include as a contained binding and schedules a first rebind. Dirty state lives in
 * mDirtyFlags, guarded by this. executeBindings() clears it and then runs the include's bindings,
 * and hasPendingBindings() also asks the include.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import in.zennobex.android.R;

public final class ExchangeSizeBinding extends FragmentExchangeItemReasonBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The first argument is the slot of the view that contains the include, here the root at
        // slot 0, and exchange_size_bottom_button becomes slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"exchange_size_bottom_button"}, new int[] {1}, new int[] {R.layout.exchange_size_bottom_button});
        // Views that have ids but no binding of their own get fixed slots 2 to 4, and these must
        // match the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.exchange_reason_recyclerview, 2);
        sViewsWithIds.put(R.id.dummy, 3);
        sViewsWithIds.put(R.id.button_dot_loader, 4);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Bit 0 marks a change reported by the included binding, bit 1 a full rebind requested by invalidateAll().
     * Starting at -1 sets every bit, so the first hasPendingBindings() returns true.
     */
    private long mDirtyFlags = -1L;

    public ExchangeSizeBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 5 entries from the two static tables, and
        // that array feeds the private constructor.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ExchangeSizeBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (in.zennobex.android.components.progress.DotLoader) bindings[4]
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (in.zennobex.android.databinding.CustomTextLayoutBinding) bindings[1]
        );
        // Registering the include as contained ties its rebinds to this binding. buttonLayout is
        // only usable here because super() has already stored it.
        this.setContainedBinding(buttonLayout);

        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root view.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Runs last, once every field is assigned, because it touches buttonLayout and schedules a
        // rebind.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here even after this binding's own flags
        // are cleared.
        if (buttonLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the include runs, so a change flagged during that run stays
            // set for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(buttonLayout);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 2 sets bit 1 alone and replaces any bit 0, and the include is invalidated too so
            // both rebuild.
            mDirtyFlags = 2;
        }
        buttonLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field 0 is the included buttonLayout binding, the only field allowed by the count of
        // 1 passed to super.
        switch (localFieldId) {
            case 0: {
                CustomTextLayoutBinding binding = (CustomTextLayoutBinding) object;
                // Only field id 0 of the include marks this binding dirty: flags 0 become 1. Any
                // other id returns false and leaves the flags unchanged.
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
}
