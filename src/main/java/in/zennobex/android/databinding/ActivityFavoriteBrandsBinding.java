/*
 * Concrete binding for the favourite brands screen that locates a root FrameLayout by tag and a
 * NavigationView by id, and tracks pending work with one dirty bit. The public constructor maps
 * the views, and the private one hands the NavigationView to the superclass and clears the root's
 * tag. It then calls invalidateAll() to mark work and request a rebind. executeBindings() only
 * clears the flag, since no expressions are bound here.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import in.zennobex.android.R;
import in.zennobex.android.components.view.NavigationView;

public final class ActivityFavoriteBrandsBinding extends FavouriteBrandsBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps the list view's resource id to slot 1 of the bindings array; slot 0 holds the tagged
   * root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.favoriteBrandsListView, 1);
  }

  @NonNull
  private final FrameLayout rootLayout;

  /**
   * Starts with every bit set; the constructor's invalidateAll() narrows it to 1.
   */
  private long mDirtyFlags = -1L;

  public ActivityFavoriteBrandsBinding(
      androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root and returns a two-slot array, one slot per view index used below.
    this(bindingComponent, root,
        androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ActivityFavoriteBrandsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (NavigationView) bindings[1]
    );
    this.rootLayout = (FrameLayout) bindings[0];
    // The tag only served to find the root during mapping, so it is cleared; setRootTag() then
    // attaches this binding to the root view.
    this.rootLayout.setTag(null);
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
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // This is the single dirty bit. The constructor ends with invalidateAll(), so hasPendingBindings() is true until the
      // first executeBindings().
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The flags are swapped under the lock, so hasPendingBindings() on another thread never sees a partly written
      // long.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
