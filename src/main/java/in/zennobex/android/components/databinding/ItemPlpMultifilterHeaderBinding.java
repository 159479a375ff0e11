/*
 * Binds the item_plp_multifilter_header layout to ImageRelativeTextBinding's icon, background and
 * title fields, and tracks pending rebinds with one dirty-flag word under this object's lock.
 * Construction maps three slots, reorders them for the base constructor, clears the root's tag,
 * records the binding on the root and calls invalidateAll(), which sets the flag and requests a
 * rebind. executeBindings() only clears the flag, and setVariable() keeps nothing, so no data
 * flows into the views through this binding.
 */
package in.zennobex.android.components.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.ViewIds;
import in.zennobex.android.components.textview.CustomTextView;

public final class ItemPlpMultifilterHeaderBinding extends ImageRelativeTextBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  /**
   * -1 sets every bit, so hasPendingBindings() is true until executeBindings() clears the flags.
   */
  private long mDirtyFlags = -1L;

  static {
    // ViewIds.title goes to slot 1 and ViewIds.expandListIcon to slot 2, an order that differs
    // from the base constructor's, so the private constructor reorders them.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.title, 1);
    sViewsWithIds.put(ViewIds.expandListIcon, 2);
  }

  public ItemPlpMultifilterHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemPlpMultifilterHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base order is icon, container, text, so slots are passed as 2, 0, 1. expandListIcon
    // becomes icon and title becomes titleView.
    super(bindingComponent, root, 0, (ImageView) bindings[2], (RelativeLayout) bindings[0], (CustomTextView) bindings[1]);
    // expandIconBackground holds bindings[0], the root RelativeLayout, so this clears the root's
    // tag before setRootTag records the binding there.
    this.expandIconBackground.setTag(null);
    setRootTag(root);
    // rebind variables
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
      return true;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static ItemPlpMultifilterHeaderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, in.zennobex.android.components.R.layout.item_plp_multifilter_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
