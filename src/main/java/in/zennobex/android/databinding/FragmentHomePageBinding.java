/*
 * Wires the home page views into HomePageBinding and forwards the sorting view model to the
 * included sort bar binding. setViewModel and setVariable store the model and set bit 0x1, while
 * invalidateAll sets bit 0x2 and also invalidates the include. executeBindings takes and clears
 * the flags under the lock, passes the model down when either bit is set, then runs the include's
 * own pending work. hasPendingBindings reports work from either this binding or the include.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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
 * Binding of fragment_home_page: the home screen app bar, search bar, sort bar (the sorting_view
 * include), refreshable list, loader and coach marks under a CoordinatorLayout root. The sorting
 * view model is the only variable; the included sort bar binds it.
 */
public final class FragmentHomePageBinding extends HomePageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // There are eighteen slots: 0 is the root, 1–14 and 16–17 are views found by id, and 15 is
        // the sorting_view include.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // The include sits under slot 0, and its binding fills slot 15, which the constructor
        // casts to SortingViewBindingBase.
        sIncludes.setIncludes(0, new String[]{"sorting_view"}, new int[]{15},
                new int[]{R.layout.sorting_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coachMarks, 1);
        sViewsWithIds.put(R.id.collapsingToolbar, 2);
        sViewsWithIds.put(R.id.loader, 3);
        sViewsWithIds.put(R.id.appBarLayout, 4);
        sViewsWithIds.put(R.id.overlay, 5);
        sViewsWithIds.put(R.id.searchHintAnalyticsTint, 6);
        sViewsWithIds.put(R.id.searchContainer, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.searchHint, 9);
        sViewsWithIds.put(R.id.offerHeaderContainer, 10);
        sViewsWithIds.put(R.id.sort, 11);
        sViewsWithIds.put(R.id.refreshLayout, 12);
        sViewsWithIds.put(R.id.advanceFilter, 13);
        sViewsWithIds.put(R.id.bottomBar, 14);
        // Slot 15 is skipped in this table because the include already fills it.
        sViewsWithIds.put(R.id.viewPagerRoot, 16);
        sViewsWithIds.put(R.id.toolbarLogo, 17);
    }

    /**
     * One bit per variable (in declaration order), then one for a full rebind.
     */
    private long mDirtyFlags = -1L;

    public FragmentHomePageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 18 must equal the slot count given to IncludedLayouts, or reading index 17
        // would go out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private FragmentHomePageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 13 is wrapped with KidsListItemBinding.bind only when a view was found there;
        // otherwise null is passed.
        super(bindingComponent, root, 1, (CoachMarksView) bindings[1], (CollapsingToolbarLayout) bindings[2], (CoordinatorLayout) bindings[0], (DotLoader) bindings[3], (ControllableAppBarLayout) bindings[4], (View) bindings[5], (CustomTextView) bindings[6], (LinearLayout) bindings[7], (UnScrollRecyclerView) bindings[8], (CustomTextView) bindings[9], (LinearLayout) bindings[10], (CustomTextView) bindings[11], (SwipeRefreshLayout) bindings[12], bindings[13] != null ? KidsListItemBinding.bind((View) bindings[13]) : null, (LinearLayout) bindings[14], (SortingViewBindingBase) bindings[15], (RelativeLayout) bindings[16], (ImageView) bindings[17]);
        // headerBinding is the object from slot 15. Marking it contained routes its rebind
        // requests through this binding.
        setContainedBinding(this.headerBinding);
        // coordinatorLayout is the root from slot 0, and its tag is cleared before setRootTag
        // stores this binding on the root.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the include still counts, so waiting on this binding also waits for
        // the sort bar.
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the full-rebind bit and replaces any other bits. executeBindings treats
            // it like a new view model and sends mViewModel to the include again.
            mDirtyFlags = 0x2L;
        }
        // The include is reset too, so its own bindings rerun on the next pass.
        this.headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // 129 is the id setViewModel announces, and any other id returns false. A value of another
        // type throws ClassCastException here, while null passes.
        if (129 == variableId) {
            setViewModel((SortingViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable SortingViewModel mViewModel) {
        // The model is stored before the bit is set, so a pass that sees bit 0x1 reads the new
        // value.
        this.mViewModel = mViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told that property 129 changed, and then a rebind is
        // scheduled.
        notifyPropertyChanged(129);
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields are the included bindings; only a whole-object change marks a rebind.
        if (fieldId == 0) {
            // Bit 0x2 also makes the next pass send the view model to the include again.
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and then zeroing under the lock means a bit set during this pass survives
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model reaches the sort bar through the include.
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: after setViewModel the flags are 0x1, and after invalidateAll they are 0x2.
            // Both 0x1 & 0x3 and 0x2 & 0x3 are non-zero, so either one sends the model, including
            // null.
            this.headerBinding.setViewModel(this.mViewModel);
        }
        // This runs even when this binding's flags were clear, so pending work in the include is
        // applied in the same pass.
        executeBindingsOn(this.headerBinding);
    }
}
