/*
 * Holds the two text views of a sub-header row and offers a static inflate that inflates one fixed
 * layout into this binding type.
 */
package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.textview.CustomTextView;

public abstract class SubHeaderBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    @NonNull
    public final CustomTextView normalMessage;

    @NonNull
    public final CustomTextView blackMessage;

    static {
        DEFAULT_VALUE = 0;
    }

    public SubHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomTextView primaryText,
                            CustomTextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        // primaryText is stored as normalMessage and secondaryText as blackMessage.
        this.normalMessage = primaryText;
        this.blackMessage = secondaryText;
    }

    @NonNull
    public static SubHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Always inflates exchange_summary_item_sub_header with the default binding component;
        // root may be null, and attachToRoot decides whether the new view is added to it.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, in.zennobex.android.R.layout.exchange_summary_item_sub_header, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
