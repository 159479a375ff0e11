/*
 * Binds a filter-content layout to a FilterContentViewModel. It maps twelve view and include slots
 * and watches four observables from the view model (slots 0, 1, 3 and 4) plus the included filters
 * tree, pushing their values into the text, hint and visibility of the views. Changes arrive
 * through onFieldChange or setViewModel, which set bits in dirtyFlags under the object lock.
 * executeBindings then takes and clears those bits and updates only the views whose masks match.
 * Two reusable text watchers send typing in the two edit fields back to the view model.
 */
package in.zennobex.android.features.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.components.edittext.CustomEditText;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.features.LayoutIds;
import in.zennobex.android.features.ViewIds;
import in.zennobex.android.plpfilters.ui.viewmodels.FilterContentViewModel;

public final class FragmentFilterContentBinding extends SearchFilterBindingBase {

    /**
     * Says that binding index 0, the root, holds one include, filters_tree_layout, whose binding
     * is stored at index 5 of the mapped array.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps view ids that carry no binding tag to array indices 6 to 11; the constructor casts
     * entries at exactly these indices.
     */
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    private final CustomTextView pincodeTitle;
    /**
     * Both watchers are created on the first pass that has a view model, then reused; bind
     * re-points them at each new view model.
     */
    private FragmentFilterContentBinding.PincodeTextWatcher pincodeTextWatcher;
    private FragmentFilterContentBinding.SearchTextWatcher searchTextWatcher;
    /**
     * Bit layout: 1 slot 0 title, 2 slot 1 pincode text, 4 slot 2 filters tree, 8 slot 3
     * show-search flag, 16 slot 4 search hint, 32 new view model, 64 full invalidation.
     */
    private long dirtyFlags;

    static {
        // Twelve matches the size given to mapBindings: indices 0 to 4 are tagged views, 5 the
        // include, 6 to 11 the views found by id.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        includes.setIncludes(0, new String[]{"filters_tree_layout"}, new int[]{5}, new int[]{LayoutIds.filters_tree_layout});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.filters_content_view, 6);
        viewsWithIds.put(ViewIds.change_pincode_container, 7);
        viewsWithIds.put(ViewIds.change_pincode_layout, 8);
        viewsWithIds.put(ViewIds.clear_pincode, 9);
        viewsWithIds.put(ViewIds.section_content_list, 10);
        viewsWithIds.put(ViewIds.progress_bar, 11);
    }

