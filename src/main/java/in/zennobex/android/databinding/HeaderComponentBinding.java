/*
 * Holds the single NetworkImageView of a header component for data binding, set once by the
 * constructor after the base binding is built.
 */
package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.network.widget.NetworkImageView;

public abstract class HeaderComponentBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        // Assigned in a static block, so it is not a compile-time constant.
        DEFAULT_VALUE = 0;
    }

    @NonNull
    public final NetworkImageView headingImage;

    public HeaderComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     NetworkImageView headingImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headingImage = headingImage;
    }
}
