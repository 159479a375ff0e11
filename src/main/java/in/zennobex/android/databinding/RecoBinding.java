/*
 * Holds the public view fields of a recommendation tile, plus the BoutiqueTileViewModel bound to
 * it. A concrete subclass supplies the views through the constructor and must implement
 * setViewModel.
 */
package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class RecoBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final in.zennobex.android.components.textview.CustomTextView title;

    @NonNull
    public final in.zennobex.android.components.textview.CustomTextView subtitle;

    @NonNull
    public final android.widget.LinearLayout leftContainer;

    @NonNull
    public final android.widget.LinearLayout rightContainer;

    @NonNull
    public final in.zennobex.android.network.widget.NetworkImageView collectionImage;

    @NonNull
    public final View bottomCurveView;

    @NonNull
    public final View badgeView;

    @NonNull
    public final android.widget.RelativeLayout tagView;

    /**
     * The field is public and nothing here assigns it. Setting it is left to the setViewModel
     * implementation.
     */
    public in.zennobex.android.viewmodel.BoutiqueTileViewModel viewModel;

    public RecoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          in.zennobex.android.components.textview.CustomTextView title,
                          in.zennobex.android.components.textview.CustomTextView subtitle,
                          android.widget.LinearLayout leftContainer,
                          android.widget.LinearLayout container,
                          android.widget.LinearLayout rightContainer,
                          in.zennobex.android.network.widget.NetworkImageView image,
                          View topDivider,
                          View bottomDivider,
                          android.widget.RelativeLayout footer) {
        // Arguments are stored by position. image goes to collectionImage, topDivider to
        // bottomCurveView, bottomDivider to badgeView and footer to tagView.
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.subtitle = subtitle;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.collectionImage = image;
        this.bottomCurveView = topDivider;
        this.badgeView = bottomDivider;
        this.tagView = footer;
    }

    /**
     * The view model is the only variable this class declares, and each subclass decides how
     * setting it updates the views.
     */
    public abstract void setViewModel(in.zennobex.android.viewmodel.BoutiqueTileViewModel viewModel);

}
