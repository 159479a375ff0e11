/*
 * Abstract binding for a question section that exposes a capsule flow layout and a text view, with
 * a constant variable id set to 0.
 */
package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import in.zennobex.android.components.FlowLayoutWithCapsules;
import in.zennobex.android.components.textview.CustomTextView;

public abstract class PrrQuestionSectionBinding extends androidx.databinding.ViewDataBinding {

  public static final int emptyVariableId;

  @NonNull
  public final FlowLayoutWithCapsules capsuleLayout;

  @NonNull
  public final CustomTextView capsuleText;

  static {
    emptyVariableId = 0;
  }

  /**
   * Arguments are positional: capsuleLayout comes first and the third argument, capsuleText, is
   * the text view that is stored.
   */
  public PrrQuestionSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlowLayoutWithCapsules capsuleLayout, CustomTextView secondTitleText,
      CustomTextView capsuleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.capsuleLayout = capsuleLayout;
    this.capsuleText = capsuleText;
  }
}
