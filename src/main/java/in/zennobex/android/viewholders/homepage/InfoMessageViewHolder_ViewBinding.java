/*
 * Fills and clears the container and close-icon fields of an InfoMessageViewHolder. Both are
 * looked up during ButterKnife.bind, before that holder posts its touch-area change.
 */
package in.zennobex.android.viewholders.homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.zennobex.android.R;

public class InfoMessageViewHolder_ViewBinding implements Unbinder {
    public InfoMessageViewHolder target;

    public InfoMessageViewHolder_ViewBinding(InfoMessageViewHolder target, View source) {
        this.target = target;

        target.container = Utils.findRequiredViewAsType(source, R.id.infoMessageContainer, "field 'container'", RelativeLayout.class);
        target.closeIcon = Utils.findRequiredViewAsType(source, R.id.close, "field 'closeIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The holder is detached first, then both fields are nulled. A second call finds target
        // null and throws.
        InfoMessageViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.container = null;
        target.closeIcon = null;
    }
}
