/*
 * Maps the payment state layout's views into typed fields and keeps a single dirty flag for the
 * data binding runtime. The public constructor has mapBindings find the root and the six views
 * listed in sViewsWithIds, then passes them to the superclass in its parameter order.
 * invalidateAll marks the binding dirty and requests a rebind. No expression is bound, so
 * executeBindings only clears that mark, which turns hasPendingBindings false.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import in.zennobex.android.R;
import in.zennobex.android.components.progress.DotLoader;
import in.zennobex.android.components.textview.CustomTextView;

/**
 * Binding for the payment state screen. It has no observed fields or bound values, so it only
 * holds views.
 */
public final class ActivityPaymentStateBindingImpl extends ActivityPaymentStateBinding {

  /**
   * There are no included layouts, so mapBindings gets null here and resolves views only through
   * the ID map below.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Indices 1 to 6 match the casts in the constructor, and index 0 is the root layout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appbar, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.appCompatImageView, 3);
    sViewsWithIds.put(R.id.customTextView, 4);
    sViewsWithIds.put(R.id.customTextView2, 5);
    sViewsWithIds.put(R.id.dotLoader, 6);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Starts with every bit set, so the binding reports pending work from construction on. The
   * constructor's invalidateAll then narrows the value to 0x1.
   */
  private long mDirtyFlags = -1L;

  public ActivityPaymentStateBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 7 covers index 0 for the root plus the highest index, 6.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityPaymentStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are 0 observed fields, so onFieldChange() has nothing to handle and always returns false.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[3]
        , (AppBarLayout) bindings[1]
        , (CustomTextView) bindings[4]
        , (CustomTextView) bindings[5]
        , (DotLoader) bindings[6]
        , (Toolbar) bindings[2]
    );
    // Slot 0 is the root ConstraintLayout. Its tag is cleared, then setRootTag(root) ties the root
    // view to this binding. invalidateAll runs last, after every view field is assigned.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    // Reads the flags under the same lock that invalidateAll and executeBindings use to write
    // them.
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
      // This is a single bit, and executeBindings() clears it without binding anything.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Returns true for any variable id and stores nothing, so callers cannot tell an unknown id from
   * an accepted one.
   */
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
