/*
 * Binds a fragment layout's views to a MomentFeedViewModel. The only value it applies is the click
 * listener on the cart button. The constructor maps nine views and calls invalidateAll. After
 * that, setViewModel, or a field-id-0 change from the model observed in slot 0, sets bit 1 and
 * requests a rebind. executeBindings then copies and clears mDirtyFlags and reapplies the
 * listener. Every read and write of mDirtyFlags takes this object's lock, which
 * hasPendingBindings, the change callbacks and the binding pass all share.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.components.view.UnScrollRecyclerView;
import in.zennobex.android.hspdp.ui.views.ClickHandler;
import in.zennobex.android.viewmodel.moments.MomentFeedViewModel;
import in.zennobex.android.widget.CircleCartButton;
import in.zennobex.android.widget.ControllableAppBarLayout;

public final class MomentFragmentBindingImpl extends MomentFragmentBinding {

  /**
   * Null because the layout has no includes. Slots 0 and 1 are not in the id map, so they are
   * found through their layout tags, which the constructor clears afterwards.
   */
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts with every bit set. The constructor's invalidateAll replaces this with 2, so a binding
   * is pending from construction until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  static {
    // Ids map to slots 2 to 8. Slot 0 is the root CoordinatorLayout and slot 1 is the cart button,
    // nine slots in all.
    SparseIntArray viewIds = new SparseIntArray();
    sViewsWithIds = viewIds;
    viewIds.put(R.id.momentsAppbar, 2);
    sViewsWithIds.put(R.id.momentToolbar, 3);
    sViewsWithIds.put(R.id.tabTitle, 4);
    sViewsWithIds.put(R.id.moment_swipe_container, 5);
    sViewsWithIds.put(R.id.moment_feed_recycler_view, 6);
    sViewsWithIds.put(R.id.myCoordinatorLayout, 7);
    sViewsWithIds.put(R.id.progress_bar, 8);
  }

  public MomentFragmentBindingImpl(androidx.databinding.DataBindingComponent component, @NonNull View view) {
    this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 9, sIncludes, sViewsWithIds));
  }

  private MomentFragmentBindingImpl(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
    // A local field count of 1 gives one observable slot, slot 0, which holds the view model. Each
    // cast must match the slot in sViewsWithIds; for example, the progress bar is slot 8 and the
    // tab title is slot 4.
    super(component, view, 1, (CoordinatorLayout)bindings[0], (UnScrollRecyclerView)bindings[6], (SwipeRefreshLayout)bindings[5], (Toolbar)bindings[3], (ControllableAppBarLayout)bindings[2], (CoordinatorLayout)bindings[7], (ProgressBar)bindings[8], (CustomTextView)bindings[4], (CircleCartButton)bindings[1]);
    coordinatorLayout.setTag(null);
    cartButton.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      // Zero means nothing is pending. Any set bit returns true, including the 2 from
      // invalidateAll.
      if (mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Bit 2 forces a full pass. Bit 1 is set when the view model is replaced or reports field id
      // 0.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int index, Object object, int fieldId)
  {
    boolean changed = false;
    // Only observable slot 0, the view model, is tracked. Changes reported for any other index are
    // ignored.
    if (index != 0) {
      return false;
    }
    // Only id 0, the all-properties notification, marks the listener for rebuilding.
    // Single-property changes set no flag because nothing here reads an individual property.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 1L;
        changed = true;
      }
    }
    return changed;
  }

  @Override
  public final boolean setVariable(int index, Object object)
  {
    boolean handled;
    // Only index 72 is handled, routed to setViewModel; that method notifies the same id.
    if (72 == index) {
      setViewModel((MomentFeedViewModel)object);
      handled = true;
    } else {
      handled = false;
    }
    return handled;
  }

  @Override
  public final void setViewModel(MomentFeedViewModel momentFeedViewModel) {
    // The new view model is registered in slot 0 before the field changes, matching the index 0
    // that onFieldChange checks.
    updateRegistration(0, momentFeedViewModel);
    viewModel = momentFeedViewModel;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(72);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    View.OnClickListener clickListener = null;
    long mDirtyFlags;
    synchronized (this) {
      // The flags are copied and reset under the lock, so a change arriving during this pass marks
      // the next pass instead of being lost.
      mDirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    MomentFeedViewModel viewModel = this.viewModel;
    // With a null view model, clickListener stays null, which clears the cart button's click
    // listener.
    if (((mDirtyFlags & 3L) != 0L) && (viewModel != null))
    {
      // Example: after setViewModel the copied flags are 1, and 1 & 3 is 1, so a new ClickHandler
      // wraps the current model. Every such pass builds a fresh handler instead of reusing the
      // previous one.
      clickListener = new ClickHandler(viewModel, 15);
    }
    // The listener is replaced only when the view model bit or the full-pass bit is set; mask 3
    // covers both.
    if ((mDirtyFlags & 3L) != 0L) {
      cartButton.setOnClickListener(clickListener);
    }
  }

}
