/*
 * Abstract data binding for a product tile. It exposes the tile's text views, image, price group,
 * container and flex layout as final fields, plus ComponentItem and LayoutInfo variables. The
 * constructor only stores the views a subclass hands it. How a new item or layout info is stored
 * and rebound is left to subclasses through the two abstract setters. getComponentItem returns
 * whatever mComponentItem holds at the time.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.flexbox.FlexboxLayout;

import in.zennobex.android.components.view.HSImageView;
import in.zennobex.android.model.homepage.ComponentItem;
import in.zennobex.android.model.homepage.LayoutInfo;

public abstract class BaseFlexItemBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final TextView productReviewCount;
    @NonNull
    public final TextView productName;
    @NonNull
    public final TextView productPriceStrickenOrBrandName;
    @NonNull
    public final Group priceLayout;
    @NonNull
    public final HSImageView productImage;
    @NonNull
    public final TextView productPriceOrOfferName;
    @NonNull
    public final ConstraintLayout itemContainer;
    @NonNull
    public final FlexboxLayout productLayout;
    /**
     * Read back by getComponentItem. Nothing in this class assigns it, so it stays null until a
     * subclass or caller does.
     */
    public ComponentItem mComponentItem;
    /**
     * Has no getter here, so only subclasses or outside code read it.
     */
    public LayoutInfo mLayoutInfo;

    /**
     * Argument order differs from field order; utilities (the flexLayout view) is kept as productLayout. Subclasses
     * must pass views in this parameter order. Several are TextViews, so a swap would still
     * compile.
     */
    public BaseFlexItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView productReviewCount , TextView productName , FlexboxLayout utilities , Group priceLayout , HSImageView productImage , ConstraintLayout container , TextView productPriceStrickenOrBrandName , TextView productPriceOrOfferName ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.productReviewCount = productReviewCount;
        this.productName = productName;
        this.priceLayout = priceLayout;
        this.productImage = productImage;
        // The container argument is kept under the name itemContainer.
        this.itemContainer = container;
        // The utilities argument is kept as productLayout.
        this.productLayout = utilities;
        this.productPriceStrickenOrBrandName = productPriceStrickenOrBrandName;
        this.productPriceOrOfferName = productPriceOrOfferName;
    }

    /**
     * Returns the stored item as is, which may be null.
     */
    public ComponentItem getComponentItem() {
        return mComponentItem;
    }

    /**
     * Subclasses decide whether the value is kept in mComponentItem and whether a rebind is
     * requested.
     */
    public abstract void setComponentItem(ComponentItem ComponentItem);

    public abstract void setLayoutInfo(LayoutInfo LayoutInfo);
}
