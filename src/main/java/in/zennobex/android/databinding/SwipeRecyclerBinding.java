/*
 * Concrete data binding for a swipe-to-refresh recycler layout; it has no variables and writes no
 * view values. The constructor maps six slots and passes four views to
 * FragmentRecyclerviewBinding. It wraps the views in slots 1 and 2 with the static bind methods of
 * their own binding classes. After construction the dirty flag moves only between 1, set by
 * invalidateAll, and 0, set by executeBindings.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import in.zennobex.android.R;
import in.zennobex.android.components.view.UnScrollRecyclerView;

public final class SwipeRecyclerBinding extends FragmentRecyclerviewBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  private long mDirtyFlags = -1L;
  private final FailureMessageBinding failureMessageBinding;
  private final SimpleLinearBinding simpleLinearBinding;
  
  static {
    SparseIntArray viewIds = new SparseIntArray();
    // viewIds and sViewsWithIds are the same map, so the puts below fill one table whichever name
    // they use.
    sViewsWithIds = viewIds;
    viewIds.put(R.id.swipeContainer, 3);
    sViewsWithIds.put(R.id.recyclerView, 4);
    sViewsWithIds.put(R.id.filterNoResultsLayoutWrapper, 5);
  }
  
  public SwipeRecyclerBinding(androidx.databinding.DataBindingComponent component, @NonNull View view) {
    // Six slots, 0 to 5; slots 3 to 5 are found by id.
    this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 6, sIncludes, sViewsWithIds));
  }
  
  private SwipeRecyclerBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
    // The local field count is 0, so there are no observed fields for onFieldChange to accept.
    super(component, view, 0, (FrameLayout)bindings[5], (FrameLayout)bindings[0], (UnScrollRecyclerView)bindings[4], (SwipeRefreshLayout)bindings[3]);
    rightContainer.setTag(null);
    Object included = bindings[1];
    // An empty slot leaves the field null instead of failing, so any use of simpleLinearBinding
    // has to allow for null.
    if (included != null) {
      included = SimpleLinearBinding.bind((View)included);
    } else {
      included = null;
    }
    simpleLinearBinding = ((SimpleLinearBinding)included);
    included = bindings[2];
    if (included != null) {
      // This uses the same rule as above: failureMessageBinding is null when slot 2 is empty.
      included = FailureMessageBinding.bind((View)included);
    } else {
      included = null;
    }
    failureMessageBinding = ((FailureMessageBinding)included);
    setRootTag(view);
    invalidateAll();
  }
  
  @Override
  public final boolean hasPendingBindings() {
    // Reports pending work until executeBindings() clears the single flag.
    synchronized (this) {
      if (mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }
  
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Only bit 1 exists here. onFieldChange never marks anything, so this is the only way the binding
      // becomes dirty.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int index, Object object, int fieldId)
  {
    return false;
  }
  
  @Override
  public final boolean setVariable(int index, Object object)
  {
    return true;
  }
  
  @Override
  public final void executeBindings() {
    synchronized (this) {
      // Clearing the flag is the whole pass, because there are no variables or observables to push
      // into views.
      mDirtyFlags = 0L;
      return;
    }
  }
  
}
