/*
 * Declares the views of the home page sorting screen as typed public fields for a subclass to
 * fill. The constructor receives the views in a fixed positional order, forwards the binding
 * component, root and local field count to ViewDataBinding, and copies the views into final
 * fields. After construction, data reaches the binding only through setViewModel, which subclasses
 * implement.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.components.HomePageSortingView;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.viewmodel.homepage.SortingViewModel;

/**
 * Abstract holder for the home page views. Every view field is final and set once in the
 * constructor; only viewModel can change later.
 */
public abstract class SortingViewBindingBase extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageButton sortButton;
    @NonNull
    public final ImageView filterIcon;
    @NonNull
    public final CustomTextView titleText;
    @NonNull
    public final AppCompatImageView backIcon;
    /**
     * Holds the binding of an included layout rather than a view, so the views inside it are
     * reached through that binding's own fields.
     */
    @NonNull
    public final HomepageCardBinding searchBar;
    @NonNull
    public final ImageView cartIcon;
    @NonNull
    public final ImageView profileIcon;
    @NonNull
    public final CustomTextView locationText;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final HomePageSortingView sortingView;
    @NonNull
    public final ImageView closeIcon;
    /**
     * Non-final and nullable because it can only be set after construction through setViewModel.
     * It stays null until then.
     */
    @Nullable
    public SortingViewModel viewModel;
    @NonNull
    public final ImageView bannerIcon;

    /**
     * Arguments are positional, so callers must pass the views in exactly this order or the casts
     * and assignments pick up the wrong view.
     */
    public SortingViewBindingBase(final Object bindingComponent, final View root,
            final int localFieldCount, final LinearLayout containerLayout, final RecyclerView recyclerView, final ImageButton sortButton, final ImageView filterIcon,
            final CustomTextView titleText, final AppCompatImageView backIcon, final HomepageCardBinding searchBar, final ImageView cartIcon, final ImageView profileIcon,
            final CustomTextView locationText, final KidsListItemBinding kidsListItem, final LinearLayout innerLayout, final RelativeLayout relativeLayout,
            final LinearLayout headerLayout, final HomePageSortingView sortingView, final ImageView closeIcon, final ImageView bannerIcon) {
        // Only the first three arguments reach ViewDataBinding. localFieldCount is the number of
        // observable objects the subclass tracks.
        super(bindingComponent, root, localFieldCount);
        // Each field takes the parameter of the same name. Swapping two arguments of the same type
        // at the call site, such as cartIcon and profileIcon, which are both ImageView, still
        // compiles but binds the wrong views.
        this.recyclerView = recyclerView;
        this.sortButton = sortButton;
        this.filterIcon = filterIcon;
        this.titleText = titleText;
        this.backIcon = backIcon;
        this.searchBar = searchBar;
        this.cartIcon = cartIcon;
        this.profileIcon = profileIcon;
        this.locationText = locationText;
        this.headerLayout = headerLayout;
        this.sortingView = sortingView;
        this.closeIcon = closeIcon;
        this.bannerIcon = bannerIcon;
    }



    /**
     * The only declared way to change viewModel after construction; null is accepted.
     */
    public abstract void setViewModel(@Nullable final SortingViewModel viewModel);

}
