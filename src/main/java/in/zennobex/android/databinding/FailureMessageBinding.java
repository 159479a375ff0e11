/*
 * Binds an error layout that has already been inflated rather than inflating one. bind() takes the
 * root LinearLayout and requires a failure message and a refresh text inside it. The binding it
 * returns keeps only the root. A missing child breaks out of the labeled block and is reported as
 * a NullPointerException naming its resource.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;

public final class FailureMessageBinding {
  @NonNull
  private final LinearLayout rootView;

  private FailureMessageBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView failureMessage, @NonNull LinearLayout layoutError,
      @NonNull CustomTextView refreshText) {
    this.rootView = rootView;
  }

  @NonNull
  public static FailureMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.failureMessage;
      CustomTextView failureMessage = (CustomTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (failureMessage == null) {
        break missingId;
      }

      // The root serves as layoutError and is cast, not searched for, so a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout layoutError = (LinearLayout) rootView;

      id = R.id.refreshText;
      CustomTextView refreshText = (CustomTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (refreshText == null) {
        break missingId;
      }

      return new FailureMessageBinding((LinearLayout) rootView, failureMessage, layoutError,
          refreshText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
