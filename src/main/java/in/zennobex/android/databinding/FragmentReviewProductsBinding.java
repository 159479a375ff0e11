package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.widget.ControllableAppBarLayout;
import in.zennobex.android.widget.HeaderView;

/**
 * Holds the review-products screen's views. A concrete subclass supplies each one, and every field
 * is assigned once in the constructor.
 */
public abstract class FragmentReviewProductsBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_VALUE;

    // views (with ids)
    @NonNull
    public final ControllableAppBarLayout appBarLayout;
    /**
     * Holds the binding of an included layout rather than a view.
     */
    @NonNull
    public final ButtonGroupBinding headerInclude;
    @NonNull
    public final HeaderView headerView;
    @NonNull
    public final CustomTextView toolbarTitle;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView contentRecyclerView;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.ImageView logoImage;
    @NonNull
    public final CustomTextView subtitleText;

    static {
        // Set in a static block, so it is not a compile-time constant and is read at run time
        // rather than inlined.
        DEFAULT_VALUE = 0;
    }

    public FragmentReviewProductsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ControllableAppBarLayout appBarLayout
        , ButtonGroupBinding headerInclude
        , HeaderView headerView
        , CustomTextView toolbarTitle
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.LinearLayout layoutMain
        , androidx.recyclerview.widget.RecyclerView contentRecyclerView
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.ImageView logoImage
        , CustomTextView subtitleText
    ) {
        // _localFieldCount is the number of observed fields the subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.headerInclude = headerInclude;
        this.headerView = headerView;
        this.toolbarTitle = toolbarTitle;
        this.recyclerView = recyclerView;
        this.contentRecyclerView = contentRecyclerView;
        this.toolbar = toolbar;
        this.logoImage = logoImage;
        this.subtitleText = subtitleText;
    }
}
