/*
 * Inflates the order exchange screen without a parent, checks that its toolbar include is present
 * and binds that include with the default data binding component. The result exposes the
 * ConstraintLayout root and the toolbar binding.
 */
package in.zennobex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import in.zennobex.android.R;
import in.zennobex.android.components.LayoutIds;
import in.zennobex.android.components.databinding.ToolbarBinding;

public final class ExchangeActivityBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarBinding toolbar;

  private ExchangeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull ToolbarBinding toolbarBinding) {
    this.rootView = rootView;
    this.toolbar = toolbarBinding;
  }

  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExchangeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves attaching the root to the caller; the cast
    // below throws ClassCastException if the layout's root is not a ConstraintLayout.
    View rootView = inflater.inflate(R.layout.activity_order_exchange, null, false);
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
    View toolbarLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.toolbarLayout);
    if (toolbarLayout == null) {
      // getResourceName turns the id into its full resource name, so the exception message names
      // the missing view.
      String missingId = rootView.getResources().getResourceName(R.id.toolbarLayout);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Touches the toolbar binding class before binding the included layout
    int emptyVariableId = ToolbarBinding.LAYOUT_ID;
    androidx.databinding.DataBindingComponent bindingComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
    // bind() returns the binding for the include's root view, which is cast to ToolbarBinding for
    // the toolbar field.
    ToolbarBinding toolbarBinding = (ToolbarBinding) androidx.databinding.DataBindingUtil.bind(
        toolbarLayout, bindingComponent);
    return new ExchangeActivityBinding(rootLayout, rootLayout, toolbarBinding);
  }
}
