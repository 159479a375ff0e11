/*
 * Looks up the TextView with id smartFilterLabel in an inflated row and stores it in a
 * SmartFiltersAdapter.ViewHolder, then clears that field on unbind. The binding works once: unbind
 * drops target first, so a second unbind throws.
 */
package in.zennobex.android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.zennobex.android.R;

public class SmartFiltersAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SmartFiltersAdapter.ViewHolder target;

  public SmartFiltersAdapter$ViewHolder_ViewBinding(SmartFiltersAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.smartFilterLabel = Utils.findRequiredViewAsType(source, R.id.smartFilterLabel, "field 'smartFilterLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    SmartFiltersAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartFilterLabel = null;
  }
}
