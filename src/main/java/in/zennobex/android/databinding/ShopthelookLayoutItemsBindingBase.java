/*
 * Abstract data binding base for one shop-the-look item layout. The constructor forwards the
 * binding component, root and local field count to ViewDataBinding, and subclasses supply the
 * binding logic.
 */
package in.zennobex.android.databinding;

import android.view.View;

import in.zennobex.android.network.widget.NetworkImageView;

public abstract class ShopthelookLayoutItemsBindingBase extends androidx.databinding.ViewDataBinding {

    /**
     * The image view is accepted but not stored, so this binding exposes no views of its own.
     */
    public ShopthelookLayoutItemsBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , NetworkImageView partnerStoreTileImageImage ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
