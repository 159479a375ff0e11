/*
 * Exposes the single RelativeLayout field of the item_hscheckout_message_bar layout and inflates
 * that layout with the default DataBindingComponent.
 */
package in.zennobex.android.hscheckout.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

public abstract class RootRelativeBinding extends androidx.databinding.ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;

    @NonNull
    public final RelativeLayout root;

    public RootRelativeBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
    }

    public static RootRelativeBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new view is added to root; otherwise it is only inflated.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, in.zennobex.android.hscheckout.R.layout.item_hscheckout_message_bar, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
