package in.zennobex.android.components.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.view.HSImageView;

/**
 * Unlike the dialog and toolbar bases, this constructor stores every view it receives.
 */
public abstract class NotificationNudgeTouchpointBinding extends ViewDataBinding {
  public static final int LAYOUT_ID;
  @NonNull
  public final Button leftButton;

  @NonNull
  public final TextView message;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button rightButton;

  @NonNull
  public final HSImageView icon;

  static {
    // Fixed at 0, as in the other abstract bindings here.
    LAYOUT_ID = 0;
  }

  public NotificationNudgeTouchpointBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button leftButton, TextView message, ConstraintLayout container,
      TextView title, Button rightButton, HSImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftButton = leftButton;
    this.message = message;
    this.container = container;
    this.title = title;
    this.rightButton = rightButton;
    this.icon = icon;
  }
}
