/*
 * Base binding for the notification nudge bar. Its two buttons, heading, message text, container
 * and banner image are public fields that a subclass fills through the constructor.
 */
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
public abstract class NotificationNudgeBarBinding extends ViewDataBinding {
  public static final int LAYOUT_ID;
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final TextView touchpointMessageText;

  @NonNull
  public final ConstraintLayout cvTPContainer;

  @NonNull
  public final TextView touchpointHeading;

  @NonNull
  public final Button btnSubscribe;

  @NonNull
  public final HSImageView ivBanner;

  static {
    // Fixed at 0, as in the other abstract bindings here.
    LAYOUT_ID = 0;
  }

  /**
   * Parameter names differ from the fields: leftButton becomes btnCancel, rightButton
   * btnSubscribe, title touchpointHeading, message touchpointMessageText and icon ivBanner, so
   * callers must pass views in this order.
   */
  public NotificationNudgeBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button leftButton, TextView message, ConstraintLayout container,
      TextView title, Button rightButton, HSImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = leftButton;
    this.touchpointMessageText = message;
    this.cvTPContainer = container;
    this.touchpointHeading = title;
    this.btnSubscribe = rightButton;
    this.ivBanner = icon;
  }
}
