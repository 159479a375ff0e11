/*
 * Abstract binding for the exchangeable_items_header layout that exposes its single header title
 * view, which subclasses pass to the constructor. inflate() creates the binding through the
 * default binding component and attaches it to root only when attachToRoot is true.
 */
package in.zennobex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.zennobex.android.R;

import in.zennobex.android.components.textview.CustomTextView;

public abstract class HeaderBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final CustomTextView headerTitle;

    public final static int defaultValue = 0;

    public HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CustomTextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.headerTitle = textView;
    }

    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The generic result is cast to HeaderBinding at this call, so a binding of another class
        // for this layout would throw ClassCastException.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.exchangeable_items_header, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
