/*
 * Binds a collapsed collections scene made of a root ConstraintLayout, a container LinearLayout
 * holding three includes of one item layout, and a title. It has no variables or expressions of
 * its own, so its one dirty bit only says a pass is due. Each pass clears that bit and forwards to
 * the three include bindings. invalidateAll and hasPendingBindings reach the includes too, so
 * parent and children are invalidated and checked as one unit.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;

public final class PdpCollectionsCollapseSceneBinding extends SingleLinearBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
    // Slot 1, the items layout, hosts three includes of the same item layout in slots 2, 3 and 4.
    // Slot 5 is the title, giving 6 slots in all, matching the 6 passed to mapBindings.
    sIncludes.setIncludes(1
        ,
        new String[]{"pdp_collection_collapse_item", "pdp_collection_collapse_item", "pdp_collection_collapse_item"},
        new int[]{2, 3, 4},
        new int[]{R.layout.pdp_collection_collapse_item, R.layout.pdp_collection_collapse_item, R.layout.pdp_collection_collapse_item});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 5);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  /**
   * invalidateAll, hasPendingBindings and executeBindings forward to each of these three includes, so adding an include means adding it to
   * all three methods.
   */
  private final PdpCollectionCollapseItemBindingBase mboundView1;
  private final PdpCollectionCollapseItemBindingBase mboundView11;
  private final PdpCollectionCollapseItemBindingBase mboundView12;
  /**
   * Starts with every bit set, so hasPendingBindings is true before the first pass.
   */
  private long mDirtyFlags = -1L;

  public PdpCollectionsCollapseSceneBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots, the same size given to IncludedLayouts.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private PdpCollectionsCollapseSceneBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // With zero local fields nothing is observed, so no change notification can reach
    // onFieldChange. Slot 1 is passed on as the container and slot 5 as the title.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (CustomTextView) bindings[5]
    );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Each include is registered as contained, so a rebind request from an item goes through this
    // binding.
    this.mboundView1 = (PdpCollectionCollapseItemBindingBase) bindings[2];
    setContainedBinding(this.mboundView1);
    this.mboundView11 = (PdpCollectionCollapseItemBindingBase) bindings[3];
    setContainedBinding(this.mboundView11);
    this.mboundView12 = (PdpCollectionCollapseItemBindingBase) bindings[4];
    setContainedBinding(this.mboundView12);
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Bit 0x1 is the only flag. setVariable and onFieldChange never set it, so only invalidateAll raises it and executeBindings clears it.
      mDirtyFlags = 0x1L;
    }
    // The includes are invalidated along with the parent, so the forwarding in executeBindings
    // rebinds them as well.
    mboundView1.invalidateAll();
    mboundView11.invalidateAll();
    mboundView12.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    // True if this binding or any include has pending work; the includes are checked outside the
    // lock.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (mboundView1.hasPendingBindings()) {
      return true;
    }
    if (mboundView11.hasPendingBindings()) {
      return true;
    }
    if (mboundView12.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false, so no field change ever schedules a rebind here.
    return false;
  }

  @Override
  public final void executeBindings() {
    // Only clears the flag; the includes below do the actual view updates, each only if it has
    // pending bindings.
    synchronized (this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(mboundView1);
    executeBindingsOn(mboundView11);
    executeBindingsOn(mboundView12);
  }
}
