/*
 * Abstract binding for a product list grid card. It holds the card, frame, info, badge and footer
 * layouts, the product image and icon, the brand, title and price texts, and two nested bindings
 * for color variants and text columns. All twelve references are handed to the constructor and
 * kept in final public fields.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.components.view.HSImageView;
import in.zennobex.android.hsplp.databinding.ColorVariantsBinding;

/**
 * Product card binding; includedBinding and priceBinding are nested bindings from included
 * layouts, not plain views.
 */
public abstract class PlpGridLeftBindingBase extends ViewDataBinding {
    /**
     * With the three base arguments first, cardView is argument 14 and iconImage argument 15, even
     * though cardView heads the field list.
     */
    @NonNull
    public final CardView cardView;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final ColorVariantsBinding includedBinding;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final CustomTextView brandText;
    /**
     * badgeLayout and footerLayout share the type RelativeLayout, and titleText, brandText and
     * priceText share CustomTextView. Swapping two of them in a call still compiles and puts the
     * wrong view in the field, so only position tells them apart.
     */
    @NonNull
    public final RelativeLayout badgeLayout;
    @NonNull
    public final RelativeLayout footerLayout;
    /**
     * productImage is an HSImageView and iconImage a plain ImageView, so the icon argument cannot
     * take the product image's slot's type unchecked.
     */
    @NonNull
    public final HSImageView productImage;
    @NonNull
    public final TextColumnsBinding priceBinding;
    @NonNull
    public final CustomTextView priceText;
    @NonNull
    public final CustomTextView titleText;

    /**
     * Parameter order differs from field order, so callers must pass views in exactly this
     * sequence to avoid mismatched casts.
     */
    public PlpGridLeftBindingBase(Object bindingComponent, View root, int localFieldCount, ColorVariantsBinding includedBinding, FrameLayout frameLayout, CustomTextView titleText, RelativeLayout badgeLayout, TextColumnsBinding priceBinding, LinearLayout infoLayout, HSImageView productImage, CustomTextView brandText, CustomTextView priceText, RelativeLayout footerLayout, CardView cardView, ImageView iconImage) {
        super(bindingComponent, root, localFieldCount);
        // Every constructor argument is stored, unlike most sibling bindings.
        this.includedBinding = includedBinding;
        this.frameLayout = frameLayout;
        this.titleText = titleText;
        this.badgeLayout = badgeLayout;
        this.priceBinding = priceBinding;
        this.infoLayout = infoLayout;
        this.productImage = productImage;
        this.brandText = brandText;
        this.priceText = priceText;
        this.footerLayout = footerLayout;
        this.cardView = cardView;
        this.iconImage = iconImage;
    }
}
