/*
 * Abstract data binding base for a genie icon item. A subclass passes in four views, and
 * GenieIconBindingImpl fills the genieIcon field through setGenieIcon and reads it in
 * executeBindings to style the item as selected or unselected.
 */
package in.zennobex.android.hsplp.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.hsplp.domain.model.genie.geniepage.GenieIcon;

/**
 * Base binding for a genie icon item.
 */
public abstract class GenieIconBinding extends ViewDataBinding {

  public static final int NONE;

  public final ImageView icon;

  public final View divider;

  public final CustomTextView titleText;

  public final CustomTextView subtitleText;

  /**
   * Null until setGenieIcon runs; while it is null, binding treats the item as unselected with no
   * title or subtitle.
   */
  public GenieIcon genieIcon;

  static {
    NONE = 0;
  }

  public GenieIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon,
      View divider,
      CustomTextView titleText,
      CustomTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.divider = divider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setGenieIcon(GenieIcon genieIcon);
}
