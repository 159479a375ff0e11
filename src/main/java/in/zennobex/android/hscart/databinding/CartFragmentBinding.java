/*
 * Binds the views of the tool-tip bottom-sheet layout to typed fields so callers can reach its
 * card button and three text views without looking them up again. The only way to build one is
 * inflate, which inflates the layout, attaches it to the given parent and resolves every child
 * view before calling the private constructor. If any expected view is absent, no binding is
 * returned and an exception names the missing resource.
 */
package in.zennobex.android.hscart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.hscart.LayoutResources;
import in.zennobex.android.hscart.ViewIds;

public final class CartFragmentBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView button;

  @NonNull
  public final CustomTextView buttonText;

  @NonNull
  public final CustomTextView description;

  @NonNull
  public final CustomTextView title;

  private CartFragmentBinding(@NonNull LinearLayout rootView, @NonNull CardView button,
      @NonNull CustomTextView buttonText, @NonNull CustomTextView description,
      @NonNull CustomTextView title) {
    this.rootView = rootView;
    this.button = button;
    this.buttonText = buttonText;
    this.description = description;
    this.title = title;
  }

  @NonNull
  public static CartFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent, and
    // the next line then adds that root to the parent explicitly.
    View rootView = inflater.inflate(LayoutResources.fragment_tool_tip_bottom_sheet, parent, false);
    parent.addView(rootView);
    // The variable i always holds the ID of the view looked up last, so when a lookup fails it
    // still names the first view that was missing.
    int i = ViewIds.button;
    CardView button = (CardView)ViewBindings.findChildViewById(rootView, i);
    if (button != null) {
      i = ViewIds.buttonText;
      CustomTextView buttonText = (CustomTextView) ViewBindings.findChildViewById(rootView, i);
      if (buttonText != null) {
        i = ViewIds.desc;
        CustomTextView description = (CustomTextView)ViewBindings.findChildViewById(rootView, i);
        if (description != null) {
          i = ViewIds.title;
          CustomTextView title = (CustomTextView)ViewBindings.findChildViewById(rootView, i);
          if (title != null) {
            return new CartFragmentBinding((LinearLayout)rootView, button, buttonText, description, title);
          }
        }
      }
    }
    // This is reached only when a lookup returned null, for example when no view with the
    // buttonText ID exists, in which case i holds ViewIds.buttonText.
    String missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
