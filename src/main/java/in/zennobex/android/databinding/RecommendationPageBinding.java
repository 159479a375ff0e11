/*
 * Concrete binding for a recommendation page built on FragmentPdpAttributeListBinding, with no
 * bound variables. The constructor maps thirteen views, passes twelve to the superclass and keeps
 * the root ConstraintLayout privately. The superclass views cover the list, the pagination loader,
 * the no-results view and the page loader. The dirty-flag methods only record whether the one
 * scheduled pass has run.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.components.progress.DotLoader;
import in.zennobex.android.components.textview.CustomTextView;

public final class RecommendationPageBinding extends FragmentPdpAttributeListBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds;

  static {
    // These ids fill slots 1 to 12 of the bindings array, and slot 0 is the root layout taken in
    // the constructor.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.recommendedPLPList, 1);
    viewsWithIds.put(R.id.recommendationPaginationLoaderLay, 2);
    viewsWithIds.put(R.id.buttonGroup, 3);
    viewsWithIds.put(R.id.loaderButtonText, 4);
    viewsWithIds.put(R.id.loaderButtonImage, 5);
    viewsWithIds.put(R.id.loaderGroup, 6);
    viewsWithIds.put(R.id.recommendationPaginationLoader, 7);
    viewsWithIds.put(R.id.loaderText, 8);
    viewsWithIds.put(R.id.no_results_found_layout, 9);
    viewsWithIds.put(R.id.no_result_textview, 10);
    viewsWithIds.put(R.id.recommendationPageLoadingLay, 11);
    viewsWithIds.put(R.id.productAttributesLoader, 12);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1;

  public RecommendationPageBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 13 covers slots 0 to 12 and must be raised if another id is added to
    // viewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
  }

  private RecommendationPageBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments reach the superclass by position, not slot order (3, then 5, 4, 6 and so on), so
    // the list must follow the superclass constructor's parameter order.
    super(bindingComponent, root, 0
        , (Group) bindings[3]
        , (ImageView) bindings[5]
        , (TextView) bindings[4]
        , (androidx.constraintlayout.widget.Group) bindings[6]
        , (CustomTextView) bindings[8]
        , (CustomTextView) bindings[10]
        , (LinearLayout) bindings[9]
        , (DotLoader) bindings[12]
        , (LinearLayout) bindings[11]
        , (ProgressBar) bindings[7]
        , (ConstraintLayout) bindings[2]
        , (RecyclerView) bindings[1]
        );
    // Slot 0 is the root layout. Its tag is cleared once the reference is held, and setRootTag
    // then ties root to this binding.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only flag, and setting it keeps hasPendingBindings() true until
      // executeBindings() zeroes it.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Nothing to bind; this only clears the flag set by invalidateAll().
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
