/*
 * Declares the views of a product card: texts for name, size, quantity, prices and a logo, an
 * image, and a group. It also holds one ReviewCartItem slot for a subclass to bind. The
 * constructor stores a subset of the views it receives under field names that differ from the
 * parameter names.
 */
package in.zennobex.android.hscheckout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.components.view.HSImageView;
import in.zennobex.android.hscheckout.domain.model.ReviewCartItem;

public abstract class ProductCardBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView hsLogo;
    @NonNull
    public final CustomTextView qtyValue;
    @NonNull
    public final CustomTextView productTile;
    @NonNull
    public final CustomTextView actualPriceText;
    @NonNull
    public final HSImageView productImage;
    @NonNull
    public final CustomTextView discountPercentText;
    /**
     * Not final, and null until a subclass assigns an item.
     */
    public ReviewCartItem item;
    @NonNull
    public final CustomTextView productName;
    @NonNull
    public final CustomTextView size;
    @NonNull
    public final Group discountedPriceText;
    @NonNull
    public final CustomTextView discountedPriceSymbolText;

    public ProductCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 CustomTextView name, Group attrContainer,
                                 CustomTextView attrName, CustomTextView attrValue,
                                 CustomTextView quantity, Group attrGroup,
                                 CustomTextView attrMessage, CustomTextView buyerAttrName,
                                 CustomTextView buyerAttrValue, HSImageView imageView, MaterialCardView productLayout,
                                 CustomTextView quantityText, CustomTextView reason, CustomTextView refundAmount) {
        super(_bindingComponent, _root, _localFieldCount);
        // name goes to productName, and the attrContainer Group goes to discountedPriceText, so
        // that field holds a Group rather than a text view.
        this.productName = name;
        this.discountedPriceText = attrContainer;
        // size gets attrValue, productTile gets buyerAttrName and discountPercentText gets
        // buyerAttrValue.
        this.size = attrValue;
        // quantity is stored as qtyValue and imageView as productImage.
        this.qtyValue = quantity;
        this.productTile = buyerAttrName;
        this.discountPercentText = buyerAttrValue;
        this.productImage = imageView;
        // actualPriceText gets quantityText. attrName, attrGroup, attrMessage and productLayout
        // are not stored.
        this.actualPriceText = quantityText;
        // reason becomes hsLogo and refundAmount becomes discountedPriceSymbolText.
        this.hsLogo = reason;
        this.discountedPriceSymbolText = refundAmount;
    }
}
