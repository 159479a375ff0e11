/*
 * Binds the filter content fragment layout to a FilterContentViewModel and to an included filters
 * tree layout. setViewModel and change notifications from the model set bits in mDirtyFlags.
 * executeBindings snapshots those bits and, for each group of views, re-reads only the model
 * getters whose bits are set. It then updates the pincode and search edit texts, the optional
 * layout's visibility and a label. Text typed into the two edit texts flows back to the model
 * through two cached text watchers. The included tree is a contained binding, so pending checks
 * and invalidateAll also cover it.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.databinding.DataBindingComponent;


import in.zennobex.android.R;

import binding.FiltersTreeLayoutBinding;
import binding.FragmentFilterContentBinding;

import filter.FilterContentViewModel;

public class FragmentFilterContentBindingImpl extends FragmentFilterContentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized for all 12 bindings. The include sits in the root view (index 0) and puts the
        // filters_tree_layout binding at index 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0
                , new String[]{"filters_tree_layout"}
                , new int[]{5}
                , new int[]{R.layout.filters_tree_layout});
        // Maps view ids to binding indexes 6 to 11. Indexes 0 to 4 are read by the constructor
        // from tagged views, and 5 is the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.filters_content_view, 6);
        sViewsWithIds.put(R.id.change_pincode_container, 7);
        sViewsWithIds.put(R.id.change_pincode_layout, 8);
        sViewsWithIds.put(R.id.clear_pincode, 9);
        sViewsWithIds.put(R.id.section_content_list, 10);
        sViewsWithIds.put(R.id.progress_bar, 11);
    }

    /**
     * The root and the label view have no id, so the binding keeps them here; the base class
     * receives no field for them.
     */
    private final android.widget.FrameLayout mboundView0;
    private final in.zennobex.android.components.textview.CustomTextView mboundView3;
    /**
     * Cached watchers, created on the first bind with a non-null view model and re-pointed with
     * withValue on later binds.
     */
    private OnTextChangedImpl mMViewModelSearchTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    private OnTextChangedImpl1 mMViewModelPincodeTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    /**
     * Bit 0x1 is a filtersTree change and 0x2 a new or wholly changed view model. 0x4, 0x8, 0x10
     * and 0x20 are single model properties, with ids 128, 118, 84 and 83 in that order. 0x40 is
     * invalidateAll. executeBindings also ORs 0x80 or 0x100 into its local copy.
     */
    private long mDirtyFlags;

    public FragmentFilterContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentFilterContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: slot 0 is the included filtersTree and slot 1 is the view
        // model.
        super(bindingComponent, root, 2
                , (android.widget.LinearLayout) bindings[7]
                , (in.zennobex.android.components.edittext.CustomEditText) bindings[4]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[6]
                , (FiltersTreeLayoutBinding) bindings[5]
                , (android.widget.ProgressBar) bindings[11]
                , (in.zennobex.android.components.edittext.CustomEditText) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        );
        mDirtyFlags = -1L;
        this.pincodeEditText.setTag(null);
        this.optionalLayout.setTag(null);
        // Makes filtersTree a child binding of this one.
        setContainedBinding(this.filtersTree);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (in.zennobex.android.components.textview.CustomTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.searchEditText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setViewModel(FilterContentViewModel ViewModel) {
        // Uses slot 1 because slot 0 belongs to the included filtersTree, matching the cases in
        // onFieldChange.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copied and cleared under the lock, so changes made during this pass set new bits for the
        // next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FilterContentViewModel viewModel = this.viewModel;

        int optionalLayoutVisibility = 0;
        FragmentFilterContentBindingImpl.OnTextChangedImpl viewModelSearchTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        FragmentFilterContentBindingImpl.OnTextChangedImpl1 viewModelPincodeTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        String viewModelSearchHint = null;
        String viewModelPincodeText = null;
        String viewModelLabelText = null;

        // 0x7e is every bit from 0x2 to 0x40, so any model or invalidate change reads the model. A
        // change in the filters tree alone (0x1) skips to the view updates, and none of their
        // masks includes 0x1.
        long temp9 = dirtyFlags & 0x7eL;
        if (temp9 != 0) {
            // 0x46 covers invalidate, a whole-model change or property 128. The result picks
            // VISIBLE or GONE for the optional layout, and a null model counts as false, which
            // hides it.
            if ((dirtyFlags & 0x46L) != 0) {
                boolean temp0 = viewModel != null ? viewModel.isOptionalLayoutVisible() : false;
                if ((dirtyFlags & 0x46L) != 0) {
                    if (temp0) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                optionalLayoutVisibility = temp0 ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0x42 has no single-property bits, so the watchers are refreshed only on invalidate
            // or a new or wholly changed model. With a null model both stay null, and the
            // setTextWatcher calls below pass null.
            if ((dirtyFlags & 0x42L) != 0) {
                // the text watchers are reused across rebinds
                if (viewModel != null) {
                    viewModelSearchTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = mMViewModelSearchTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
                    if (viewModelSearchTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) {
                        viewModelSearchTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl();
                        mMViewModelSearchTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = viewModelSearchTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
                    }
                    viewModelSearchTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = viewModelSearchTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged.withValue(viewModel);
                }
                if (viewModel != null) {
                    viewModelPincodeTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = mMViewModelPincodeTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
                    if (viewModelPincodeTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) {
                        viewModelPincodeTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl1();
                        mMViewModelPincodeTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = viewModelPincodeTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
                    }
                    viewModelPincodeTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = viewModelPincodeTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged.withValue(viewModel);
                }
            }
            // Each getter is tied to one property bit plus 0x42: 0x4a adds 0x8 for the search
            // hint, 0x62 adds 0x20 for the pincode text and 0x52 adds 0x10 for the label text. For
            // example, a change to property 118 sets only 0x8, so of these views only setHint runs
            // on the search edit text.
            if ((dirtyFlags & 0x4aL) != 0) {
                viewModelSearchHint = viewModel != null ? viewModel.getSearchHint() : null;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                viewModelPincodeText = viewModel != null ? viewModel.getPincodeText() : null;
            }
            if ((dirtyFlags & 0x52L) != 0) {
                viewModelLabelText = viewModel != null ? viewModel.getLabelText() : null;
            }
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.pincodeEditText, viewModelPincodeText);
        }
        // Only the onTextChanged callback is given; the before and after callbacks and the
        // attribute-change listener are passed as null.
        if ((dirtyFlags & 0x42L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.pincodeEditText, null, viewModelPincodeTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, null, null);
            TextViewBindingAdapter.setTextWatcher(this.searchEditText, null, viewModelSearchTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, null, null);
        }
        if ((dirtyFlags & 0x46L) != 0) {
            this.optionalLayout.setVisibility(optionalLayoutVisibility);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelLabelText);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            this.searchEditText.setHint(viewModelSearchHint);
        }
        this.filtersTree.i();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0)
                return true;
        }
        // The binding counts as pending while the included tree has unapplied changes, even when
        // this binding's own flags are clear.
        if (filtersTree.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed, because 0x40 is in every mask that executeBindings
            // tests. The included tree is then invalidated as well.
            mDirtyFlags = 0x40L;
        }
        filtersTree.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the registration slots: 0 for the included tree and 1 for the view
        // model.
        switch (localFieldId) {
            case 0: {
                return onChangeViewFilterTree((FiltersTreeLayoutBinding) object, fieldId);
            }
            case 1: {
                return onChangeViewModel((FilterContentViewModel) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewFilterTree(FiltersTreeLayoutBinding ViewFilterTree, int fieldId) {
        switch (fieldId) {
            // Sets 0x1, which only marks this binding pending; none of this binding's own views
            // depend on it.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModel(FilterContentViewModel ViewModel, int fieldId) {
        // Field 0 is a whole-object change and re-reads everything under 0x2. Each other listed id
        // sets one bit, so only the views that depend on it refresh. Ids not listed return false
        // and change nothing.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 128: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 118: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 84: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 83: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Forwards only the new text to onSearchTextChanged; the three int arguments are dropped.
     */
    public static class OnTextChangedImpl implements TextViewBindingAdapter.OnTextChanged {
        private FilterContentViewModel value;

        public OnTextChangedImpl withValue(FilterContentViewModel value) {
            this.value = value;
            return this;
        }

        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            value.onSearchTextChanged(arg0);
        }
    }

    /**
     * Works like OnTextChangedImpl but forwards the text to onPincodeTextChanged.
     */
    public static class OnTextChangedImpl1 implements TextViewBindingAdapter.OnTextChanged {
        private FilterContentViewModel value;

        public OnTextChangedImpl1 withValue(FilterContentViewModel value) {
            this.value = value;
            return this;
        }

        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            value.onPincodeTextChanged(arg0);
        }
    }
}
