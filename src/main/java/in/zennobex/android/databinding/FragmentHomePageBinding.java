package in.zennobex.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import in.zennobex.android.R;
import in.zennobex.android.components.CoachMarksView;
import in.zennobex.android.components.progress.DotLoader;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.components.view.UnScrollRecyclerView;
import in.zennobex.android.viewmodel.homepage.SortingViewModel;
import in.zennobex.android.widget.ControllableAppBarLayout;

/**
 * Home page fragment (fragment_home_page) bound as a HomePageBinding: the coordinator root with
 * the app bar, the refreshable component list, loader, coach marks, the no-results block and the
 * included sort bar (sorting_view) as headerBinding. The layout's variable is the sort bar's view
 * model, handed on to the include.
 */
public final class FragmentHomePageBinding extends HomePageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The sort bar is included directly under the root (slot 0) and bound at slot 14.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[] {"sorting_view"}, new int[] {14}, new int[] {R.layout.sorting_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.coachMarksContainer, 1);
        sViewsWithIds.put(R.id.collapsingToolbarLayout, 2);
        sViewsWithIds.put(R.id.homePageLoader, 3);
        sViewsWithIds.put(R.id.homePageNavigationContainer, 4);
        sViewsWithIds.put(R.id.homePageNavigationDivider, 5);
        sViewsWithIds.put(R.id.homePageTitle, 6);
        sViewsWithIds.put(R.id.homePageToolbarContentLayout, 7);
        sViewsWithIds.put(R.id.homepageList, 8);
        sViewsWithIds.put(R.id.no_result_textview, 9);
        sViewsWithIds.put(R.id.sortListContainer, 10);
        sViewsWithIds.put(R.id.refresh_button, 11);
        sViewsWithIds.put(R.id.refreshLayoutContainer, 12);
        sViewsWithIds.put(R.id.no_results_found_layout, 13);
        sViewsWithIds.put(R.id.title_layout, 15);
    }

    public FragmentHomePageBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentHomePageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Same order as the HomePageBinding parameters; the kids filter and the toolbar logo are
        // not part of this layout.
        super(bindingComponent, root, 0
            , (CoachMarksView) bindings[1]
            , (CollapsingToolbarLayout) bindings[2]
            , (CoordinatorLayout) bindings[0]
            , (DotLoader) bindings[3]
            , (ControllableAppBarLayout) bindings[4]
            , (View) bindings[5]
            , (CustomTextView) bindings[6]
            , (LinearLayout) bindings[7]
            , (UnScrollRecyclerView) bindings[8]
            , (CustomTextView) bindings[9]
            , (LinearLayout) bindings[10]
            , (CustomTextView) bindings[11]
            , (SwipeRefreshLayout) bindings[12]
            , null
            , (LinearLayout) bindings[13]
            , (HomePageBinding3) bindings[14]
            , (RelativeLayout) bindings[15]
            , null
            );
        this.coordinatorLayout.setTag(null);
        setContainedBinding(this.headerBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return headerBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (42 == variableId) {
            setViewModel((SortingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SortingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SortingViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            // The sort bar include shows the same view model.
            this.headerBinding.setViewModel(viewModel);
        }
        executeBindingsOn(headerBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
