/*
 * Abstract binding that exposes a single ImageView, taken from the imageView constructor argument.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageOnlyBinding extends ViewDataBinding {

  public static final int DEFAULT_FLAGS = 0;
  @NonNull
  public final ImageView imageView;

  /**
   * Arguments are matched by position, so subclasses must pass both image views in the declared
   * order.
   */
  public ImageOnlyBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView imageView, ImageView secondImageView) {
    super(bindingComponent, root, localFieldCount);
    this.imageView = imageView;
  }
}
