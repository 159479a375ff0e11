/*
 * Declares a remove-confirmation layout's views and binds no variables. The container field is the
 * root view itself, while removeConfirmation holds the constraint container passed in as
 * removeContainer.
 */
package in.zennobex.android.hscart.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class RemoveConfirmationBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ConstraintLayout removeConfirmation;

  @NonNull
  public final View container;

  public RemoveConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, TextView subtitle, ConstraintLayout removeContainer, ImageView removeImage,
      TextView removeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.subtitle = subtitle;
    this.removeConfirmation = removeContainer;
    // container aliases the root view rather than a separately located child.
    this.container = _root;
  }
}
