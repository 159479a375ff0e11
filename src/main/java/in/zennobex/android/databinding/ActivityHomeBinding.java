package in.zennobex.android.databinding;

import android.view.View;

/**
 * Base with no views of its own; it only passes the constructor arguments on.
 */
public abstract class ActivityHomeBinding
    extends androidx.databinding.ViewDataBinding {

  public static final int DEFAULT_VALUE = 0;

  public ActivityHomeBinding(Object obj, View view, int i
      ) {
    super(obj, view, i);
  }
}
