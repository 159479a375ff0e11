/*
 * Wraps a row's root view in a ViewBinding, where bind() is the only way to create one and
 * getRoot() returns the same view it was given.
 */
package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the home info message row (its views are looked up by the view holder).
 */
public final class InfoMessageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private InfoMessageBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoMessageBinding bind(@NonNull View rootView) {
    return new InfoMessageBinding(rootView);
  }
}
