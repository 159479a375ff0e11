/*
 * Binds a remove-confirmation layout that carries no bound data: at construction it finds its five
 * views by id and tag and hands them to the base class. After that it only tracks whether a pass
 * is pending. setVariable stores nothing, and each executeBindings pass just clears the flag that
 * invalidateAll() raised.
 */
package in.zennobex.android.hscart.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import in.zennobex.android.hscart.ViewIds;

public final class CartItemRemoveConfirmationBinding extends RemoveConfirmationBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Views with these ids land at indices 1 to 4, and index 0 is the tagged root container.
    sViewsWithIds.put(ViewIds.removeImage, 1);
    sViewsWithIds.put(ViewIds.removeText, 2);
    sViewsWithIds.put(ViewIds.cancelRemoveBtn, 3);
    sViewsWithIds.put(ViewIds.confirmRemoveBtn, 4);
  }

  private long mDirtyFlags = -1L;

  public CartItemRemoveConfirmationBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private CartItemRemoveConfirmationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The base class takes its first two view arguments as title and subtitle, so those fields
    // receive the views mapped under cancelRemoveBtn and confirmRemoveBtn, and the container at
    // index 0 becomes removeConfirmation.
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        );
    // Clears the tag the container carried when it was mapped.
    this.removeConfirmation.setTag(null);

    setRootTag(root);

    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return (mDirtyFlags!=0);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 1 is the only flag this binding ever sets.
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  /** set variable **/
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // this layout declares no variables
    boolean status = true;

    // Every id, known or not, yields true and nothing is stored.
    return status;
  }

  @Override
  public boolean onFieldChange(int index, @Nullable Object LocalizedVariables, int eventArg) {
    return false;
  }

  /**
   * With no variables there is nothing to compute. This pass only clears the pending flags, so hasPendingBindings()
   * reports false afterwards.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
