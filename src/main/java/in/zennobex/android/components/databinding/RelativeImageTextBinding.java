/*
 * Abstract data-binding base exposing a RelativeLayout click area, an ImageView tick icon and a
 * CustomTextView title as public final fields.
 */
package in.zennobex.android.components.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.textview.CustomTextView;

public abstract class RelativeImageTextBinding extends ViewDataBinding {
  public static final int LAYOUT_ID;
  @NonNull
  public final RelativeLayout clickArea;

  @NonNull
  public final ImageView tickIcon;

  @NonNull
  public final CustomTextView titleView;

  static {
    LAYOUT_ID = 0;
  }

  /**
   * Arguments map by position: container becomes clickArea, icon becomes tickIcon and text becomes
   * titleView, so subclasses must pass them in container, icon, text order.
   */
  public RelativeImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, ImageView icon, CustomTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickArea = container;
    this.tickIcon = icon;
    this.titleView = text;
  }
}
