/*
 * Binds the department page layout to a DepartmentPageViewModel. The constructor maps the inflated
 * view tree into 15 binding slots and hands them to the base class. setViewModel stores the model,
 * marks it dirty and requests a rebind, and executeBindings later applies only the parts whose
 * dirty bits are set. The one bound behaviour is a click listener on firstImage that calls the
 * model's finishActivity. Dirty bits live in mDirtyFlags under the binding's own lock, and change
 * notifications from the model reach onFieldChange and set the same bit that setViewModel sets.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;


import in.zennobex.android.R;

import in.zennobex.android.viewmodel.DepartmentPageViewModel;

public class DepartmentPageActivityBindingImpl extends DepartmentPageBinding {

    /**
     * Null, so mapBindings resolves no included layouts for this binding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 and 1 are not listed here;
        // the constructor reads them as the root and firstImage and clears their tags.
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

    /**
     * Cached listener, created on the first bind with a non-null view model and re-pointed with
     * withValue on every later bind.
     */
    private OnClickListenerImpl mDeptpageviewmodelClosePageAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 marks a new or changed view model and bit 0x2 is set by invalidateAll;
     * executeBindings reads both through the 0x3 mask.
     */
    private long mDirtyFlags;

    public DepartmentPageActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Fifteen slots cover binding indexes 0 to 14, the highest being progress_bar at 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private DepartmentPageActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single registration slot 0
        // that setViewModel uses. Each cast must line up with the slot numbers in sViewsWithIds.
        super(bindingComponent, root, 1
                , (android.widget.RelativeLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (View) bindings[4]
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
                , (View) bindings[10]
        );
        // invalidateAll below overwrites this with 0x2, so the first executeBindings sees a dirty
        // state even before a view model is set.
        mDirtyFlags = -1L;
        this.firstImage.setTag(null);
        this.rootLayout.setTag(null);
        // Tags the root with this binding so the binding can be found from the view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setViewModel(DepartmentPageViewModel ViewModel) {
        // Registers the model in local field slot 0, so its change notifications arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 34 is the same id setVariable accepts, so both paths set the same variable.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 34 is the view model's id, as in setViewModel; any other id is not taken.
        if (34 == variableId) {
            setViewModel((DepartmentPageViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a change that arrives while bindings
        // run sets fresh bits for another pass and is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DepartmentPageActivityBindingImpl.OnClickListenerImpl viewModelClosePageAndroidViewViewOnClickListener = null;

        DepartmentPageViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null view model the listener stays null, and the setOnClickListener call
            // below then removes any earlier listener from firstImage.
            if (viewModel != null) {
                // the listener instance is reused across rebinds
                viewModelClosePageAndroidViewViewOnClickListener = mDeptpageviewmodelClosePageAndroidViewViewOnClickListener;
                if (viewModelClosePageAndroidViewViewOnClickListener == null) {
                    viewModelClosePageAndroidViewViewOnClickListener = new DepartmentPageActivityBindingImpl.OnClickListenerImpl();
                    mDeptpageviewmodelClosePageAndroidViewViewOnClickListener = viewModelClosePageAndroidViewViewOnClickListener;
                }
                viewModelClosePageAndroidViewViewOnClickListener = viewModelClosePageAndroidViewViewOnClickListener.withValue(viewModel);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.firstImage.setOnClickListener(viewModelClosePageAndroidViewViewOnClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed; dropping 0x1 loses nothing because executeBindings tests
            // both bits with the same 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModel((DepartmentPageViewModel) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModel(DepartmentPageViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the data binding id for a change to the whole object. Notifications
            // for any other property return false and leave the listener as it is.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * One instance per binding, and withValue swaps its target, so clicks reach the model set at
     * the last bind that had a non-null model.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private DepartmentPageViewModel value;

        public OnClickListenerImpl withValue(DepartmentPageViewModel value) {
            this.value = value;
            return this;
        }

        @Override
        public void onClick(android.view.View v) {
            value.finishActivity();
        }
    }
}
