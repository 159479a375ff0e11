/*
 * Concrete data binding for the XL tile carousel layout; it has no variables of its own and drives
 * only one included color-variant layout. Static tables tell mapBindings where each view lands in
 * a 16-slot array. Slot 1 hosts the include, slot 2 holds that include's ColorVariantsBinding, and
 * slots 3 to 15 come from view ids. The constructor casts these slots into the GridItemBinding
 * fields and attaches the include. It then invalidates so that a first pass is scheduled. Each
 * pass clears this binding's flags and forwards execution to the include.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.components.carousel.indicator.PageIndicatorView;
import in.zennobex.android.hsplp.databinding.ColorVariantsBinding;

public final class LayoutXltileCarouselBinding extends GridItemBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  /**
   * Starts with every bit set; the constructor's invalidateAll replaces this with 2 before any
   * bind runs.
   */
  private long mDirtyFlags = -1L;
  
  static {
    androidx.databinding.ViewDataBinding.IncludedLayouts includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
    sIncludes = includes;
    // The view in slot 1 contains one include of color_plp_grid_layout, and that include's binding
    // goes into slot 2.
    includes.setIncludes(1, new String[] { "color_plp_grid_layout" }, new int[] { 2 }, new int[] { R.layout.color_plp_grid_layout });
    SparseIntArray viewIds = new SparseIntArray();
    // Each id maps to the slot the constructor reads. Changing a number here without also changing
    // the matching cast in the super call puts the wrong view in a field or fails the cast.
    viewIds.put(R.id.xlImagesCarousel, 3);
    viewIds.put(R.id.productName, 4);
    viewIds.put(R.id.productShortDescription, 5);
    viewIds.put(R.id.priceDetails, 6);
    viewIds.put(R.id.pid_item_retail_price, 7);
    viewIds.put(R.id.regularPriceContainer, 8);
    viewIds.put(R.id.pid_item_regularPrice, 9);
    viewIds.put(R.id.pid_item_productDiscount, 10);
    viewIds.put(R.id.barrier, 11);
    viewIds.put(R.id.wishListIcon, 12);
    viewIds.put(R.id.indicator, 13);
    viewIds.put(R.id.bottomSpacer, 14);
    viewIds.put(R.id.visualCues, 15);
    sViewsWithIds = viewIds;
  }
  
  @NonNull
  public static LayoutXltileCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, so a caller cannot supply a
    // component here.
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.layout_xltile_carousel, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public LayoutXltileCarouselBinding(androidx.databinding.DataBindingComponent component, @NonNull View view) {
    // The 16 must match the size given to IncludedLayouts and cover the highest slot, 15.
    this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 16, sIncludes, sViewsWithIds));
  }
  
  private LayoutXltileCarouselBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
    // The local field count is 1, which is why onFieldChange accepts only index 0.
    super(component, view, 1, (Barrier)bindings[11], (Space)bindings[14], (ColorVariantsBinding)bindings[2], (PageIndicatorView)bindings[13], (TextView)bindings[10], (TextView)bindings[9], (TextView)bindings[7], (LinearLayout)bindings[6], (ConstraintLayout)bindings[1], (TextView)bindings[4], (TextView)bindings[5], (LinearLayout)bindings[8], (RelativeLayout)bindings[15], (ImageView)bindings[12], (ConstraintLayout)bindings[0], (RecyclerView)bindings[3]);
    // Makes the include a child of this binding, so its rebind requests are routed through this
    // binding.
    setContainedBinding(colorVariantsBinding);
    // Clearing the tags left by inflation marks these views as mapped; the root gets this binding
    // as its tag through setRootTag.
    carouselContainer.setTag(null);
    gridItemContent.setTag(null);
    setRootTag(view);
    invalidateAll();
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    // Checked outside the lock, so this binding's monitor is not held while the include takes its
    // own.
    if (colorVariantsBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Bit 2 forces a full pass. Bit 1 is set when onFieldChange reports field id 0 for index 0.
      mDirtyFlags = 2L;
    }
    colorVariantsBinding.invalidateAll();
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int index, Object object, int fieldId)
  {
    boolean changed = false;
    // With only one local field, any other index cannot belong to this binding.
    if (index != 0) {
      return false;
    }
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
    return true;
  }
  
  @Override
  public final void executeBindings() {
    // Only the flags are reset here; no view of this layout is written before executeBindingsOn is
    // called on the include.
    synchronized (this) {
      mDirtyFlags = 0L;
    }
    // Runs the include's pending bindings now instead of leaving them to its own scheduled pass.
    executeBindingsOn(colorVariantsBinding);
  }
  
}
