/*
 * Abstract binding for a product grid item that holds a title text and its container layout, both
 * final and fixed at construction.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import in.zennobex.android.components.textview.CustomTextView;

public abstract class ProductGridItemBindingBase extends androidx.databinding.ViewDataBinding {

    public final static int defaultValue = 0;

    @NonNull
    public final CustomTextView title;
    @NonNull
    public final LinearLayout container;

    /**
     * Parameter order (container, then title) is the reverse of the field order; pass views in
     * parameter order.
     */
    public ProductGridItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout container, CustomTextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        // container is the first view argument and title the second. Their types differ, so a
        // swapped call would not compile.
        this.container = container;
        this.title = title;
    }
}
