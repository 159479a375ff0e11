/*
 * Abstract binding for a doorstep QC information layout. The constructor takes the inflated views
 * in a fixed order and keeps the loading indicator, close button, two icons and divider as public
 * final fields.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.textview.CustomTextView;

public abstract class DoorstepQcKnowMoreBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  @NonNull
  public final View loadingIndicator;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final AppCompatImageView leadingIcon;

  @NonNull
  public final AppCompatImageView trailingIcon;

  @NonNull
  public final View dividerView;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Fields are filled by argument position, so the subclass must pass views in exactly this order.
   * Swapping two same-typed neighbours, such as the icons or the CustomTextViews, would still
   * compile but assign the wrong view.
   */
  public DoorstepQcKnowMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View loadingIndicator, ProgressBar progressBar2, ImageButton closeButton,
      AppCompatImageView leadingIcon, AppCompatImageView trailingIcon,
      RelativeLayout rootContent, RelativeLayout content, LinearLayout footer, View dividerView,
      CustomTextView faqFooter,  CustomTextView titleText, CustomTextView subTitleText,
      CustomTextView trailingText, CustomTextView leadingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingIndicator = loadingIndicator;
    this.closeButton = closeButton;
    this.leadingIcon = leadingIcon;
    this.trailingIcon = trailingIcon;
    this.dividerView = dividerView;
  }
}
