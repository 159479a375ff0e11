/*
 * Abstract data binding base for a genie header: it holds one title view and the GenieHeader the
 * layout shows, and a subclass supplies setGenieHeader.
 */
package in.zennobex.android.hsplp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.hsplp.domain.model.genie.geniepage.GenieHeader;

public abstract class GenieHeaderBinding extends ViewDataBinding {

  public static final int NONE;

  @NonNull
  public final CustomTextView title;

  /**
   * Holds the header to be bound and is null until set.
   */
  public GenieHeader genieHeader;

  static {
    NONE = 0;
  }

  public GenieHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public abstract void setGenieHeader(GenieHeader genieHeader);
}
