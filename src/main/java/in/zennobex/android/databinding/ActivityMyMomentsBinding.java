/*
 * Connects the my-moments screen layout to a MyMomentsViewModel so the title view gets a click
 * listener built from that model. The constructor finds the views once through mapBindings and
 * stores them in numbered slots. It then marks the binding dirty, so the first rebind runs
 * executeBindings. setViewModel and changes to the observed model set dirty bits under the object
 * lock, and executeBindings reads and clears those bits and rebuilds the title listener whenever
 * either flag is set.
 */
package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.zennobex.android.R;
import in.zennobex.android.ui.ratings.RatingsClickListener;
import in.zennobex.android.viewmodel.moments.MyMomentsViewModel;

public final class ActivityMyMomentsBinding extends MyMomentsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each view ID maps to its slot in the bindings array; slots 0 and 1 are not listed here
        // because the constructor takes them as the root and the title view and clears their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.my_moment_swipe_container, 3);
        sViewsWithIds.put(R.id.my_moment_feed_recycler_view, 4);
        sViewsWithIds.put(R.id.snackbar_layout, 5);
        sViewsWithIds.put(R.id.my_moment_empty_layout, 6);
        sViewsWithIds.put(R.id.empty_state_image, 7);
        sViewsWithIds.put(R.id.no_moments_message, 8);
        sViewsWithIds.put(R.id.progress_bar, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityMyMomentsBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the slot count, one more than the highest slot, 9, in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMyMomentsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields. The view model is field 0, matching
        // updateRegistration(0, ...) and case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[7]
            , (in.zennobex.android.components.textview.CustomTextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (in.zennobex.android.components.view.UnScrollRecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (in.zennobex.android.components.textview.CustomTextView) bindings[8]
            , (android.widget.ProgressBar) bindings[9]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.titleView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every view is assigned; until a view model is set, the first binding pass
        // attaches a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with bit 0x2 alone; executeBindings tests
                // 0x3, so this bit is enough to trigger a rebuild.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 74 is the only variable ID this binding accepts; any other ID returns false and leaves
        // the binding unchanged.
        if (74 == variableId) {
            setViewModel((in.zennobex.android.viewmodel.moments.MyMomentsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(in.zennobex.android.viewmodel.moments.MyMomentsViewModel ViewModel) {
        // Registers the new model as observed local field 0 before storing it, so later changes on
        // that object reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under the same ID 74, then schedules a binding pass.
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((in.zennobex.android.viewmodel.moments.MyMomentsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(in.zennobex.android.viewmodel.moments.MyMomentsViewModel ViewModel, int fieldId) {
        // Only field ID 0 marks the binding dirty; any other field ID returns false and requests
        // no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change arriving during this pass sets
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyMomentsViewModel viewModel = this.viewModel;
        RatingsClickListener viewModelClickListener = null;

        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is 0x2; after
        // setViewModel they hold 0x1. Both are non-zero, so the listener is rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {
            // no listener while the view model is unset
            viewModelClickListener = ((viewModel) == (null)) ? (null) : (new RatingsClickListener(viewModel, 6));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleView.setOnClickListener(viewModelClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
