/*
 * Abstract binding for a list content layout; it keeps only a spacer view and the content
 * container as public fields.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.components.textview.CustomTextView;

public abstract class ListContentBinding extends ViewDataBinding {

  @NonNull
  public final View spacerView;

  @NonNull
  public final LinearLayout contentContainer;

  public ListContentBinding(Object bindingComponent, View root, int localFieldCount,
      View viewBoundary, CustomTextView listTitle, CustomTextView brandName,
      RecyclerView listRecyclerView, CustomTextView referCharges,
      LinearLayout parentLayout, RelativeLayout linearLayout5, RelativeLayout distributorLayout,
      CustomTextView productName1, LinearLayout linearLayout13, CustomTextView listTitle1) {
    super(bindingComponent, root, localFieldCount);
    // viewBoundary becomes spacerView and parentLayout becomes contentContainer. The constructor
    // takes many views by position, so subclasses must keep this exact argument order.
    this.spacerView = viewBoundary;
    this.contentContainer = parentLayout;
  }
}
