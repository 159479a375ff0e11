/*
 * Binds a SimilarCollectionsViewHolder to its container, network image, text container and two
 * shape views, all found by id inside source. Unbind sets the fields it names back to null. A
 * second unbind throws because target is already cleared.
 */
package in.zennobex.android.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.zennobex.android.R;
import in.zennobex.android.network.widget.NetworkImageView;

public class ProductsListingAdapter$SimilarCollectionsViewHolder_ViewBinding implements Unbinder {
    public ProductsListingAdapter.SimilarCollectionsViewHolder target;

    public ProductsListingAdapter$SimilarCollectionsViewHolder_ViewBinding(ProductsListingAdapter.SimilarCollectionsViewHolder target, View source) {
        this.target = target;

        target.rfycContainerLayout = Utils.findRequiredViewAsType(source, R.id.rfyc_container, "field 'rfycContainerLayout'", LinearLayout.class);
        target.rfycImageView = Utils.findRequiredViewAsType(source, R.id.rfyc_image, "field 'rfycImageView'", NetworkImageView.class);
        target.uspTextContainer = Utils.findRequiredViewAsType(source, R.id.usp_text_container, "field 'uspTextContainer'", RelativeLayout.class);
        // uspRect and uspCurve are looked up with findRequiredView, so they only need to exist;
        // their class is not checked.
        target.uspRect = Utils.findRequiredView(source, R.id.usp_rect, "field 'uspRect'");
        target.uspCurve = Utils.findRequiredView(source, R.id.usp_curve, "field 'uspCurve'");
    }

    @Override
    public void unbind() {
        ProductsListingAdapter.SimilarCollectionsViewHolder target = this.target;
        // The check comes before nulling so that a repeated unbind is reported rather than
        // silently ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rfycImageView = null;
        target.uspTextContainer = null;
        target.uspRect = null;
        target.uspCurve = null;
    }
}
