/*
 * Abstract data binding base for a carousel section that exposes a background image, two text
 * views, a RecyclerView and a ConstraintLayout. A generated subclass hands all of them in through
 * the constructor.
 */
package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.components.textview.CustomTextView;

/**
 * Exposes the section's ConstraintLayout as root.
 */
public abstract class CollectionsCarouselBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final in.zennobex.android.network.widget.NetworkImageView backgroundImage;

    @NonNull
    public final CustomTextView seeAllButton;

    @NonNull
    public final CustomTextView titleView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The root layout, padded by the carousel.
     */
    @NonNull
    public final ConstraintLayout container;

    /**
     * root is a ConstraintLayout argument, separate from the _root view passed to the superclass.
     */
    public CollectionsCarouselBinding(Object _bindingComponent, View _root,
                                     int _localFieldCount,
                                     in.zennobex.android.network.widget.NetworkImageView image,
                                     CustomTextView title,
                                     CustomTextView subtitle,
                                     RecyclerView recyclerView,
                                     ConstraintLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        // root and container are assigned the same ConstraintLayout argument, so both fields
        // always name one view.
        this.root = root;
        this.backgroundImage = image;
        // Arguments map by position, not by name. The title argument is stored as seeAllButton and
        // subtitle as titleView, so callers must pass the views in that order.
        this.seeAllButton = title;
        this.titleView = subtitle;
        this.recyclerView = recyclerView;
        this.container = root;
    }
}
