/*
 * Gives header-row bindings a shared type with final fields for the container and the header
 * label. Both fields are assigned once in the constructor, after the ViewDataBinding superclass
 * receives the component, root and local field count.
 */
package in.zennobex.android.features.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.textview.CustomTextView;

public abstract class FilterItemHeaderBindingBase extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final CustomTextView headerName;

    public FilterItemHeaderBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                       LinearLayout container, CustomTextView headerName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.headerName = headerName;
    }
}
