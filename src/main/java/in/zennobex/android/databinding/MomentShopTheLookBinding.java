/*
 * Declares the views and data of a shop-the-look product card. Five card views arrive through the
 * constructor. The header, the out-of-stock overlay and its label are looked up by id on the root
 * view after the ViewDataBinding base is built. Moment, product, position and title are set
 * through abstract setters, while caption and quantity are handled here directly.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.TextView;
import in.zennobex.android.R;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.api.model.ProductInfos;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.components.view.HSImageView;
import in.zennobex.android.viewmodel.moments.MomentPhotoDetailViewModel;

public abstract class MomentShopTheLookBinding extends ViewDataBinding {

    /** The shop-the-look header and the out-of-stock overlay and label of a product. */
    @NonNull
    public final View headerView;

    @NonNull
    public final View outOfStockOverlay;

    @NonNull
    public final TextView outOfStockLabel;

    @NonNull
    public final CardView cardContainer;
    @NonNull
    public final HSImageView productImage;
    @NonNull
    public final CustomTextView priceText;
    @NonNull
    public final CustomTextView discountText;
    @NonNull
    public final CustomTextView brandText;
    public final static int DEFAULT_POSITION = 0;
    public MomentPhotoDetailViewModel moment;
    public ProductInfos product;
    public Integer position;
    public String title;

    public MomentShopTheLookBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cardContainer
        , HSImageView productImage
        , CustomTextView priceText
        , CustomTextView discountText
        , CustomTextView brandText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // findViewById searches _root and its descendants and returns null when no view carries
        // the id.
        this.headerView = _root.findViewById(R.id.shop_the_look_header);
        this.outOfStockOverlay = _root.findViewById(R.id.out_of_stock_overlay);
        this.outOfStockLabel = _root.findViewById(R.id.out_of_stock_label);
        this.cardContainer = cardContainer;
        this.productImage = productImage;
        this.priceText = priceText;
        this.discountText = discountText;
        this.brandText = brandText;
    }
    /**
     * Abstract, so how each value reaches the views is decided by the concrete binding.
     */
    public abstract void setMoment(MomentPhotoDetailViewModel moment);

    public abstract void setProduct(ProductInfos product);

    public abstract void setPosition(Integer position);

    public abstract void setTitle(String title);

    /** The product's quantity (the bound layout's quantity value; -1 on the header row). */
    public int quantity;

    /** The out-of-stock caption, shown on its label. */
    public void setCaption(String caption) {
        // Writes the text straight to the label without touching any dirty flags, so it takes
        // effect even if no bind pass runs.
        outOfStockLabel.setText(caption);
    }

    public void setQuantity(int quantity) {
        // Only stores the value on the public field; no rebind is requested.
        this.quantity = quantity;
    }
}
