/*
 * Concrete binding for a header list layout that has no variables. It maps four slots, hands three
 * id-mapped views to the HeaderListBinding base and keeps the root privately. Binding only clears
 * the dirty flags and writes nothing to the views, so hasPendingBindings reports true only until
 * the first executeBindings.
 */
package in.zennobex.android.hsplp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.hsplp.ResourceIds;

public final class HeaderListBindingImpl extends HeaderListBinding {

  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    // These slot numbers fix the indexes read in the private constructor; slot 0 is the root,
    // which is found by its tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.h2s4Title, 1);
    sViewsWithIds.put(ResourceIds.title, 2);
    sViewsWithIds.put(ResourceIds.recyclerView, 3);
  }

  @NonNull
  private final LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = -1L;

  public HeaderListBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private HeaderListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 LinearLayout, slot 3 RecyclerView and slot 2 CustomTextView are passed in the order
    // the base constructor takes them.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (RecyclerView) bindings[3]
        , (CustomTextView) bindings[2]
    );
    this.mboundView0 = (LinearLayout) bindings[0];
    // The root is the only view found by tag here, so its tag is the only one cleared.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  // Field change callback; this layout observes no fields.
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Resetting the flags is the whole bind, and afterward hasPendingBindings returns false.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
