package in.zennobex.android.hscheckout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.components.view.HSImageView;
import in.zennobex.android.hscheckout.domain.model.ReviewCartItem2;

/**
 * Binding for a product card. Fields take constructor views by position, so their names need not
 * match the parameter names.
 */
public abstract class ProductCardBinding extends ViewDataBinding {
    @NonNull
    public final Group group;
    @NonNull
    public final CustomTextView actionView;
    @NonNull
    public final CustomTextView detailView;
    @NonNull
    public final CustomTextView footerView;
    @NonNull
    public final HSImageView imageView;
    @NonNull
    public final CustomTextView labelView;
    /**
     * Not final, and null until assigned.
     */
    public ReviewCartItem2 item;
    @NonNull
    public final CustomTextView nameView;
    @NonNull
    public final CustomTextView priceView;
    @NonNull
    public final CustomTextView quantityView;
    @NonNull
    public final CustomTextView statusView;

    public ProductCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 CustomTextView name, Group attrContainer,
                                 CustomTextView attrName, CustomTextView attrValue,
                                 CustomTextView quantity, Group attrGroup,
                                 CustomTextView attrMessage, CustomTextView buyerAttrName,
                                 CustomTextView buyerAttrValue, HSImageView imageView, MaterialCardView productLayout,
                                 CustomTextView quantityText, CustomTextView reason, CustomTextView refundAmount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameView = name;
        this.group = attrContainer;
        // priceView gets attrValue, labelView gets buyerAttrName and statusView gets
        // buyerAttrValue.
        this.priceView = attrValue;
        this.quantityView = quantity;
        this.labelView = buyerAttrName;
        this.statusView = buyerAttrValue;
        this.imageView = imageView;
        // actionView gets quantityText. attrName, attrGroup, attrMessage and productLayout are not
        // stored.
        this.actionView = quantityText;
        this.detailView = reason;
        this.footerView = refundAmount;
    }
}
