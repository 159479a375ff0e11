/*
 * Abstract data-binding base for a toolbar layout, exposing the Toolbar and two CustomTextView
 * titles as public final fields set once by the constructor.
 */
package in.zennobex.android.components.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.textview.CustomTextView;

public abstract class ToolbarBinding extends ViewDataBinding {
  public static final int LAYOUT_ID;
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomTextView toolbarTitle;

  @NonNull
  public final CustomTextView toolbarTitleRight;

  static {
    LAYOUT_ID = 0;
  }

  public ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, RelativeLayout toolbarContainer, CustomTextView title,
      CustomTextView titleRight) {
    // toolbarContainer is accepted but not stored; title and titleRight are kept as toolbarTitle
    // and toolbarTitleRight.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.toolbarTitle = title;
    this.toolbarTitleRight = titleRight;
  }
}
