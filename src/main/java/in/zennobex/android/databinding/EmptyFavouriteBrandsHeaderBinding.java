/*
 * Abstract binding for an empty favourite brands header that exposes its container layout and a
 * constant variable id of 0.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public abstract class EmptyFavouriteBrandsHeaderBinding extends androidx.databinding.ViewDataBinding {

  public static final int emptyVariableId;

  @NonNull
  public final LinearLayout containerLayout;

  static {
    // Assigned once in the static block when the class loads, so the final field holds 0.
    emptyVariableId = 0;
  }

  public EmptyFavouriteBrandsHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout containerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
  }
}
