/*
 * Holds the refund screen's recycler view, button layout, llCheckbox row, checkbox,
 * order_return_tnc text view and button in superclass fields, and keeps the root RelativeLayout
 * itself. Variable 117 is type-checked as a ReturnableItemViewModel. Local field 0 is routed to
 * onChangeViewModel(), which sets bit 0x1 for whole-object changes. invalidateAll() sets bit 0x2
 * and schedules a pass, executeBindings() zeroes the flags without writing a view, and
 * hasPendingBindings() reports any non-zero flag; all of them use the instance lock.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.R;
import in.zennobex.android.viewmodel.ReturnableItemViewModel;

/**
 * Binding for the refund selection screen. It observes its view model but binds no views from it.
 */
public final class ActivityOrderReturnsRefundBindingImpl extends ActivityOrderReturnsRefundBinding  {
    /**
     * Null, since the layout includes no other binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Ids for slots 1 to 6, filled in the static block; the root is not listed and takes slot 0.
     */
    private static final SparseIntArray viewsWithIds;
    /**
     * All bits are set, so the binding is pending from creation.
     */
    private long dirtyFlags = -1L;
    /**
     * The root from slot 0, kept here because it is not among the views passed to the superclass
     * constructor.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    static {
        includes = null;

        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.refund_details_list_recycler_view, 1);
        viewsWithIds.put(R.id.order_return_select_refund_button_Layout, 2);
        viewsWithIds.put(R.id.llCheckbox, 3);
        viewsWithIds.put(R.id.order_return_checkbox, 4);
        viewsWithIds.put(R.id.order_return_tnc, 5);
        viewsWithIds.put(R.id.order_return_select_refund_button, 6);
    }


    public ActivityOrderReturnsRefundBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 7: the root at index 0 plus the six IDs mapped to indexes 1 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private ActivityOrderReturnsRefundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed field, slot 0, which onFieldChange routes to onChangeViewModel.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.CheckBox) bindings[4]
                , (in.zennobex.android.components.button.CustomButton) bindings[6]
                , (android.widget.LinearLayout) bindings[2]
                , (in.zennobex.android.components.textview.CustomTextView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's mapping tag before setRootTag attaches this binding to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called after rootLayout is assigned; it replaces the initial -1 flags with 0x2 and
        // queues the first pass.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads under the lock shared with invalidateAll(), executeBindings() and
        // onChangeViewModel().
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Example: flags of 0x1 from a model change become 0x2 here. The bit is replaced, not added,
     * but the binding stays pending.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 marks a full rebind. Bit 0x1 is set only by view model changes.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 117 is the one variable id this binding takes. Any other id returns false.
        if (117 == variableId) {
            // The view model is only type-checked; nothing in this layout is bound from it
            ReturnableItemViewModel viewModel = (ReturnableItemViewModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Every dirty bit is dropped, including a pending view model change, since nothing
            // reads them.
            this.dirtyFlags = 0;
        }
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists. Any other local field id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((in.zennobex.android.viewmodel.ReturnableItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(in.zennobex.android.viewmodel.ReturnableItemViewModel ViewModel, int fieldId) {
        // fieldId 0 means every property changed
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            // Returning true makes the framework schedule a rebind. Other field ids are ignored.
            return true;
        }
        // A single property's id, for example 5, leaves the flags untouched and returns false.
        return false;
    }

}
