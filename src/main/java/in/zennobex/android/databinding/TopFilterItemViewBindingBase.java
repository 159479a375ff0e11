/*
 * Abstract data binding base for a top filter item. Of all the views handed to its constructor, it
 * keeps only rootSpacer.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.textview.CustomTextView;

public abstract class TopFilterItemViewBindingBase extends ViewDataBinding {

  @NonNull
  public final View rootSpacer;

  public TopFilterItemViewBindingBase(Object bindingComponent, View root, int localFieldCount,
      LinearLayout rootView, View linearLayout, CustomTextView emptyStateTitle, ImageView placeholderImage,
      CustomTextView userFriendlyMsg, CustomTextView placeholderBtnText) {
    // localFieldCount goes straight to ViewDataBinding, and this class adds no observed fields of
    // its own.
    super(bindingComponent, root, localFieldCount);
    // The View passed as linearLayout, not rootView, is the one kept, under the name rootSpacer.
    this.rootSpacer = linearLayout;
  }
}
