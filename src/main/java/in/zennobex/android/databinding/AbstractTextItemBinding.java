/*
 * Holds the views of a text list item for data binding. The constructor hands the inflated views
 * to public final fields that callers reach directly, and the ViewDataBinding base takes the
 * binding component, the root view and the local field count.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.textview.CustomTextView;

public abstract class AbstractTextItemBinding extends ViewDataBinding {

  @NonNull
  public final CustomTextView primaryText;
  @NonNull
  public final ConstraintLayout container;
  @NonNull
  public final CustomTextView secondaryText;
  @NonNull
  public final CustomTextView tertiaryText;

  public AbstractTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, LinearLayout containerLayout,
      CustomTextView mainText, ConstraintLayout rootLayout,
      CustomTextView subText, CustomTextView extraSubText,
      CustomTextView labelText) {
    // The base class has to be built first, and the local field count sets how many objects it can
    // observe.
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = mainText;
    this.container = rootLayout;
    this.secondaryText = subText;
    this.tertiaryText = labelText;

  }


}
