/*
 * Abstract binding base for an order return screen, holding a top layout, a return details layout,
 * a list view and an action button that a subclass supplies through the constructor.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import in.zennobex.android.components.button.CustomButton;

public abstract class ActivityOrderReturnBinding extends androidx.databinding.ViewDataBinding {

  public static final int DEFAULT_VALUE = 0;

  public ActivityOrderReturnBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout topLayout,
      RelativeLayout bottomLayout,
      LinearLayout headerLayout, ListView listView, CustomButton nextButton,
      RelativeLayout errorLayout) {
    super(bindingComponent, root, localFieldCount);
    this.topLayout = topLayout;
    // The bottomLayout argument is exposed as returnDetailsLayout, and nextButton as actionButton.
    this.returnDetailsLayout = bottomLayout;
    this.listView = listView;
    this.actionButton = nextButton;
  }

  @NonNull
  public final RelativeLayout topLayout;
  @NonNull
  public final RelativeLayout returnDetailsLayout;
  @NonNull
  public final ListView listView;
  @NonNull
  public final CustomButton actionButton;
}
