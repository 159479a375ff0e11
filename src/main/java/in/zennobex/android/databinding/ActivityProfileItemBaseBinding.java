/*
 * Abstract binding base for a profile item screen that exposes its root ConstraintLayout, an
 * included toolbar binding and a separator view, all handed in by a subclass constructor.
 */
package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import in.zennobex.android.components.databinding.ToolbarBinding;

public abstract class ActivityProfileItemBaseBinding extends androidx.databinding.ViewDataBinding {

  public ActivityProfileItemBaseBinding(Object bindingComponent, View root, int localFieldCount
      , FragmentContainerView fragmentContainerView
      , ConstraintLayout rootLayout
      , ToolbarBinding toolbarContainer
      , View separator) {
    super(bindingComponent, root, localFieldCount);

    this.rootLayout = rootLayout;
    // The toolbarContainer include binding is exposed as includedLayout, and separator as
    // separatorView.
    this.includedLayout = toolbarContainer;
    this.separatorView = separator;
  }

  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final ToolbarBinding includedLayout;
  @NonNull
  public final View separatorView;
}
