/*
 * Abstract binding for a price list block: a container with title, subtitle, price and footer
 * texts and two nested LinearLayouts for prices and icons. The constructor passes the binding
 * component, root and local field count to the superclass and keeps these views in public final
 * fields.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import in.zennobex.android.components.textview.CustomTextView;

public abstract class PriceListBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final CustomTextView subtitleText;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final CustomTextView footerText;
    @NonNull
    public final CustomTextView titleText;
    @NonNull
    public final LinearLayout priceContainer;
    @NonNull
    public final CustomTextView priceText;
    @NonNull
    public final LinearLayout iconContainer;

    /**
     * Three LinearLayout and four CustomTextView parameters sit side by side, so an argument
     * swapped with another of the same type still compiles.
     */
    public PriceListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout container, CustomTextView title, LinearLayout pricelist,
                            CustomTextView price, ImageView firstIcon, LinearLayout iconList,
                            CustomTextView subtitle, ImageView secondIcon, CustomTextView footer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleText = title;
        // pricelist and iconList are exposed as priceContainer and iconContainer.
        this.priceContainer = pricelist;
        this.priceText = price;
        this.iconContainer = iconList;
        this.subtitleText = subtitle;
        this.footerText = footer;
    }
}
