/*
 * Fills and clears the two @BindView fields of a CustomTilesGridViewHolder. Each lookup throws
 * with the quoted field name if its id is missing or has another type.
 */
package in.zennobex.android.viewholders.homepage;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;

public class CustomTilesGridViewHolder_ViewBinding implements Unbinder {
    public CustomTilesGridViewHolder target;

    public CustomTilesGridViewHolder_ViewBinding(CustomTilesGridViewHolder target, View source) {
        this.target = target;

        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", CustomTextView.class);
        target.mWrapper = Utils.findRequiredViewAsType(source, R.id.grid_wrapper, "field 'mWrapper'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Clearing target first makes a second unbind throw instead of nulling the fields again.
        CustomTilesGridViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;
        target.mWrapper = null;
    }
}
