/*
 * Declares the abstract view set of a product tile: an included color-variants binding, an
 * included ListItemBinding kept as badgeView, the card's image, text, container and icon views,
 * and a mutable ProductTileViewModel slot. Subclasses provide setViewModel and the binding passes,
 * and this class only stores what their constructor hands over.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.components.view.HSImageView;
import in.zennobex.android.viewmodel.ProductTileViewModel;

public abstract class PlpProductBinding extends ViewDataBinding {

    /**
     * Not final and not annotated, so it stays null until a subclass's setViewModel stores a
     * model.
     */
    public ProductTileViewModel viewModel;

    @NonNull
    public final in.zennobex.android.hsplp.databinding.ColorVariantsBinding colorVariantsLayout;

    @NonNull
    public final CustomTextView titleText;

    @NonNull
    public final CustomTextView subtitleText;

    @NonNull
    public final ImageView videoIcon;

    @NonNull
    public final ListItemBinding badgeView;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final HSImageView productImage;

    @NonNull
    public final RelativeLayout imageContainer;

    @NonNull
    public final CustomTextView priceText;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final CustomTextView footerText;

    @NonNull
    public final View dividerView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView arrowIcon;

    /**
     * Arguments are matched by position, not by name. For example, favIcon is stored as videoIcon,
     * freeShipping as badgeView, rootView as imageContainer, title as priceText and timeline as
     * cardView.
     */
    public PlpProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             in.zennobex.android.hsplp.databinding.ColorVariantsBinding includedLayout, CustomTextView titleText,
                             CustomTextView subtitleText, ImageView favIcon, ListItemBinding freeShipping,
                             FrameLayout normalTimeLayout, HSImageView roundedProfileImageView, RelativeLayout rootView,
                             CustomTextView title, ConstraintLayout itemTitleLayout, CustomTextView itemIdText,
                             View timelineTopCurve, CardView timeline, ImageView editButton) {
        super(_bindingComponent, _root, _localFieldCount);

        // The other renamed pairs: includedLayout to colorVariantsLayout, normalTimeLayout to
        // frameContainer, roundedProfileImageView to productImage, itemTitleLayout to
        // contentLayout, itemIdText to footerText, timelineTopCurve to dividerView and editButton
        // to arrowIcon.
        this.colorVariantsLayout = includedLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.videoIcon = favIcon;
        this.badgeView = freeShipping;
        this.frameContainer = normalTimeLayout;
        this.productImage = roundedProfileImageView;
        this.imageContainer = rootView;
        this.priceText = title;
        this.contentLayout = itemTitleLayout;
        this.footerText = itemIdText;
        this.dividerView = timelineTopCurve;
        this.cardView = timeline;
        this.arrowIcon = editButton;
    }

    public abstract void setViewModel(ProductTileViewModel viewModel);

}
