/*
 * Abstract binding base for a layout built around a FlowLayoutWithCapsules with a header, a
 * footer, a search field and delete icons. A subclass passes every view to the constructor, and
 * the root RelativeLayout is exposed as rootLayout.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import in.zennobex.android.components.FlowLayoutWithCapsules;
import in.zennobex.android.components.edittext.CustomEditText;
import in.zennobex.android.components.textview.CustomTextView;

public abstract class FlowLayoutBinding extends androidx.databinding.ViewDataBinding {

  public FlowLayoutBinding(Object bindingComponent, View root, int localFieldCount
      , FlowLayoutWithCapsules flowLayout
      , RelativeLayout headerLayout
      , CustomTextView titleText
      , RelativeLayout rootLayout
      , LinearLayout footerLayout
      , ImageView deletePlaceIcon
      , ImageView clearAllPlacesImageView
      , CustomEditText searchEditText) {
    super(bindingComponent, root, localFieldCount);

    this.rootLayout = rootLayout;
  }

  @NonNull
  public final RelativeLayout rootLayout;

}
