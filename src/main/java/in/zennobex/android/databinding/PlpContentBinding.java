/*
 * Abstract data-binding base that forwards the binding component, root and observed-field count to
 * ViewDataBinding and exposes the product image view; layoutId is a constant set to 0 in a static
 * block.
 */
package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.view.HSImageView;

public abstract class PlpContentBinding extends ViewDataBinding {

    @NonNull
    public final HSImageView productImage;
    public static final int layoutId;

    static {
        layoutId = 0;
    }

    public PlpContentBinding(Object _bindingComponent, View _root,
                                int _localFieldCount , HSImageView productImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.productImage = productImage;
    }
}
