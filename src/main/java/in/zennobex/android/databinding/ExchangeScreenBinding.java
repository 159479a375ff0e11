/*
 * Concrete binding for the exchange screen: it maps the layout's views into four binding slots and
 * hands the error-screen include, the loader and the list to the superclass. It keeps the root
 * layout itself. It has no variables, so its own binding pass only clears its dirty flags and
 * rebinds the included error layout. Invalidation and pending checks are passed on to that include
 * as well.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.components.progress.DotLoader;

public final class ExchangeScreenBinding extends FragmentExchangeItemsListingBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // The array size 4 matches the binding count given to mapBindings(); the view in slot 0
    // includes exchange_error_screen, whose binding lands in slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0
        , new String[] {"exchange_error_screen"}
        , new int[] {1}
        , new int[] {R.layout.exchange_error_screen}
    );
    // These views are found by id instead of by tag: the list goes to slot 2 and the dot loader to
    // slot 3, the slots the constructor casts.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.exchangeable_items_recyclerview, 2);
    sViewsWithIds.put(R.id.exchange_screen_dot_loader, 3);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Starting at -1 sets every bit, so the binding reports pending work before its first pass.
   */
  private long mDirtyFlags = -1L;

  public ExchangeScreenBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ExchangeScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (ErrorStateBindingBase) bindings[1]
        , (DotLoader) bindings[3]
        , (RecyclerView) bindings[2]
    );
    // Links the include to this binding, so its rebinds run through this one.
    setContainedBinding(this.errorLayout);
    this.rootLayout = (ConstraintLayout) bindings[0];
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
    // An include with pending work counts as pending for this binding too.
    if (this.errorLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    this.errorLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeExchangeErrorScreen((ErrorStateBindingBase) object, fieldId);
    }
    return false;
  }

  private boolean onChangeExchangeErrorScreen(ErrorStateBindingBase exchangeErrorScreen, int fieldId) {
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
    // Returns true for every variable id and stores nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final void executeBindings() {
    // The flags are cleared without being read; the only work left is running the error layout's
    // bindings.
    synchronized (this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(errorLayout);
  }
}
