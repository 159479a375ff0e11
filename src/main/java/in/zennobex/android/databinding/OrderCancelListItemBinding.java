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
    public final CheckBox checkBox;
    @NonNull
    public final CustomTextView nameText;
    @NonNull
    public final HSImageView iconImage;
    @NonNull
    public final LinearLayout container;

    static {
        INITIAL_VALUE = 0;
    }

    /**
     * The arguments are positional. Five of them are CustomTextView, so passing them in the wrong
     * order still compiles but binds the wrong views. The last argument, layout, is not kept as a
     * field.
     */
    public OrderCancelListItemBinding(Object bindingComponent, View view, int localFieldCount, View root,
                                      CheckBox checkBox, CustomTextView nameText, HSImageView iconImage,
                                      LinearLayout container, CustomTextView priceText, CustomTextView detailText,
                                      CustomTextView countText, CustomTextView statusText, CustomTextView actionText,
                                      LinearLayout layout
    ) {
        super(bindingComponent, view, localFieldCount);
        this.root = root;
        this.checkBox = checkBox;
        this.nameText = nameText;
        this.iconImage = iconImage;
        this.container = container;
        this.priceText = priceText;
        this.detailText = detailText;
        this.countText = countText;
        this.statusText = statusText;
        this.actionText = actionText;
    }
    @NonNull
    public final View root;

    @NonNull
    public final CustomTextView priceText;
    @NonNull
    public final CustomTextView detailText;

    @NonNull
    public final CustomTextView countText;
    @NonNull
    public final CustomTextView statusText;
    @NonNull
    public final CustomTextView actionText;
}
