/*
 * Abstract binding for a column layout of three text views between a header layout and a footer
 * layout, each held as a public final field.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import in.zennobex.android.components.textview.CustomTextView;

public abstract class TextColumnsBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final CustomTextView titleText;

  @NonNull
  public final CustomTextView subtitleText;

  @NonNull
  public final CustomTextView valueText;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Arguments are stored in the order they are declared; the three CustomTextView parameters share
   * a type, so swapping them compiles but binds the wrong text.
   */
  public TextColumnsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headerLayout, CustomTextView titleText, CustomTextView subtitleText,
      CustomTextView valueText, LinearLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.footerLayout = footerLayout;
  }
}
