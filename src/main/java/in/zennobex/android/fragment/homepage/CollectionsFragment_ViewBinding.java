/*
 * Connects a CollectionsFragment to the views of its inflated layout and later releases them. The
 * constructor looks up each required view under the given root by resource id and stores it, cast
 * to the declared type, directly into the fragment's fields. unbind then detaches this binder from
 * the fragment and nulls the view fields it lists. The constructor must run after the layout is
 * inflated, and unbind may be called only once per binder.
 */
package in.zennobex.android.fragment.homepage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import in.zennobex.android.R;
import in.zennobex.android.components.CoachMarksView;
import in.zennobex.android.components.HomePageSortingView;
import in.zennobex.android.components.progress.DotLoader;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.components.view.UnScrollRecyclerView;
import in.zennobex.android.widget.ControllableAppBarLayout;

public class CollectionsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields receive the views; unbind sets this to null to mark the binding as
   * cleared.
   */
  public CollectionsFragment target;

  /**
   * source is the root of the inflated layout and every lookup searches below it; a missing id or
   * a view of a different class stops construction with an exception that quotes the field
   * description passed in.
   */
  public CollectionsFragment_ViewBinding(CollectionsFragment target, View source) {
    this.target = target;

    target.homePageContainerCoordinatorLayout =
        Utils.findRequiredViewAsType(source, R.id.homePageContainer, "field 'homePageContainerCoordinatorLayout'", CoordinatorLayout.class);
    target.mControllableAppBarLayout =
        Utils.findRequiredViewAsType(source, R.id.homePageNavigationContainer, "field 'mControllableAppBarLayout'", ControllableAppBarLayout.class);
    target.mCollapsingToolbarLayout =
        Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mHomePageToolbarContentLayout =
        Utils.findRequiredViewAsType(source, R.id.homePageToolbarContentLayout, "field 'mHomePageToolbarContentLayout'", LinearLayout.class);
    target.mHomePageTitleTextView =
        Utils.findRequiredViewAsType(source, R.id.homePageTitle, "field 'mHomePageTitleTextView'", CustomTextView.class);
    target.mSortListContainerLayout =
        Utils.findRequiredViewAsType(source, R.id.sortListContainer, "field 'mSortListContainerLayout'", LinearLayout.class);
    // Looked up without a type check, so the divider may be any View subclass in the layout.
    target.mHomePageNavigationDividerView =
        Utils.findRequiredView(source, R.id.homePageNavigationDivider, "field 'mHomePageNavigationDividerView'");
    target.mRefreshLayout =
        Utils.findRequiredViewAsType(source, R.id.refreshLayoutContainer, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    // Bound as UnScrollRecyclerView, so the layout must declare that class or a subclass at
    // homepageList, not a plain RecyclerView.
    target.mHomePageListRecyclerView =
        Utils.findRequiredViewAsType(source, R.id.homepageList, "field 'mHomePageListRecyclerView'", UnScrollRecyclerView.class);
    target.mHomePageSortingView =
        Utils.findRequiredViewAsType(source, R.id.sortingGroupContainer, "field 'mHomePageSortingView'", HomePageSortingView.class);
    target.homePageDotLoader = Utils.findRequiredViewAsType(source, R.id.homePageLoader, "field 'homePageDotLoader'", DotLoader.class);
    target.coachMarksLayout = Utils.findRequiredViewAsType(source, R.id.coachMarksContainer, "field 'coachMarksLayout'", CoachMarksView.class);
    // Unlike the home list above, the age group selector is bound as a plain RecyclerView.
    target.ageGroupSelectorListView = Utils.findRequiredViewAsType(source, R.id.ageGroupSelectorListView, "field 'ageGroupSelectorListView'", RecyclerView.class);
    target.noResultsFoundLayout = Utils.findRequiredViewAsType(source, R.id.no_results_found_layout, "field 'noResultsFoundLayout'", LinearLayout.class);
    target.refreshButton = Utils.findRequiredViewAsType(source, R.id.refresh_button, "field 'refreshButton'", CustomTextView.class);
    target.noResultTextview = Utils.findRequiredViewAsType(source, R.id.no_result_textview, "field 'noResultTextview'", CustomTextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CollectionsFragment target = this.target;
    // A second call finds target already null and throws, so each binder unbinds exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before any field is touched, which is what makes a repeat call fail
    // at the check above.
    this.target = null;

    // Nulling the view fields lets the old view tree be collected while the fragment instance
    // itself stays alive.
    target.homePageContainerCoordinatorLayout = null;
    target.mControllableAppBarLayout = null;
    target.mCollapsingToolbarLayout = null;
    target.mSortListContainerLayout = null;
    target.mHomePageNavigationDividerView = null;
    target.mRefreshLayout = null;
    target.mHomePageListRecyclerView = null;
    target.mHomePageSortingView = null;
    target.homePageDotLoader = null;
    target.coachMarksLayout = null;
    target.ageGroupSelectorListView = null;
    target.noResultsFoundLayout = null;
    target.refreshButton = null;
    target.noResultTextview = null;
    target.titleLayout = null;
  }
}
