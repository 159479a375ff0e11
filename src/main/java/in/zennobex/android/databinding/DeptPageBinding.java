/*
 * Concrete binding for the department page that maps fifteen views into the DepartmentPageBinding
 * fields and wires one behaviour: a click on the first image calls finishActivity on the bound
 * DepartmentPageViewModel. setViewModel registers the model as observable field 0, stores it and
 * sets dirty flag 0; invalidateAll sets flag 1 instead. executeBindings takes and clears the flags
 * under the lock, and if either is set it rebuilds the click listener from the current model.
 * hasPendingBindings reports whether any flag is still waiting.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.R;
import in.zennobex.android.viewmodel.DepartmentPageViewModel;

public final class DeptPageBinding extends DepartmentPageBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots in the bindings array; slots 0 (root) and 1 (first image) are
     * not listed, and their tags are cleared in the constructor once mapBindings has found them.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dept_page_overlay, 2);
        sViewsWithIds.put(R.id.bottom_sheet, 3);
        sViewsWithIds.put(R.id.bottom_sheet_content, 4);
        sViewsWithIds.put(R.id.bottom_sheet_catRV, 5);
        sViewsWithIds.put(R.id.bottom_sheet_subcatRV, 6);
        sViewsWithIds.put(R.id.dept_title_img_wrapper, 7);
        sViewsWithIds.put(R.id.dept_title_img, 8);
        sViewsWithIds.put(R.id.guideline, 9);
        sViewsWithIds.put(R.id.title_cover_view, 10);
        sViewsWithIds.put(R.id.shared_img_wrapper, 11);
        sViewsWithIds.put(R.id.shared_img, 12);
        sViewsWithIds.put(R.id.subcat_img, 13);
        sViewsWithIds.put(R.id.progress_bar, 14);
    }
    private DeptPageClickListener deptPageClickListener;

    public DeptPageBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the bindings array, covering slots 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DeptPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 matches the single observable, the view model at local field
        // id 0. The casts follow the superclass parameter order, so bindings[0] is the root
        // FrameLayout.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.view.View) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.view.View) bindings[9]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.view.View) bindings[10]
            );
        this.firstImage.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last so the first bind happens after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending flags with flag 1 alone; because executeBindings masks with
                // 0x3, this is enough to reapply the click listener.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, registered in setViewModel, is observed; every other id returns
        // false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((DepartmentPageViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(DepartmentPageViewModel ModelObj, int fieldId) {
        // Only a change reported with fieldId 0 marks flag 0 dirty; any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }



    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 34 is the only variable id bound here; for any other id the value is dropped and false
        // is returned.
        if (34 == variableId) {
            setViewModel((DepartmentPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(DepartmentPageViewModel ViewModel) {
        // Registering first moves the field-0 observer from the previous model to the new one, so
        // changes on the old model no longer dirty this binding.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Fires after the flag is set, and requestRebind then schedules executeBindings.
        notifyPropertyChanged(34);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copying and clearing the flags under the lock means a change arriving during this bind
        // sets them again and triggers a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DeptPageClickListener clickListener = null;
        DepartmentPageViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model the listener stays null, so the click handler on firstImage is
                // removed. For example, setViewModel(null) sets flag 0, and this pass then calls
                // setOnClickListener(null).
                if (viewModel != null) {
                    // A single listener object is created lazily and reused; each pass only swaps
                    // the model it holds.
                    if (deptPageClickListener == null) {
                        deptPageClickListener = new DeptPageClickListener();
                    }
                    clickListener = deptPageClickListener.setValue(viewModel);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.firstImage.setOnClickListener(clickListener);
        }
    }
    /**
     * Holds the model to act on; onClick assumes setValue was given a non-null model.
     */
    public static final class DeptPageClickListener implements android.view.View.OnClickListener{
        private DepartmentPageViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.finishActivity();
        }
        public DeptPageClickListener setValue(DepartmentPageViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller pass the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
