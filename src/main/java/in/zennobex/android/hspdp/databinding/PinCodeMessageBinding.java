/*
 * Binds an already inflated pin-code message view, checking for a divider, an enter-pin-code
 * TextView and three message TextViews beneath the given root. bind walks those five IDs in order
 * inside a labeled block. On the first absent one, it throws a NullPointerException with that ID's
 * resource name. The root ConstraintLayout is stored twice, as rootView and as container, so both
 * names refer to one object.
 */
package in.zennobex.android.hspdp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import in.zennobex.android.hspdp.ViewIds;

public final class PinCodeMessageBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView enterPinCodeBtn;

  @NonNull
  public final TextView message1;

  @NonNull
  public final TextView message2;

  @NonNull
  public final TextView message3;

  @NonNull
  public final ConstraintLayout container;

  private PinCodeMessageBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView enterPinCodeBtn, @NonNull TextView message1, @NonNull TextView message2,
      @NonNull TextView message3, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.divider = divider;
    this.enterPinCodeBtn = enterPinCodeBtn;
    this.message1 = message1;
    this.message2 = message2;
    this.message3 = message3;
    this.container = container;
  }

  @NonNull
  public static PinCodeMessageBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets the single throw after the block report the right view.
    // For example, if message2 is missing, the break leaves id at ViewIds.message2 and message3 is
    // never looked up.
    missingId: {
      id = ViewIds.divider;
      View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.enterPinCodeBtn;
      TextView enterPinCodeBtn = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (enterPinCodeBtn == null) {
        break missingId;
      }

      id = ViewIds.message1;
      TextView message1 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (message1 == null) {
        break missingId;
      }

      id = ViewIds.message2;
      TextView message2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (message2 == null) {
        break missingId;
      }

      id = ViewIds.message3;
      TextView message3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (message3 == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a missing child is reported before a wrong root type
      // would raise ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new PinCodeMessageBinding(container, divider, enterPinCodeBtn,
          message1, message2, message3, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
