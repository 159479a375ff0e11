/*
 * Connects a BoutiqueInfoView to the views under a given root. The constructor looks up each view
 * by id, checks its type and stores it in the target's fields. unbind clears those fields and the
 * stored target so the views can be released. A second unbind call throws IllegalStateException.
 */
package in.zennobex.android.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.zennobex.android.R;

public class BoutiqueInfoView_ViewBinding implements Unbinder {
  public BoutiqueInfoView target;

  public BoutiqueInfoView_ViewBinding(BoutiqueInfoView target, View source) {
    this.target = target;

    target.boutiqueSubInfoContainerLayout = Utils.findRequiredViewAsType(source, R.id.boutique_sub_info_container, "field 'boutiqueSubInfoContainerLayout'", LinearLayout.class);
    target.boutiqueName = Utils.findRequiredViewAsType(source, R.id.boutique_header_name, "field 'boutiqueName'", TextView.class);
  }

  @Override
  public void unbind() {
    BoutiqueInfoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.boutiqueSubInfoContainerLayout = null;
    target.boutiqueName = null;
  }
}
