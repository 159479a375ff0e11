/*
 * Fills and clears the department tiles field of a ShopByViewHolder. The lookup throws with the
 * quoted field name if the id is absent or not a LinearLayout, and a second unbind throws.
 */
package in.zennobex.android.viewholders.homepage;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.zennobex.android.R;

public class ShopByViewHolder_ViewBinding implements Unbinder {
    public ShopByViewHolder target;

    public ShopByViewHolder_ViewBinding(ShopByViewHolder target, View source) {
        this.target = target;

        target.departmentTilesLinearLayout = Utils.findRequiredViewAsType(source, R.id.department_tiles, "field 'departmentTilesLinearLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ShopByViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.departmentTilesLinearLayout = null;
    }
}
