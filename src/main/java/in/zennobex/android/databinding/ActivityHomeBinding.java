/*
 * Abstract binding base for the activity_home layout, with no view fields of its own. inflate
 * inflates that layout with the default DataBindingComponent and returns the binding created for
 * it.
 */
package in.zennobex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.R;

public abstract class ActivityHomeBinding
    extends androidx.databinding.ViewDataBinding {

  public static final int DEFAULT_VALUE = 0;

  public ActivityHomeBinding(Object bindingComponent, View root, int localFieldCount
      ) {
    super(bindingComponent, root, localFieldCount);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the inflated view is not added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
