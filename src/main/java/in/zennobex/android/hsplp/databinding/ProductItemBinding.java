/*
 * Inflates the product grid item layout and looks up each required child by id in a fixed order,
 * stopping at the first one that is missing. The colour variants child is bound through the data
 * binding runtime instead of being kept as a plain view, so it arrives as a ColorVariantsBinding.
 * When every lookup succeeds, the views go to the private constructor and are exposed as public
 * final fields. Otherwise a NullPointerException names the missing resource.
 */
package in.zennobex.android.hsplp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import in.zennobex.android.components.view.HSImageView;
import in.zennobex.android.hsplp.ResourceIds;
import in.zennobex.android.hsplp.LayoutIds;

public final class ProductItemBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView collectionName;

    /**
     * Holds a child binding rather than a view, and its root is the colorVarsLayout child found
     * during inflate.
     */
    @NonNull
    public final ColorVariantsBinding colorVariantsLayout;

    @NonNull
    public final TextView discountText;

    @NonNull
    public final TextView discountedPrice;

    @NonNull
    public final HSImageView productImage;

    @NonNull
    public final ConstraintLayout productContainer;

    @NonNull
    public final TextView productName;

    @NonNull
    public final TextView regularPrice;

    @NonNull
    public final RelativeLayout cuesContainer;

    @NonNull
    public final ImageView wishlistButton;

    /**
     * backButton and flexLayout are accepted so that inflate can require them, but no field keeps
     * them. rootView and root receive the same inflated view, one returned by getRoot and one
     * stored as productContainer.
     */
    private ProductItemBinding(@NonNull ConstraintLayout rootView,
                                @NonNull CardView backButton, @NonNull TextView collectionName,
                                @NonNull ColorVariantsBinding colorVarsLayout, @NonNull TextView discount,
                                @NonNull TextView discountedPrice, @NonNull FlexboxLayout flexLayout,
                                @NonNull HSImageView imageView, @NonNull ConstraintLayout root,
                                @NonNull TextView productName, @NonNull TextView regularPrice,
                                @NonNull RelativeLayout visualCues, @NonNull ImageView wishList) {
        this.rootView = rootView;
        this.collectionName = collectionName;
        this.colorVariantsLayout = colorVarsLayout;
        this.discountText = discount;
        this.discountedPrice = discountedPrice;
        this.productImage = imageView;
        this.productContainer = root;
        this.productName = productName;
        this.regularPrice = regularPrice;
        this.cuesContainer = visualCues;
        this.wishlistButton = wishList;
    }

    @NonNull
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductItemBinding inflate(@NonNull LayoutInflater inflater,
                                      ViewGroup parent) {
        // The view is inflated without attaching to parent so the caller can add it later, while
        // parent still supplies the layout parameters.
        View view = inflater.inflate(LayoutIds.layout_product_item, parent, false);
        // id is reassigned before every lookup, so when a check fails the fall-through code at the
        // end reads the id of the first missing view. For example, if backButton and
        // collectionName exist but colorVarsLayout does not, id still holds
        // ResourceIds.colorVarsLayout when the exception is built.
        int id = ResourceIds.backButton;
        CardView backButton = ViewBindings.findChildViewById(view, id);
        if (backButton != null) {
            id = ResourceIds.collectionName;
            TextView collectionName = ViewBindings.findChildViewById(view, id);
            if (collectionName != null) {
                id = ResourceIds.colorVarsLayout;
                // This child is looked up as a plain View because its binding is created from it
                // in the next step, not from a separate inflation.
                View colorVarsLayout = ViewBindings.findChildViewById(view, id);
                if (colorVarsLayout != null) {
                    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
                    int layoutId = LayoutIds.color_plp_grid_layout;
                    // bind attaches a binding to the already inflated child using the default
                    // component. The cast requires the child's layout to map to
                    // ColorVariantsBinding, otherwise a ClassCastException is thrown.
                    ColorVariantsBinding bindingColorVarsLayout = (ColorVariantsBinding) DataBindingUtil.bind(
                            colorVarsLayout, component);
                    id = ResourceIds.discount;
                    TextView discount = ViewBindings.findChildViewById(view, id);
                    if (discount != null) {
                        id = ResourceIds.discountedPrice;
                        TextView discountedPrice = ViewBindings.findChildViewById(view, id);
                        if (discountedPrice != null) {
                            id = ResourceIds.flexLayout;
                            FlexboxLayout flexLayout = ViewBindings.findChildViewById(view, id);
                            if (flexLayout != null) {
                                id = ResourceIds.imageView;
                                HSImageView imageView = ViewBindings.findChildViewById(view, id);
                                if (imageView != null) {
                                    // The whole inflated view doubles as the product container, so
                                    // the layout's root element must be a ConstraintLayout or this
                                    // cast fails.
                                    ConstraintLayout root = (ConstraintLayout) view;
                                    id = ResourceIds.productName;
                                    TextView productName = ViewBindings.findChildViewById(view, id);
                                    if (productName != null) {
                                        id = ResourceIds.regularPrice;
                                        TextView regularPrice = ViewBindings.findChildViewById(view, id);
                                        if (regularPrice != null) {
                                            id = ResourceIds.visualCues;
                                            RelativeLayout visualCues = ViewBindings.findChildViewById(view, id);
                                            if (visualCues != null) {
                                                id = ResourceIds.wishList;
                                                ImageView wishList = ViewBindings.findChildViewById(view, id);
                                                if (wishList != null) {
                                                    // This line is reached only when all eleven lookups
                                                    // return non-null views.
                                                    return new ProductItemBinding((ConstraintLayout) view, backButton,
                                                            collectionName, bindingColorVarsLayout, discount,
                                                            discountedPrice, flexLayout, imageView, root, productName,
                                                            regularPrice, visualCues, wishList);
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
        // getResourceName turns the failing numeric id into its full resource name for the
        // message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
