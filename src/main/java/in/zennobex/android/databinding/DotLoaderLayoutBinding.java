/*
 * Abstract data-binding base that holds a dot loader view and its constraint container. A subclass
 * constructor passes them in along with the binding component and the observed-field count.
 */
package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.progress.DotLoader;

public abstract class DotLoaderLayoutBinding extends ViewDataBinding {
  /**
   * Assigned once, to 0, in the static initializer.
   */
  public static final int DEFAULT_VALUE;

  @NonNull
  public final DotLoader dotLoader;

  @NonNull
  public final ConstraintLayout container;

  static {
    DEFAULT_VALUE = 0;
  }

  public DotLoaderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DotLoader dotLoader, ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dotLoader = dotLoader;
    this.container = container;
  }
}
