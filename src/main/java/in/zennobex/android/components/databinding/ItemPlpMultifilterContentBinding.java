/*
 * Binds the item_plp_multifilter_content layout to RelativeImageTextBinding's three view fields
 * and tracks pending rebinds with one dirty-flag word under this object's lock. The public
 * constructor maps the views into a three-slot array. The private one casts them and hands them
 * up, clears the root's tag, records the binding on the root and calls invalidateAll(), which sets
 * the flag and requests a rebind. executeBindings() only clears the flag, since the binding has no
 * variables or observed fields.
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

/**
 * Slot 0 is the RelativeLayout container. selection_box in slot 1 becomes tickIcon, and sort_by_text
 * in slot 2 becomes titleView.
 */
public final class ItemPlpMultifilterContentBinding extends RelativeImageTextBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  /**
   * -1 sets every bit, so hasPendingBindings() is true before any rebind.
   */
  private long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.selection_box, 1);
    sViewsWithIds.put(ViewIds.sort_by_text, 2);
  }

  public ItemPlpMultifilterContentBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Length 3 covers slots 0 to 2: the root in slot 0 and the two ids listed in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemPlpMultifilterContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (RelativeLayout) bindings[0], (ImageView) bindings[1], (CustomTextView) bindings[2]);
    this.clickArea.setTag(null);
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
  public static ItemPlpMultifilterContentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, in.zennobex.android.components.R.layout.item_plp_multifilter_content, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
