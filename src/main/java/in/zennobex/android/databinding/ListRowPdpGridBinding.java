/*
 * Concrete binding for a grid product row: mapBindings() collects nine views, some by tag and six
 * by id. The constructor passes them, along with one included price layout, to the superclass. No
 * variables exist, so a binding pass only clears the dirty flags and rebinds the include.
 * Invalidation and the pending check also reach the include. A whole-object change of the include,
 * reported through observed field 0, marks this binding dirty.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.components.view.HSImageView;

public final class ListRowPdpGridBinding extends PromoCardBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Sized for the nine slots given to mapBindings(); the view in slot 1 includes
    // plp_left_price_layout, whose binding is stored in slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(1
        , new String[] {"plp_left_price_layout"}
        , new int[] {2}
        , new int[] {R.layout.plp_left_price_layout}
    );
    // Id lookups fill slots 3 to 8 to match the casts in the constructor; for example, slot 4 is
    // the product icon image.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageContainer, 3);
    sViewsWithIds.put(R.id.productIcon, 4);
    sViewsWithIds.put(R.id.wish_list_icon_layout, 5);
    sViewsWithIds.put(R.id.wishlistIcon, 6);
    sViewsWithIds.put(R.id.hsBrandLabel, 7);
    sViewsWithIds.put(R.id.productName, 8);
  }

  /**
   * -1 sets all bits, so hasPendingBindings() is true until the first pass.
   */
  private long mDirtyFlags = -1L;

  public ListRowPdpGridBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ListRowPdpGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There is 1 observed field, the include, which onFieldChange() handles as case 0.
    super(bindingComponent, root, 1
        , (CustomTextView) bindings[7]
        , (RelativeLayout) bindings[3]
        , (FrameLayout) bindings[0]
        , (TextColumnsBinding) bindings[2]
        , (HSImageView) bindings[4]
        , (CustomTextView) bindings[8]
        , (ConstraintLayout) bindings[1]
        , (CardView) bindings[5]
        , (ImageView) bindings[6]
    );
    this.container.setTag(null);
    // Links the included price layout so its rebinds are driven by this binding.
    setContainedBinding(this.cardInclude);
    // Clearing the tags removes the markers mapBindings() used to find these views.
    this.root.setTag(null);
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
    // Pending work in the include makes this row pending too.
    if (this.cardInclude.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 0x2 marks a full rebind, and executeBindings() clears the flags without reading them.
      mDirtyFlags = 0x2L;
    }
    this.cardInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeCardInclude((TextColumnsBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeCardInclude(TextColumnsBinding cardInclude, int fieldId) {
    // field id 0 stands for a change of the whole object
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Accepts any variable id and stores nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(cardInclude);
  }
}
