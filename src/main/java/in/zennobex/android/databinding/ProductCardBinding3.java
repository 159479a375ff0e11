package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.network.widget.NetworkImageView;

/**
 * Holds the views of a product card layout. title and subtitle are both CustomTextView, so
 * swapping them in the constructor call still compiles.
 */
public abstract class ProductCardBinding3 extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    @NonNull
    public final NetworkImageView image;

    @NonNull
    public final ImageTextBinding5 includedBinding;

    @NonNull
    public final CustomTextView subtitle;

    @NonNull
    public final CustomTextView title;

    static {
        // Assigned in a static block rather than at the declaration, so it is not a compile-time
        // constant and callers read it at runtime.
        DEFAULT_VALUE = 0;
    }

    public ProductCardBinding3(Object _bindingComponent, View _root, int _localFieldCount, CustomTextView title, ImageTextBinding5 includedBinding, NetworkImageView image, Barrier barrierStart, Barrier barrierEnd, CustomTextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.includedBinding = includedBinding;
        this.image = image;
        this.subtitle = subtitle;
    }

}
