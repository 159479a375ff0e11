/*
 * Concrete binding for a return quantity row. The public constructor has mapBindings collect the
 * root and four id-tagged views into five slots. The private constructor passes slots 4, 1, 2 and
 * 3 to the superclass and keeps slot 0 as the root layout. It registers one local field, the view
 * model: a change to that model's field 0 sets dirty bit 0x1, while invalidateAll sets bit 0x2.
 * executeBindings clears every bit without writing to the views.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;

/**
 * Binding for one return quantity row. It keeps its views but writes no values into them.
 */
public final class ReturnOptionsQtyItemBindingImpl extends ReturnOptionsQtyItemBinding {

    /**
     * This row includes no other layouts.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 4 are the inner views looked up by id. Slot 0 is the root layout, so five slots
     * are read in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.qty_initial_view, 1);
        sViewsWithIds.put(R.id.qty_start_view, 2);
        sViewsWithIds.put(R.id.return_qty_item, 3);
        sViewsWithIds.put(R.id.qty_end_view, 4);
    }

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Starting at -1 sets every bit, so hasPendingBindings() reports pending work until executeBindings() clears the flags.
     */
    private long mDirtyFlags = -1;

    public ReturnOptionsQtyItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // bindings[4] is read later, so the array needs five entries.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // invalidateAll() replaces all flags with bit 1 (0x2). Bit 0 (0x1) is set only by view model
            // changes.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the only slot, matching the local field count of 1 given to super. Any
        // other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((in.zennobex.android.viewmodel.ReturnQtyItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(in.zennobex.android.viewmodel.ReturnQtyItemViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the binding dirty. Every other field id returns false and leaves
        // the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                    // OR keeps any bit already set, such as 0x2 from invalidateAll: with flags at
                    // 0x2, a model change leaves them at 0x3.
                    mDirtyFlags |= 0x1L;
            }
            // true tells the caller that this change made the binding dirty.
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // With id 115, a value that is not a ReturnQtyItemViewModel makes the cast below throw
        // ClassCastException; null passes the cast.
        boolean variableSet = true;
        // Only variable id 115 is accepted. Any other id returns false.
        if (115 == variableId) {
            // the variable is only type-checked; nothing in this layout is bound to it
            in.zennobex.android.viewmodel.ReturnQtyItemViewModel viewModel =
                    (in.zennobex.android.viewmodel.ReturnQtyItemViewModel) variable;
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing to 0 resets both 0x1 and 0x2, so hasPendingBindings stays false until the
            // next model change or invalidateAll.
            mDirtyFlags = 0;
        }
    }

    private ReturnOptionsQtyItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The slot indexes must stay in this order against the superclass parameters: 4, 1, 2,
        // then 3 as the text view.
        super(bindingComponent, root, 1
        , (View) bindings[4]
        , (View) bindings[1]
        , (View) bindings[2]
        , (CustomTextView) bindings[3]
        );
        // Slot 0 is the root and must be a LinearLayout, or this cast throws.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll() runs last, so the flags are reset only after every view field is assigned.
        invalidateAll();
    }

}
