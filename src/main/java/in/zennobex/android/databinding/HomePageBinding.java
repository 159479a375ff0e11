/*
 * Abstract data binding for the home page layout. It exposes the coach marks, loader, app bar,
 * recycler view, refresh layout, search and sort views, bottom bar, banner and an included sorting
 * header binding as final fields. It also holds a SortingViewModel variable whose setter
 * subclasses supply. The constructor receives eighteen views but keeps only thirteen of them,
 * several under names that differ from their parameters.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import in.zennobex.android.components.CoachMarksView;
import in.zennobex.android.components.progress.DotLoader;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.components.view.UnScrollRecyclerView;
import in.zennobex.android.viewmodel.homepage.SortingViewModel;
import in.zennobex.android.widget.ControllableAppBarLayout;

public abstract class HomePageBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final CoachMarksView coachMarks;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final DotLoader loader;
    @NonNull
    public final ControllableAppBarLayout appBarLayout;
    @NonNull
    public final View overlay;
    @NonNull
    public final UnScrollRecyclerView recyclerView;
    @NonNull
    public final CustomTextView searchHint;
    @NonNull
    public final LinearLayout searchContainer;
    @NonNull
    public final CustomTextView sortText;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final LinearLayout bottomBar;
    @NonNull
    public final SortingViewBindingBase headerBinding;
    @NonNull
    public final RelativeLayout bannerLayout;

    /**
     * Nothing here assigns it; storing the model is up to the subclass's setViewModel.
     */
    public SortingViewModel mViewModel;

    /**
     * Callers must pass views in exactly this order. collapsingToolbar, searchHintAnalyticsTint,
     * the searchContainer parameter, advanceFilter and toolbarLogo are accepted but never stored.
     */
    public HomePageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CoachMarksView coachMarks , CollapsingToolbarLayout collapsingToolbar , CoordinatorLayout coordinatorLayout , DotLoader loader , ControllableAppBarLayout appBarLayout , View overlay , CustomTextView searchHintAnalyticsTint , LinearLayout searchContainer , UnScrollRecyclerView recyclerView , CustomTextView searchHint , LinearLayout offerHeaderContainer , CustomTextView sort , SwipeRefreshLayout refreshLayout , KidsListItemBinding advanceFilter , LinearLayout bottomBar , SortingViewBindingBase searchHintImageIcon , RelativeLayout viewPagerRoot , ImageView toolbarLogo ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coachMarks = coachMarks;
        this.coordinatorLayout = coordinatorLayout;
        this.loader = loader;
        this.appBarLayout = appBarLayout;
        this.overlay = overlay;
        this.recyclerView = recyclerView;
        this.searchHint = searchHint;
        // The searchContainer field takes the offerHeaderContainer argument, not the argument
        // named searchContainer.
        this.searchContainer = offerHeaderContainer;
        // The sort argument is kept as sortText.
        this.sortText = sort;
        this.refreshLayout = refreshLayout;
        this.bottomBar = bottomBar;
        // The included sorting header binding arrives as searchHintImageIcon and is kept as
        // headerBinding.
        this.headerBinding = searchHintImageIcon;
        // bannerLayout is the view passed as viewPagerRoot.
        this.bannerLayout = viewPagerRoot;
    }

    public abstract void setViewModel(SortingViewModel ViewModel);

}
