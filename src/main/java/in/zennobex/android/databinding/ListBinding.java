/*
 * Minimal base binding for a layout built around one RecyclerView; the constructor takes the list
 * view but keeps no reference to it.
 */
package in.zennobex.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding extends ViewDataBinding {
  public ListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
