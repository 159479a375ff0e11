/*
 * Stores the inflated views of a filter item for direct access and adds no binding logic of its
 * own. DEFAULT_VALUE is its only static state.
 */
package in.zennobex.android.features.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.components.view.HSImageView;

/**
 * Binding for one selectable filter value. All seven views are final and are set once by the
 * subclass constructor.
 */
public abstract class ItemFilterBinding extends ViewDataBinding {

    /**
     * This is assigned in a static block, so it is not a compile-time constant. Other classes read
     * it at run time instead of inlining 0.
     */
    public static final int DEFAULT_VALUE;

    @NonNull
    public final FrameLayout checkboxLayout;

    @NonNull
    public final RelativeLayout filterItemContainer;

    @NonNull
    public final CustomTextView filterItemName;

    @NonNull
    public final CustomTextView filterItemQty;

    @NonNull
    public final HSImageView filterSelectBackground;

    @NonNull
    public final ImageView filterSelectCheckbox;

    @NonNull
    public final CardView nddCard;

    static {
        DEFAULT_VALUE = 0;
    }

    public ItemFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       FrameLayout background, RelativeLayout checkboxLayout,
                                       CustomTextView itemName, CustomTextView quantity,
                                       HSImageView checkbox, ImageView selectIcon, CardView card) {
        // The local field count passes to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        // Fields are filled by parameter position, not by name. background fills checkboxLayout,
        // the parameter named checkboxLayout fills filterItemContainer, checkbox fills
        // filterSelectBackground, and selectIcon fills filterSelectCheckbox. A subclass must pass
        // its views in this order.
        this.checkboxLayout = background;
        this.filterItemContainer = checkboxLayout;
        this.filterItemName = itemName;
        this.filterItemQty = quantity;
        this.filterSelectBackground = checkbox;
        this.filterSelectCheckbox = selectIcon;
        this.nddCard = card;
    }
}
