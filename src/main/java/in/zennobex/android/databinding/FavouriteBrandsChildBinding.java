/*
 * Abstract binding that holds three views of a favourite-brands child row for subclasses to fill.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.textview.CustomTextView;

public abstract class FavouriteBrandsChildBinding extends ViewDataBinding {

  public static final int DEFAULT_FLAGS = 0;
  @NonNull
  public final View spacerView;
  @NonNull
  public final CustomTextView titleView;
  @NonNull
  public final ImageView iconView;

  public FavouriteBrandsChildBinding(Object bindingComponent, View root, int localFieldCount,
      View viewBoundary, CustomTextView listTitle, ImageView titleIcon) {
    super(bindingComponent, root, localFieldCount);
    // Stored by position under other names: viewBoundary becomes spacerView, listTitle becomes
    // titleView and titleIcon becomes iconView.
    this.spacerView = viewBoundary;
    this.titleView = listTitle;
    this.iconView = titleIcon;
  }
}
