package in.zennobex.android.components.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.button.CustomButton;

/**
 * Abstract base that takes a CustomButton from subclasses but exposes no view fields.
 */
public abstract class CustomButtonBinding extends ViewDataBinding {
  // the button view is passed in but not kept
  public CustomButtonBinding(Object bindingComponent, View rootView, int localFieldCount, CustomButton customButton) {
    super(bindingComponent, rootView, localFieldCount);
  }
}
