/*
 * Connects a ProductsListingViewHolder to the views of one product listing item. The constructor
 * looks up thirteen views by id within source and stores each on a field of the holder. Unbind
 * later sets the fields it names back to null. The target reference is the only state shared by
 * the two methods, and clearing it marks the binding as spent, so unbind can succeed only once.
 */
package in.zennobex.android.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;

public class ProductsListingAdapter$ProductsListingViewHolder_ViewBinding implements Unbinder {
    public ProductsListingAdapter.ProductsListingViewHolder target;

    public ProductsListingAdapter$ProductsListingViewHolder_ViewBinding(ProductsListingAdapter.ProductsListingViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the
        // id is missing from source or the view found is not of the requested class. Binding
        // therefore fails here, at construction, rather than later when the holder first uses the
        // field.
        target.productImageContainer = Utils.findRequiredViewAsType(source, R.id.product_image_container, "field 'productImageContainer'", RelativeLayout.class);
        target.productImage = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'productImage'", ImageView.class);
        target.remainingQtyTextView = Utils.findRequiredViewAsType(source, R.id.item_rest_qty, "field 'remainingQtyTextView'", TextView.class);
        target.productNameBrandContainer = Utils.findRequiredViewAsType(source, R.id.product_name_brand_container, "field 'productNameBrandContainer'", LinearLayout.class);
        // overlay is fetched with findRequiredView, which checks only that the view exists, so it
        // is kept as a plain View with no cast.
        target.overlay = Utils.findRequiredView(source, R.id.product_sold_out_overlay, "field 'overlay'");
        target.soldOutTextView = Utils.findRequiredViewAsType(source, R.id.product_sold_out, "field 'soldOutTextView'", TextView.class);
        target.preOrderImageView = Utils.findRequiredViewAsType(source, R.id.product_pre_order, "field 'preOrderImageView'", ImageView.class);
        target.productContainer = Utils.findRequiredViewAsType(source, R.id.product_data_container, "field 'productContainer'", FrameLayout.class);
        target.playButton = Utils.findRequiredViewAsType(source, R.id.playButton, "field 'playButton'", ImageView.class);
        target.wishListIcon = Utils.findRequiredViewAsType(source, R.id.wish_list_icon, "field 'wishListIcon'", ImageView.class);
        target.wishListIconLayout = Utils.findRequiredViewAsType(source, R.id.wish_list_icon_layout, "field 'wishListIconLayout'", LinearLayout.class);
        target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", CustomTextView.class);
        target.plpItemPriceContainer = Utils.findRequiredViewAsType(source, R.id.plp_item_price_container, "field 'plpItemPriceContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copying target to a local and nulling the field before the clearing steps makes a
        // repeated unbind fail fast with the exception instead of touching the holder again.
        ProductsListingAdapter.ProductsListingViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.productImageContainer = null;
        target.productImage = null;
        target.remainingQtyTextView = null;
        target.overlay = null;
        target.soldOutTextView = null;
        target.preOrderImageView = null;
        target.playButton = null;
        target.wishListIcon = null;
        target.wishListIconLayout = null;
        target.productName = null;
        target.plpItemPriceContainer = null;
    }
}
