/*
 * Abstract data-binding base exposing an ImageView, a RelativeLayout and a CustomTextView as
 * public final fields.
 */
package in.zennobex.android.components.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.textview.CustomTextView;

public abstract class ImageRelativeTextBinding extends ViewDataBinding {
  public static final int LAYOUT_ID;
  @NonNull
  public final ImageView expandListIcon;

  @NonNull
  public final RelativeLayout expandIconBackground;

  @NonNull
  public final CustomTextView titleView;

  static {
    LAYOUT_ID = 0;
  }

  /**
   * Arguments map by position, not by name: icon becomes expandListIcon, container becomes
   * expandIconBackground and text becomes titleView, so subclasses must pass views in icon,
   * container, text order.
   */
  public ImageRelativeTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, RelativeLayout container, CustomTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandListIcon = icon;
    this.expandIconBackground = container;
    this.titleView = text;
  }
}
