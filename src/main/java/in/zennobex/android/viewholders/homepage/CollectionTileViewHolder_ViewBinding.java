/*
 * Fills and clears the @BindView fields of a CollectionTileViewHolder. ButterKnife.bind creates it
 * inside the holder's constructor, before the holder configures its carousel list.
 */
package in.zennobex.android.viewholders.homepage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.zennobex.android.R;
import in.zennobex.android.network.widget.NetworkImageView;

public class CollectionTileViewHolder_ViewBinding implements Unbinder {
    /**
     * This is null after unbind, which is how a repeated unbind is caught.
     */
    public CollectionTileViewHolder target;

    public CollectionTileViewHolder_ViewBinding(CollectionTileViewHolder target, View source) {
        this.target = target;

        // Each typed lookup finds the id under source and casts the view, throwing with the quoted
        // field name if the view is absent or of another type. All nine ids must exist in the
        // layout.
        target.collectionImage = Utils.findRequiredViewAsType(source, R.id.collectionImage, "field 'collectionImage'", NetworkImageView.class);
        target.collectionTimerText = Utils.findRequiredViewAsType(source, R.id.collectionTimerText, "field 'collectionTimerText'", TextView.class);
        target.collectionTagContainer = Utils.findRequiredViewAsType(source, R.id.collectionTagContainer, "field 'collectionTagContainer'", LinearLayout.class);
        target.carouselContainer = Utils.findRequiredViewAsType(source, R.id.collections_carousel_container, "field 'carouselContainer'", ConstraintLayout.class);
        target.carouselTitle = Utils.findRequiredViewAsType(source, R.id.carousel_title, "field 'carouselTitle'", TextView.class);
        target.collectionCarouselListView = Utils.findRequiredViewAsType(source, R.id.collection_carousel_list, "field 'collectionCarouselListView'", RecyclerView.class);
        target.uspTextContainer = Utils.findRequiredViewAsType(source, R.id.usp_text_container, "field 'uspTextContainer'", RelativeLayout.class);
        // These two use the untyped lookup, so any View subclass is accepted.
        target.uspRect = Utils.findRequiredView(source, R.id.usp_rect, "field 'uspRect'");
        target.uspCurve = Utils.findRequiredView(source, R.id.usp_curve, "field 'uspCurve'");
    }

    @Override
    public void unbind() {
        // The holder is detached from this binder first, and then the listed view fields are set
        // to null.
        CollectionTileViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.collectionImage = null;
        target.carouselContainer = null;
        target.carouselTitle = null;
        target.collectionCarouselListView = null;
        target.uspTextContainer = null;
        target.uspRect = null;
        target.uspCurve = null;
    }
}
