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
  private static final androidx.databinding.p.i sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 1 to 4 are the indexes read from bindings in the private constructor, and slot 0 is
    // removeContainer. The count of 5 passed below covers them.
    sViewsWithIds.put(ViewIds.removeImage, 1);
    sViewsWithIds.put(ViewIds.removeText, 2);
    sViewsWithIds.put(ViewIds.cancelRemoveBtn, 3);
    sViewsWithIds.put(ViewIds.confirmRemoveBtn, 4);
  }

  private long mDirtyFlags = -1L;

  public CartItemRemoveConfirmationBinding(@Nullable androidx.databinding.f bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, androidx.databinding.p.P(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private CartItemRemoveConfirmationBinding(androidx.databinding.f bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        );
    this.removeContainer.setTag(null);

    c0(root);

    N();
  }

  @Override
  public boolean L() {
    synchronized(this) {
      return (mDirtyFlags!=0);
    }
  }

  @Override
  public void N() {
    synchronized(this) {
      mDirtyFlags = 1;
    }
    Y();
  }

  /** set variable **/
  @Override
  public boolean d0(int variableId, @Nullable Object variable) {
    // this layout declares no variables
    boolean status = true;

    return status;
  }

  @Override
  public boolean W(int index, int eventArg, @Nullable Object LocalizedVariables) {
    return false;
  }

  /**
   * With no variables there is nothing to compute. This pass only clears the pending flags, so L()
   * reports false afterwards.
   */
  @Override
  public void j() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
