/*
 * Binds the baby-names input layout to a MomentActivityViewModel. The public constructor maps the
 * root's views into a five-slot array, and the private one hands those views to the base binding.
 * A long of dirty bits records what needs redrawing. invalidateAll and changes on the observed
 * view model set bits, hasPendingBindings reads them, and executeBindings clears them without
 * touching any view.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.components.edittext.CustomEditBox;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.viewmodel.moments.MomentActivityViewModel;

public final class BabyNamesLayoutBinding extends EditableListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 holds the root
     * LinearLayout, which this table does not list.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.baby_names_capsules, 1);
        sViewsWithIds.put(R.id.input_child_name_container, 2);
        sViewsWithIds.put(R.id.baby_name_editText, 3);
        sViewsWithIds.put(R.id.add_a_child_btn, 4);
    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 2.
     */
    private long mDirtyFlags = -1;

    public BabyNamesLayoutBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, 0 to 4, cover the root plus the four indices in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes,
                sViewsWithIds));
    }

    private BabyNamesLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observable slot, id 0, and onFieldChange routes its changes.
        super(bindingComponent, root, 1
                , (CustomTextView) bindings[4]
                , (CustomEditBox) bindings[3]
                , (RecyclerView) bindings[1]
                , (LinearLayout) bindings[0]
                , (LinearLayout) bindings[2]
        );
        this.headerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-refresh bit and is kept apart from bit 1, which onChangeViewModel
            // sets.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((MomentActivityViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(MomentActivityViewModel ViewModel, int fieldId) {
        // A whole-object change on the view model (field id 0) marks bit 1 and returns true. Any
        // other field id returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 63 is accepted. The cast throws ClassCastException if the value is not
        // a MomentActivityViewModel, and any other id reports false.
        if (63 == variableId) {
            MomentActivityViewModel viewModel = (MomentActivityViewModel) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }


}
