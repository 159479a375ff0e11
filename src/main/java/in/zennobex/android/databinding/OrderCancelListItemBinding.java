package in.zennobex.android.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.components.view.HSImageView;

/**
 * Base class holding the typed views of an order-cancel list row. Every field is final and is
 * assigned exactly once in the constructor.
 */
public abstract class OrderCancelListItemBinding extends androidx.databinding.ViewDataBinding {
    public static final int INITIAL_VALUE;
    @NonNull
    public final CheckBox cancelCheckbox;
    @NonNull
    public final CustomTextView brandLabel;
    @NonNull
    public final HSImageView productImage;
    @NonNull
    public final LinearLayout partialQuantityContainer;

    static {
        INITIAL_VALUE = 0;
    }

    /**
     * The arguments are positional. Five of them are CustomTextView, so passing them in the wrong
     * order still compiles but binds the wrong views. The first view, root, is the row's clickArea,
     * kept as itemContainer: the row's click listener tells rows apart by that id and its tag.
     */
    public OrderCancelListItemBinding(Object bindingComponent, View view, int localFieldCount, View root,
                                      CheckBox checkBox, CustomTextView nameText, HSImageView iconImage,
                                      LinearLayout container, CustomTextView priceText, CustomTextView detailText,
                                      CustomTextView countText, CustomTextView statusText, CustomTextView actionText,
                                      LinearLayout layout
    ) {
        super(bindingComponent, view, localFieldCount);
        this.root = root;
        this.cancelCheckbox = checkBox;
        this.brandLabel = nameText;
        this.productImage = iconImage;
        this.partialQuantityContainer = container;
        this.productName = priceText;
        this.partialQuantityText = detailText;
        this.quantityText = countText;
        this.refundText = statusText;
        this.sizeText = actionText;
        this.itemContainer = root;
    }
    @NonNull
    public final View root;
    @NonNull
    public final View itemContainer;

    @NonNull
    public final CustomTextView productName;
    @NonNull
    public final CustomTextView partialQuantityText;

    @NonNull
    public final CustomTextView quantityText;
    @NonNull
    public final CustomTextView refundText;
    @NonNull
    public final CustomTextView sizeText;
}
