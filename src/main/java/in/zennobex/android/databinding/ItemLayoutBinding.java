/*
 * Declares the public view fields of the exchangeable item layout: a divider, the product image,
 * name, quantity, size and the container. A concrete subclass passes the views in through the
 * constructor. Callers get an instance from inflate, which goes through the data binding library's
 * inflateInternal with the default binding component.
 */
package in.zennobex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.zennobex.android.R;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.components.view.HSImageView;

public abstract class ItemLayoutBinding extends androidx.databinding.ViewDataBinding {
    public static final int NO_FLAG = 0;

    @NonNull
    public final View divider;
    @NonNull
    public final HSImageView productImage;
    @NonNull
    public final CustomTextView productName;
    @NonNull
    public final CustomTextView itemQuantity;
    @NonNull
    public final CustomTextView itemSize;
    @NonNull
    public final RelativeLayout itemContainer;

    /**
     * Fields are filled by argument position. The second argument becomes productImage, and the
     * fourth to sixth become productName, itemQuantity and itemSize.
     */
    public ItemLayoutBinding(Object bindingComponent, View root, int localFieldCount, View divider, HSImageView badgeImage, RelativeLayout badgeContainer, CustomTextView titleText, CustomTextView subtitleText, CustomTextView priceText, RelativeLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.productImage = badgeImage;
        this.productName = titleText;
        this.itemQuantity = subtitleText;
        this.itemSize = priceText;
        this.itemContainer = container;
    }

    @NonNull
    public static ItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is passed through unchanged. With false, root only supplies layout
        // parameters.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.exchangeable_item_layout, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
