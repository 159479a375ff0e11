/*
 * Abstract base for a recent-product binding whose constructor takes an image, a container and
 * three text views.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.network.widget.NetworkImageView;

/**
 * Abstract binding; bindingComponent, root and localFieldCount pass unchanged to the base constructor.
 */
public abstract class ItemRecentProductBindingBase extends androidx.databinding.ViewDataBinding {
  public ItemRecentProductBindingBase(Object bindingComponent, View root, int localFieldCount, NetworkImageView networkImageView, LinearLayout linearLayout, CustomTextView customTextView, CustomTextView customTextView2, CustomTextView customTextView3) {
    // The five view arguments are dropped and no field here keeps them, so code that needs those
    // views holds its own references.
    super(bindingComponent, root, localFieldCount);
  }
}
