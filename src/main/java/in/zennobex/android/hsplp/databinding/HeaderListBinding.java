/*
 * Abstract data-binding holder for a header-and-list layout. A subclass passes in the header
 * LinearLayout, RecyclerView and CustomTextView title it has found. The constructor hands the
 * binding component, root and local field count to ViewDataBinding and then keeps the three views
 * as final public fields.
 */
package in.zennobex.android.hsplp.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.components.textview.CustomTextView;

public abstract class HeaderListBinding extends ViewDataBinding {

  /**
   * NONE is assigned in the static block instead of inline, so it is not a compile-time constant
   * and callers read it at run time.
   */
  public static final int NONE;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomTextView title;

  static {
    NONE = 0;
  }

  /**
   * Base for the header-and-list layout. HeaderListBindingImpl passes a local field count of 0
   * because nothing here is observed.
   */
  public HeaderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headerLayout, RecyclerView recyclerView, CustomTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.recyclerView = recyclerView;
    this.title = title;
  }
}
