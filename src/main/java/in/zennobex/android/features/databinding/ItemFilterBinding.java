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
public abstract class FilterSelectItemBindingBase extends ViewDataBinding {

    /**
     * This is assigned in a static block, so it is not a compile-time constant. Other classes read
     * it at run time instead of inlining 0.
     */
    public static final int DEFAULT_VALUE;

    @NonNull
    public final FrameLayout background;

    @NonNull
    public final RelativeLayout checkboxLayout;

    @NonNull
    public final CustomTextView itemName;

    @NonNull
    public final CustomTextView quantity;

    @NonNull
    public final HSImageView checkbox;

    @NonNull
    public final ImageView selectIcon;

    @NonNull
    public final CardView card;

    static {
        DEFAULT_VALUE = 0;
    }

    public FilterSelectItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                       FrameLayout background, RelativeLayout checkboxLayout,
                                       CustomTextView itemName, CustomTextView quantity,
                                       HSImageView checkbox, ImageView selectIcon, CardView card) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.checkboxLayout = checkboxLayout;
        this.itemName = itemName;
        this.quantity = quantity;
        this.checkbox = checkbox;
        this.selectIcon = selectIcon;
        this.card = card;
    }
}
