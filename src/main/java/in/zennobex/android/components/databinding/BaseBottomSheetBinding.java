/*
 * Abstract data-binding base that holds three views of a bottom-sheet layout as public final
 * fields: a LinearLayout container, an ImageView close control and a FrameLayout frame, all
 * supplied by a subclass constructor.
 */
package in.zennobex.android.components.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseBottomSheetBinding extends ViewDataBinding {
  public static final int LAYOUT_ID;
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FrameLayout frame;

  static {
    LAYOUT_ID = 0;
  }

  public BaseBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ImageView icon, FrameLayout frame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    // The icon argument is stored as close, so subclasses pass the close view in the icon
    // position.
    this.close = icon;
    this.frame = frame;
  }
}
