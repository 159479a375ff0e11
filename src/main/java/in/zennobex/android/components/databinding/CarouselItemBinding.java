/*
 * Inflates the product item layout without attaching it and resolves its ten children by id into a
 * binding. Its fields give typed access to the collection name, prices, discount, image, title,
 * wish-list icon, the two spacing views and the container. Lookups run one after another in a
 * nested chain. The first lookup that finds nothing ends the chain, and inflate throws a
 * NullPointerException naming that id. The root view is both what getRoot returns and
 * productItemContainer, so the two fields always point at the same ConstraintLayout.
 */
package in.zennobex.android.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexboxLayout;

import in.zennobex.android.components.LayoutIds;
import in.zennobex.android.components.ViewIds;
import in.zennobex.android.components.view.HSImageView;

public final class CarouselItemBinding {
    @NonNull
    public final TextView collectionName;
    @NonNull
    public final TextView discount;
    @NonNull
    public final TextView discountedPrice;
    @NonNull
    public final HSImageView image;
    @NonNull
    public final TextView name;
    @NonNull
    public final View productItemEndSpacing;
    @NonNull
    public final ConstraintLayout productItemContainer;
    @NonNull
    public final View productItemStartSpacing;
    @NonNull
    public final TextView regularPrice;
    @NonNull
    public final ImageView wishList;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The FlexboxLayout parameter is not kept. It only has to be present for inflate to succeed.
     */
    private CarouselItemBinding(@NonNull final ConstraintLayout rootView, @NonNull final TextView collectionName, @NonNull final TextView discount, @NonNull final TextView discountedPrice, @NonNull final FlexboxLayout flexboxLayout, @NonNull final HSImageView image, @NonNull final TextView name, @NonNull final View productItemEndSpacing, @NonNull final ConstraintLayout productItemContainer, @NonNull final View productItemStartSpacing, @NonNull final TextView regularPrice, @NonNull final ImageView wishList) {
        this.rootView = rootView;
        this.collectionName = collectionName;
        this.discount = discount;
        this.discountedPrice = discountedPrice;
        this.image = image;
        this.name = name;
        this.productItemEndSpacing = productItemEndSpacing;
        this.productItemContainer = productItemContainer;
        this.productItemStartSpacing = productItemStartSpacing;
        this.regularPrice = regularPrice;
        this.wishList = wishList;
    }

    @NonNull
    public static CarouselItemBinding inflate(@NonNull final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        // attachToRoot is false, so viewGroup only supplies layout parameters and the returned
        // root stays detached. viewGroup is never dereferenced here, so null is accepted, and the
        // root then gets no parent layout parameters.
        final View inflate = layoutInflater.inflate(LayoutIds.product_item, viewGroup, false);
        // Holds the id currently looked up, reported if that view is missing
        int n = ViewIds.collectionName;
        final TextView collectionNameView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, n);
        if (collectionNameView != null) {
            n = ViewIds.discount;
            final TextView discountView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, n);
            if (discountView != null) {
                n = ViewIds.discountedPrice;
                final TextView discountedPriceView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, n);
                if (discountedPriceView != null) {
                    n = ViewIds.flexLayout;
                    final FlexboxLayout flexboxLayout = (FlexboxLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, n);
                    if (flexboxLayout != null) {
                        n = ViewIds.imageView;
                        final HSImageView hsImageView = (HSImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, n);
                        if (hsImageView != null) {
                            n = ViewIds.name;
                            final TextView nameView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, n);
                            if (nameView != null) {
                                n = ViewIds.productItemEndSpacing;
                                // The spacing views are plain View lookups with no cast, so a view
                                // of any type under that id passes this check.
                                final View endSpacing = androidx.viewbinding.ViewBindings.findChildViewById(inflate, n);
                                if (endSpacing != null) {
                                    // The cast sits after the end-spacing check. A root of the
                                    // wrong type therefore surfaces as a ClassCastException only
                                    // after the first seven lookups have succeeded.
                                    final ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                    n = ViewIds.productItemStartSpacing;
                                    final View startSpacing = androidx.viewbinding.ViewBindings.findChildViewById(inflate, n);
                                    if (startSpacing != null) {
                                        n = ViewIds.regularPrice;
                                        final TextView regularPriceView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, n);
                                        if (regularPriceView != null) {
                                            n = ViewIds.wishList;
                                            final ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, n);
                                            if (imageView != null) {
                                                // Four adjacent arguments are TextViews and the
                                                // spacing views are plain Views, so swapping
                                                // neighbours would still compile. The order must
                                                // match the constructor's parameter list.
                                                return new CarouselItemBinding(constraintLayout, collectionNameView, discountView, discountedPriceView, flexboxLayout, hsImageView, nameView, endSpacing, constraintLayout, startSpacing, regularPriceView, imageView);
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
        // If several children are missing, only the first in lookup order is reported. For
        // example, with both discount and wishList absent, the message names discount, because n
        // was set to it just before its lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(n)));
    }

    @NonNull
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }
}
