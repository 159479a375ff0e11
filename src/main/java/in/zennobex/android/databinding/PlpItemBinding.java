/*
 * Abstract data-binding holder for a card layout that keeps direct, non-null references to the
 * layout's views and to two nested bindings, so that callers reach them without view lookups. A
 * concrete subclass supplies every reference once through the constructor, and ViewDataBinding
 * receives the binding component, the root view and the observed-field count.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.components.view.HSImageView;

public abstract class PlpItemBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Nested binding of type ColorVariantsBinding from another package; its views are reached
     * through this object rather than through fields here.
     */
    @NonNull
    public final in.zennobex.android.hsplp.databinding.ColorVariantsBinding plpCard;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final CustomTextView titleText;
    @NonNull
    public final TextGroupBinding includedBar;
    @NonNull
    public final LinearLayout linearContainer;
    @NonNull
    public final HSImageView productImage;
    @NonNull
    public final CustomTextView priceText;

    @NonNull
    public final CustomTextView discountText;
    @NonNull
    public final RelativeLayout topRelativeLayout;
    @NonNull
    public final RelativeLayout bottomRelativeLayout;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView badgeIcon;

    /**
     * Each view argument is stored unchanged in the field of the same name; super takes
     * bindingComponent, root and localFieldCount, which tells ViewDataBinding how many observable
     * fields the subclass will track.
     */
    public PlpItemBinding(final Object bindingComponent, final View root, final int localFieldCount, final in.zennobex.android.hsplp.databinding.ColorVariantsBinding plpCard, final FrameLayout frameContainer, final CustomTextView titleText, final TextGroupBinding includedBar, final LinearLayout linearContainer, final HSImageView productImage, final CustomTextView priceText, final CustomTextView discountText, final RelativeLayout topRelativeLayout, final RelativeLayout bottomRelativeLayout, final CardView cardView, final ImageView badgeIcon) {
        super(bindingComponent, root, localFieldCount);
        this.plpCard = plpCard;
        this.frameContainer = frameContainer;
        this.titleText = titleText;
        this.includedBar = includedBar;
        this.linearContainer = linearContainer;
        this.productImage = productImage;
        this.priceText = priceText;
        this.discountText = discountText;
        this.topRelativeLayout = topRelativeLayout;
        this.bottomRelativeLayout = bottomRelativeLayout;
        this.cardView = cardView;
        this.badgeIcon = badgeIcon;
    }



}
