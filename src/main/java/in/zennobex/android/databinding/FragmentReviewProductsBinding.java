/*
 * Abstract base for the review-products fragment binding; it holds the fragment's views in public
 * final fields. Subclasses pass the views to the constructor, which stores them under names that
 * differ from the parameter names. For example, headerInclude is stored as footerLayout,
 * toolbarTitle as headerNextButton, and recyclerView and contentRecyclerView as
 * productsRecyclerView and ratingsRecyclerView. DEFAULT_VALUE is a constant set to 0 in a static
 * block.
 */
package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.widget.ControllableAppBarLayout;
import in.zennobex.android.widget.HeaderView;

public abstract class FragmentReviewProductsBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_VALUE;

    // views (with ids)
    @NonNull
    public final ControllableAppBarLayout appBarLayout;
    @NonNull
    public final ButtonGroupBinding footerLayout;
    @NonNull
    public final HeaderView expandedHeader;
    @NonNull
    public final CustomTextView headerNextButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView productsRecyclerView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView ratingsRecyclerView;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    /**
     * Root of the included footer buttons.
     */
    @NonNull
    public final View bottomBar;
    @NonNull
    public final androidx.appcompat.widget.Toolbar collapsedToolbar;
    @NonNull
    public final android.widget.ImageView logoImage;
    @NonNull
    public final CustomTextView subtitleText;

    static {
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
        // Passes the observed-field count on to ViewDataBinding before any field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.footerLayout = headerInclude;
        // Dereferences headerInclude, so a null included binding throws a NullPointerException
        // here. bottomBar is always the root view of footerLayout.
        this.bottomBar = headerInclude.getRoot();
        this.expandedHeader = headerView;
        this.headerNextButton = toolbarTitle;
        // The plain recyclerView becomes productsRecyclerView, and contentRecyclerView becomes
        // ratingsRecyclerView two lines below; mixing the two up swaps the lists.
        this.productsRecyclerView = recyclerView;
        this.contentLayout = layoutMain;
        this.ratingsRecyclerView = contentRecyclerView;
        this.collapsedToolbar = toolbar;
        this.logoImage = logoImage;
        this.subtitleText = subtitleText;
    }
}