    /**
     * Maps the inflated root into the twelve-entry array and hands it to the private constructor.
     */
    public FragmentFilterContentBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }

    /**
     * Each cast relies on the indices fixed in the static block; changing the layout without
     * updating them breaks the casts.
     */
    private FragmentFilterContentBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The count of 5 matches triggers 0 to 4 handled in onFieldChange.
        super(bindingComponent, root, 5, (LinearLayout) bindings[7], (CustomEditText) bindings[4], (LinearLayout) bindings[8], (ImageView) bindings[9], (LinearLayout) bindings[1], (LinearLayout) bindings[6], (CategoryFilterBindingBase) bindings[5], (ProgressBar) bindings[11], (CustomEditText) bindings[2], (RecyclerView) bindings[10]);
        // Every bit starts set; invalidateAll() below then narrows this to 64, which every mask in executeBindings()
        // includes.
        dirtyFlags = -1L;
        // The tags that marked these views for mapping are cleared once the views are held in
        // fields.
        searchBox.setTag(null);
        headerLayout.setTag(null);
        // Makes the included filters tree a child of this binding.
        setContainedBinding(filtersTree);
        rootFrame = (FrameLayout) bindings[0];
        rootFrame.setTag(null);
        pincodeTitle = (CustomTextView) bindings[3];
        pincodeTitle.setTag(null);
        searchInput.setTag(null);
        setRootTag(root);
        // Sets bit 64 and invalidates the filters tree, so the first executeBindings fills every
        // view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are read under the lock; the included binding is asked only when none are set.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return filtersTree.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them: 64 alone is enough because every mask
            // tested in executeBindings contains it.
            dirtyFlags = 64L;
        }
        filtersTree.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int triggerId, final Object value, final int callbackId) {
        // Each trigger id is the slot an observable was registered at in executeBindings. Case 1
        // marks bit 2 (pincode text) and case 3 marks bit 8 (show-search flag). A true result
        // tells ViewDataBinding to schedule a rebind.
        switch (triggerId) {
            case 0: {
                return onTitleChanged(callbackId);
            }
            case 2: {
                return onFiltersTreeChanged(callbackId);
            }
            case 1: {
                return onSearchChanged(callbackId);
            }
            case 3: {
                return onPincodeVisibilityChanged(callbackId);
            }
            case 4: {
                // search hint observable
                if (callbackId != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 16L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Bit 1 appears only in mask 97, so the next pass re-reads the title and leaves the other
     * views alone.
     */
    public boolean onTitleChanged(final int callbackId) {
        if (callbackId != 0) {
            return false;
        }

        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * Bit 4 is in no mask of executeBindings, so nothing here is re-read; the tree refreshes
     * itself through executeBindingsOn.
     */
    public boolean onFiltersTreeChanged(final int callbackId) {
        if (callbackId != 0) {
            return false;
        }

        synchronized (this) {
            dirtyFlags |= 4L;
        }
        return true;
    }

    /**
     * Sets bit 2, picked up by mask 98: the pincode observable is re-read and its text written
     * into searchBox.
     */
    public boolean onSearchChanged(final int callbackId) {
        if (callbackId != 0) {
            return false;
        }

        synchronized (this) {
            dirtyFlags |= 2L;
        }
        return true;
    }

    /**
     * Sets bit 8, picked up by mask 104: the show-search flag is re-read and headerLayout shown or
     * hidden.
     */
    public boolean onPincodeVisibilityChanged(final int callbackId) {
        if (callbackId != 0) {
            return false;
        }

        synchronized (this) {
            dirtyFlags |= 8L;
        }
        return true;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // 63 is the only variable id taken here; any other id returns false, so the caller knows
        // it was not applied.
        if (63 == variableId) {
            setViewModel((FilterContentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(final FilterContentViewModel viewModel) {
        // Bit 32 is in every mask of executeBindings, so a new view model re-registers all four
        // observables and rebinds both watchers.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 32;
        }
        // Uses the same id 63 that setVariable accepts.
        notifyPropertyChanged(63);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, then only the copy is used. A change
        // arriving mid-pass sets bits again for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableBoolean showSearchObservable = null;
        androidx.databinding.ObservableField<String> pincodeTitleObservable = null;
        String pincodeTitle = null;
        androidx.databinding.ObservableField<String> searchHintObservable = null;
        SearchTextWatcher searchTextChanged = null;
        PincodeTextWatcher pincodeTextChanged = null;
        String filterContentViewModelPinCodeString = null;
        int showSearchInputView = 0;
        String searchHint = null;
        androidx.databinding.ObservableField<String> filterContentViewModelPinCodeVisibility = null;
        boolean filterContentViewMovelShowSearch = false;
        FilterContentViewModel viewModel = this.viewModel;

        // 123 is 64|32|16|8|2|1, every bit that needs a read from the view model; bit 4 on its own
        // skips this block.
        if ((dirtyFlags & 123L) != 0) {


            // Example: a title change leaves only bit 1 set; 1&97 is 1 but 1&98, 1&104 and 1&112
            // are 0, so only the title is read and set.
            if ((dirtyFlags & 97L) != 0) {

                    if (viewModel != null) {
                        pincodeTitleObservable = viewModel.getPincodeTitleObservable();
                    }
                    // Called even with null, so slot 0 always follows the current view model.
                    // Index 0 matches case 0 in onFieldChange, which sets bit 1 of mask 97.
                    updateRegistration(0, pincodeTitleObservable);


                if (pincodeTitleObservable != null) {
                    pincodeTitle = pincodeTitleObservable.get();
                }
            }

            if ((dirtyFlags & 98L) != 0) {

                    if (viewModel != null) {
                        filterContentViewModelPinCodeVisibility = viewModel.getPincodeObservable();
                    }
                    // This holds the pincode observable; its value is written into searchBox
                    // below.
                    updateRegistration(1, filterContentViewModelPinCodeVisibility);


                if (filterContentViewModelPinCodeVisibility != null) {
                    filterContentViewModelPinCodeString = filterContentViewModelPinCodeVisibility.get();
                }
            }
            if ((dirtyFlags & 104L) != 0) {

                    if (viewModel != null) {
                        showSearchObservable = viewModel.getShowSearchObservable();
                    }
                    updateRegistration(3, showSearchObservable);


                if (showSearchObservable != null) {
                    filterContentViewMovelShowSearch = showSearchObservable.get();
                }
                if ((dirtyFlags & 104L) != 0) {
                    dirtyFlags |= filterContentViewMovelShowSearch ? 256L : 128L;
                }

                // A null view model or observable leaves the flag false, so the header becomes
                // GONE.
                showSearchInputView = filterContentViewMovelShowSearch ? View.VISIBLE : View.GONE;
            }
            // 112 is 64|32|16, so the hint is re-read only for a hint change, a new view model or
            // full invalidation.
            if ((dirtyFlags & 112L) != 0) {
                if (viewModel != null) {
                    searchHintObservable = viewModel.getSearchbarHintTextObservable();
                }
                updateRegistration(4, searchHintObservable);

                if (searchHintObservable != null) {
                    searchHint = searchHintObservable.get();
                }
            }
        }

        // The watchers depend only on the view model, so they are rebound only on bits 32 or 64;
        // with no view model both stay null.
        if ((dirtyFlags & 96) != 0) {

            if (viewModel != null) {
                if (searchTextWatcher == null) {
                    searchTextWatcher = new SearchTextWatcher();
                }
                // bind returns null for a null model, otherwise the same reused instance now
                // pointing at viewModel.
                searchTextChanged = searchTextWatcher.bind(viewModel);
                if (pincodeTextWatcher == null) {
                    pincodeTextWatcher = new PincodeTextWatcher();
                }
                pincodeTextChanged = pincodeTextWatcher.bind(viewModel);
            }
        }
        if ((98L & dirtyFlags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchBox, filterContentViewModelPinCodeString);
        }
        if ((dirtyFlags & 96) != 0) {
            // A null watcher removes the one attached before, so with no view model neither field
            // keeps a listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchBox, null, pincodeTextChanged, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, null, searchTextChanged, null, null);
        }
        if ((dirtyFlags & 104L) != 0) {
            this.headerLayout.setVisibility(showSearchInputView);
        }
        if ((dirtyFlags & 97L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pincodeTitle, pincodeTitle);

        }

        if ((dirtyFlags & 112L) != 0) {
            this.searchInput.setHint(searchHint);
        }
        // Runs the included tree's pending bindings after this binding's own views are updated.
        executeBindingsOn(filtersTree);
    }

    /**
     * Forwards each text change in searchInput to the view model. It is attached only when bind
     * returned non-null, so value is set while it listens.
     */
    public static final class SearchTextWatcher implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged {
        private FilterContentViewModel value;

        @Override
        public void onTextChanged(CharSequence p0, int arg1, int arg2, int arg3) {
            value.notifySearchText(p0);
        }

        public SearchTextWatcher bind(FilterContentViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
    }

    /**
     * Same pattern for searchBox, forwarding the typed pincode through notifyPincodeText.
     */
    public static final class PincodeTextWatcher implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged {
        private FilterContentViewModel value;

        @Override
        public void onTextChanged(CharSequence p0, int arg1, int arg2, int arg3) {
            value.notifyPincodeText(p0);
        }

        public PincodeTextWatcher bind(FilterContentViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
    }
}
