/*
 * Builds a view binding for the XL tile carousel layout. inflate inflates the layout and adds it
 * to the given parent. It then looks up each child by id in a fixed order, nesting every lookup
 * inside the previous one's non-null branch. The included color layout is turned into a data
 * binding through DataBindingUtil. When every lookup succeeds, the private constructor stores the
 * views in final fields, and the first missing id drops out of the chain into a single throw at
 * the end.
 */
package in.zennobex.android.hsplp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import in.zennobex.android.components.carousel.indicator.PageIndicatorView;
import in.zennobex.android.hsplp.ResourceIds;
import in.zennobex.android.hsplp.LayoutIds;

/**
 * Binding for the XL tile carousel layout. Every child looked up in inflate is required; the first
 * one missing ends the chain with a NullPointerException naming its id.
 */
public final class XlTileViewBinding  {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This field holds a data binding rather than a view; its root is the included colorVarsLayout
     * view that inflate found.
     */
    @NonNull
    public final ColorVariantsBinding colorVariants;

    @NonNull
    public final TextView discount;

    @NonNull
    public final TextView discountedPrice;

    /**
     * Field names do not always match the ids they came from: imagesRV fills carouselPager,
     * productLabel fills brandName, visualCues fills tileOverlay and wishListIcon fills
     * wishlistIcon.
     */
    @NonNull
    public final RecyclerView carouselPager;

    @NonNull
    public final PageIndicatorView indicator;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView brandName;

    @NonNull
    public final TextView productName;

    @NonNull
    public final TextView regularPrice;

    @NonNull
    public final RelativeLayout tileOverlay;

    @NonNull
    public final ImageView wishlistIcon;

