/*
 * Builds a Material Snackbar that shows its text in a CustomTextView in place of the library's own
 * message view. The caller gets the Snackbar back and still has to show it.
 */
package in.zennobex.android.components;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.snackbar.Snackbar;

import in.zennobex.android.components.textview.CustomTextView;

public final class CustomSnackbar
{
  /**
   * The constructor keeps nothing. create is static, so no instance is needed to build a snackbar.
   */
  public CustomSnackbar(Context context)
  {
    super();
  }
  
  public static Snackbar create(final Context context, @NonNull final View view, @NonNull final CharSequence text, final int duration)
  {
    // The message is left empty here because the text is shown by the custom view added below.
    Snackbar snackbar = Snackbar.make(view, "", duration);
    final Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout)snackbar.getView();
    // The default text view is hidden and replaced by a custom one
    TextView textView = (TextView)snackbarLayout.findViewById(com.google.android.material.R.id.snackbar_text);
    // INVISIBLE, not GONE, so the hidden view still holds its place in the layout.
    textView.setVisibility(View.INVISIBLE);
    CustomTextView customTextView = new CustomTextView(context);
    customTextView.setTextColor(Color.WHITE);
    customTextView.setTextSize(15.0F);
    // The width wraps its content with a weight of 1 and the height matches the parent. Combined
    // with vertical centering, this keeps a single line of text in the middle of the bar's height.
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
    layoutParams.weight = 1.0F;
    layoutParams.gravity = Gravity.CENTER_VERTICAL;
    customTextView.setLayoutParams(layoutParams);
    customTextView.setGravity(Gravity.CENTER_VERTICAL);
    customTextView.setText(text);
    // Index 0 puts the custom view ahead of every existing child of the snackbar layout.
    snackbarLayout.addView(customTextView, 0);
    return snackbar;
  }
}
