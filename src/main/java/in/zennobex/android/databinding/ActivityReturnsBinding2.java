package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.f;
import androidx.databinding.p;

import in.zennobex.android.R;

import net.mischneider.MSREventBridgeAwareReactRootView;

/**
 * Binding for the returns screen: a root layout that holds one React root view.
 */
public final class ActivityReturnsBinding2 extends ActivityReturnsBinding {

  private static final p.i sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Index 1 matches the cast in the constructor, and index 0 is the root layout.
    sViewsWithIds.put(R.id.reactContainerLayout, 1);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  public ActivityReturnsBinding2(f bindingComponent, @NonNull View root) {
    // The count 2 covers the root at 0 and the one view at 1.
    this(bindingComponent, root, p.P(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ActivityReturnsBinding2(f bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (MSREventBridgeAwareReactRootView) bindings[1]
    );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    c0(root);
    N();
  }

  @Override
  public final boolean L() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void N() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    Y();
  }

  @Override
  public final boolean W(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public final boolean d0(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final void j() {
    // There is nothing to bind. Clearing the flag makes L() report false from then on.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