    /**
     * endBarrier, flexLayout and imageSpecsContainer are required at inflate time but are not kept
     * as fields.
     */
    private XlTileViewBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull ColorVariantsBinding colorVarsLayout,
                                  @NonNull TextView discount, @NonNull TextView discountedPrice,
                                  @NonNull Barrier endBarrier, @NonNull FlexboxLayout flexLayout,
                                  @NonNull LinearLayout imageSpecsContainer,
                                  @NonNull RecyclerView imagesRV, @NonNull PageIndicatorView indicator,
                                  @NonNull ConstraintLayout root, @NonNull TextView productLabel,
                                  @NonNull TextView productName, @NonNull TextView regularPrice,
                                  @NonNull RelativeLayout visualCues, @NonNull ImageView wishListIcon) {
        // The constructor stores each argument without checks; it is private, so inflate is its
        // only caller and passes only views that have already passed the null checks.
        this.rootView = rootView;
        this.colorVariants = colorVarsLayout;
        this.discount = discount;
        this.discountedPrice = discountedPrice;
        // The view found under the imagesRV id becomes carouselPager.
        this.carouselPager = imagesRV;
        this.indicator = indicator;
        this.root = root;
        // The view found under the productLabel id becomes brandName.
        this.brandName = productLabel;
        this.productName = productName;
        this.regularPrice = regularPrice;
        // The view found under the visualCues id becomes tileOverlay.
        this.tileOverlay = visualCues;
        this.wishlistIcon = wishListIcon;
    }

    /**
     * Returns a binding only when all thirteen id lookups succeed; otherwise it throws. Either way
     * the inflated view has already been added to parent before the first lookup, so a failed
     * inflate still leaves the view attached.
     */
    @NonNull
    public static XlTileViewBinding inflate(@NonNull LayoutInflater inflater,
                                       ViewGroup parent) {
        // The view is inflated without attaching and then added to parent just below.
        View view = inflater.inflate(LayoutIds.layout_xl_tile_carousel_new, parent, false);
        // This adds the view to parent immediately, so parent must be non-null here. The caller
        // must not add the root again.
        parent.addView(view);
        // id always holds the last id tried, so the exception below reports the first view that
        // was missing.
        int id = ResourceIds.colorVarsLayout;
        // findChildViewById searches the hierarchy under view for the id. For example, if the
        // discount view is absent, id is left at ResourceIds.discount, every later branch is
        // skipped and control reaches the throw.
        View colorVarsLayout = ViewBindings.findChildViewById(view, id);
        if (colorVarsLayout != null) {
            // colorVarsLayout is an included data-binding layout. It is bound through the default
            // component and cast to ColorVariantsBinding.
            DataBindingComponent component = DataBindingUtil.getDefaultComponent();
            // Everything from here to the return runs only when the included color layout exists,
            // so a missing colorVarsLayout is reported before any other id is tried.
            int layoutId = LayoutIds.color_plp_grid_layout;
            // Only the included view is null-checked; the returned binding is used as is.
            ColorVariantsBinding bindingColorVarsLayout = (ColorVariantsBinding) DataBindingUtil.bind(
                    colorVarsLayout, component);
            id = ResourceIds.discount;
            // findChildViewById is generic, and the assignment casts its result to the declared
            // type. A view of a different class under this id therefore throws ClassCastException
            // instead of reaching the missing-view message.
            TextView discount = ViewBindings.findChildViewById(view, id);
            if (discount != null) {
                id = ResourceIds.discountedPrice;
                TextView discountedPrice = ViewBindings.findChildViewById(view, id);
                if (discountedPrice != null) {
                    id = ResourceIds.endBarrier;
                    // These three lookups still decide success: if any of them is absent, no
                    // binding is built, even though the views are not kept.
                    Barrier endBarrier = ViewBindings.findChildViewById(view, id);
                    if (endBarrier != null) {
                        id = ResourceIds.flexLayout;
                        FlexboxLayout flexLayout = ViewBindings.findChildViewById(view, id);
                        if (flexLayout != null) {
                            id = ResourceIds.imageSpecsContainer;
                            LinearLayout imageSpecsContainer = ViewBindings.findChildViewById(view, id);
                            if (imageSpecsContainer != null) {
                                id = ResourceIds.imagesRV;
                                RecyclerView imagesRV = ViewBindings.findChildViewById(view, id);
                                if (imagesRV != null) {
                                    id = ResourceIds.indicator;
                                    PageIndicatorView indicator = ViewBindings.findChildViewById(view, id);
                                    if (indicator != null) {
                                        // root is the inflated view itself, the same instance as
                                        // rootView.
                                        ConstraintLayout root = (ConstraintLayout) view;
                                        // The view found under the productLabel id is kept as
                                        // brandName.
                                        id = ResourceIds.productLabel;
                                        TextView productLabel = ViewBindings.findChildViewById(view, id);
                                        if (productLabel != null) {
                                            id = ResourceIds.productName;
                                            TextView productName = ViewBindings.findChildViewById(view, id);
                                            if (productName != null) {
                                                id = ResourceIds.regularPrice;
                                                TextView regularPrice = ViewBindings.findChildViewById(view, id);
                                                if (regularPrice != null) {
                                                    id = ResourceIds.visualCues;
                                                    RelativeLayout visualCues = ViewBindings.findChildViewById(view, id);
                                                    if (visualCues != null) {
                                                        // This is the last lookup; passing it means every
                                                        // required child exists.
                                                        id = ResourceIds.wishListIcon;
                                                        ImageView wishListIcon = ViewBindings.findChildViewById(view, id);
                                                        if (wishListIcon != null) {
                                                            // The barrier, flex layout and image specs container
                                                            // are checked for presence only and are not stored.
                                                            return new XlTileViewBinding((ConstraintLayout) view,
                                                                    bindingColorVarsLayout, discount, discountedPrice,
                                                                    endBarrier, flexLayout, imageSpecsContainer,
                                                                    imagesRV, indicator, root, productLabel, productName,
                                                                    regularPrice, visualCues, wishListIcon);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed check in the chain ends here and converts the last id tried into its
        // resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        // getResourceName returns the id's full name in package:type/entry form, so the message
        // names the layout entry rather than a bare integer.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
