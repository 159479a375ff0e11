/*
 * Stores five of the views passed to the constructor in public final fields, after ViewDataBinding
 * receives the binding component, root and local field count. The fields are set once and never
 * change for the life of the binding.
 */
package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.network.widget.NetworkImageView;

/**
 * Holds two image-and-text pairs plus a third text view of one item layout.
 */
public abstract class ExchangedItemBindingBase extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final NetworkImageView cardBackgroundImage;

    @NonNull
    public final CustomTextView returnItemQnty;

    @NonNull
    public final NetworkImageView exchangedItemProductImage;

    @NonNull
    public final CustomTextView returnProductTitle;

    @NonNull
    public final CustomTextView returnItemSize;

    /**
     * Views bind by position. Several neighbours share the CustomTextView type, so a swapped
     * argument still compiles and binds the wrong view.
     */
    public ExchangedItemBindingBase(Object bindingComponent, View root, int localFieldCount, NetworkImageView firstImage, CustomTextView firstText, CustomTextView tvFirstPrice, NetworkImageView secondImage, CustomTextView secondText, CustomTextView thirdText, CustomTextView tvThirdPrice) {
        // The superclass is given the root and the field count first, and the fields are assigned
        // only after it returns, so each final field is set exactly once.
        super(bindingComponent, root, localFieldCount);
        this.cardBackgroundImage = firstImage;
        this.returnItemQnty = firstText;
        this.exchangedItemProductImage = secondImage;
        this.returnProductTitle = secondText;
        this.returnItemSize = thirdText;
    }
}
