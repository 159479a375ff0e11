/*
 * Declares the data-binding holder for the rate products fragment: a circular network image, a
 * content LinearLayout, and two nested bindings for an included header and the rating stars.
 * inflate() hands the fragment layout to the data-binding library with the caller's parent, the
 * caller's attach flag and the default component. The class itself only stores what its
 * constructor receives.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import in.zennobex.android.network.widget.NetworkCircleImageView;

public abstract class RateProductsBinding extends androidx.databinding.ViewDataBinding {

    public static final int NO_ID = 0;

    @NonNull
    public final NetworkCircleImageView productImage;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final PrrRatingStarBinding ratingLayout;

    @NonNull
    public final PrrHeaderBindingBase header;

    /**
     * Stored by position under new names: loader becomes header, stepContainer contentLayout,
     * stepHeader ratingLayout and userIcon productImage.
     * header and ratingLayout hold nested bindings, not views.
     */
    public RateProductsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        PrrHeaderBindingBase loader, LinearLayout stepContainer, PrrRatingStarBinding stepHeader,
        NetworkCircleImageView userIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = loader;
        this.contentLayout = stepContainer;
        this.ratingLayout = stepHeader;
        this.productImage = userIcon;
    }

    /**
     * With attachToRoot false the root only supplies layout parameters, and the caller attaches
     * getRoot() later.
     */
    @NonNull
    public static RateProductsBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, in.zennobex.android.R.layout.fragment_rate_products, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
