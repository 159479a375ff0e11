/*
 * Abstract binding that holds the RelativeLayout container of a message-bar layout and inflates
 * that layout with the default binding component.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ExchangeMessageBarBinding extends ViewDataBinding {

    public ExchangeMessageBarBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageBarContainer = container;
    }

    public static final int NO_ID = 0;

    @NonNull
    public final RelativeLayout messageBarContainer;

    @NonNull
    public static ExchangeMessageBarBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates exchange_select_item_quantity_message_bar, whose name differs from this class's
        // name, so that resource is the one to change when editing the layout.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, in.zennobex.android.R.layout.exchange_select_item_quantity_message_bar, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
