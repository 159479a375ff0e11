/*
 * Abstract data binding base that holds a single circular network image view and a static
 * DEFAULT_STATE fixed at 0.
 */
package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import in.zennobex.android.network.widget.NetworkCircleImageView;

public abstract class ProductImageBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_STATE;
    @NonNull
    public final NetworkCircleImageView avatarImage;

    static {
        DEFAULT_STATE = 0;
    }

    public ProductImageBinding(Object _bindingComponent, View _root, int _localFieldCount, NetworkCircleImageView avatarImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
    }

}
