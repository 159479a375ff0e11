/*
 * Looks up the header text view by id under the source root and stores it in the HeaderView.
 * unbind later clears that field and the target, and calling it twice throws
 * IllegalStateException.
 */
package in.zennobex.android.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.zennobex.android.R;

public class HeaderView_ViewBinding implements Unbinder {
  public HeaderView target;

  public HeaderView_ViewBinding(HeaderView target, View source) {
    this.target = target;

    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
  }

  @Override
  public void unbind() {
    HeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerText = null;
  }
}
