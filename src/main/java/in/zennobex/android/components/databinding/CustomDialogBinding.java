/*
 * Abstract data-binding base that exposes five dialog views as public final fields, set once by
 * the constructor: title and message texts, left and right button texts, and a ConstraintLayout
 * container.
 */
package in.zennobex.android.components.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.textview.CustomTextView;

public abstract class CustomDialogBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView dialogMessage;

  @NonNull
  public final CustomTextView dialogTitle;

  @NonNull
  public final CustomTextView leftButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CustomTextView rightButton;

  /**
   * The five views are kept as final fields.
   */
  public CustomDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView dialogMessage, CustomTextView dialogTitle, CustomTextView leftButton,
      ConstraintLayout container, CustomTextView rightButton) {
    // Subclasses must pass views in this parameter order, message before title and container
    // fourth; NativeBaseCustomDialogLayoutBinding reorders its id slots to match.
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
    this.leftButton = leftButton;
    this.container = container;
    this.rightButton = rightButton;
  }
}
