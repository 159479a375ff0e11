/*
 * Holds the views of the delete-account screen for data binding: an agree button, a checkbox, a
 * cancel bottom button, a loader, a web view and the binding of an included message bar. The
 * constructor stores each of them once, and callers reach each one through its public final field.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.button.BottomButton;
import in.zennobex.android.components.button.CustomButton;
import in.zennobex.android.components.progress.DotLoader;
import in.zennobex.android.components.textview.CustomTextView;

public abstract class FragmentDeleteAccountBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE;
  @NonNull
  public final CustomButton agreeButton;
  @NonNull
  public final CheckedTextView checkbox;
  @NonNull
  public final BottomButton cancelButton;
  /**
   * The nested binding of an included layout, so its inner views are reached through this object.
   */
  @NonNull
  public final MessageBarBinding includedLayout;
  @NonNull
  public final DotLoader loader;
  @NonNull
  public final WebView webView;

  static {
    // Assigned in the static block, so it is not a compile-time constant.
    DEFAULT_VALUE = 0;
  }

  public FragmentDeleteAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomButton primaryButtonView, CheckedTextView checkboxView, BottomButton bottomButtonView,
      CustomTextView header, LinearLayout containerLayout,
      MessageBarBinding messageBarContainer,
      DotLoader dotLoaderView, WebView webViewView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeButton = primaryButtonView;
    this.checkbox = checkboxView;
    this.cancelButton = bottomButtonView;
    this.includedLayout = messageBarContainer;
    this.loader = dotLoaderView;
    this.webView = webViewView;
  }
}
