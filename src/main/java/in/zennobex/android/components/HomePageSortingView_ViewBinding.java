/*
 * Attaches the layout views that a HomePageSortingView uses to its fields. The constructor
 * resolves thirteen ids under the source view and assigns each result to the target. Unbind then
 * clears the target reference and the fields it lists. The binding holds the target only between
 * these two calls, so unbind must follow construction and can succeed once.
 */
package in.zennobex.android.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.zennobex.android.R;

public class HomePageSortingView_ViewBinding implements Unbinder {
  public HomePageSortingView target;

  public HomePageSortingView_ViewBinding(HomePageSortingView target, View source) {
    this.target = target;

    // Lookups fail fast: a missing id or a view of another class throws an exception that names
    // the field from the description string.
    target.selectedSortIconView = Utils.findRequiredViewAsType(source, R.id.selectedSortImage, "field 'selectedSortIconView'", ImageView.class);
    target.closeSortView = Utils.findRequiredViewAsType(source, R.id.closeSortView, "field 'closeSortView'", ImageView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", ImageView.class);
    target.wishlistIcon = Utils.findRequiredViewAsType(source, R.id.wishlistIcon, "field 'wishlistIcon'", ImageView.class);
    target.sortingTileIconView = Utils.findRequiredViewAsType(source, R.id.sortingTileImageCopy, "field 'sortingTileIconView'", ImageView.class);
    target.sortViewContainerLayout = Utils.findRequiredViewAsType(source, R.id.sortViewContainer, "field 'sortViewContainerLayout'", RelativeLayout.class);
    target.discoverTextView = Utils.findRequiredViewAsType(source, R.id.discoverTextView, "field 'discoverTextView'", TextView.class);
    target.selectedSortNameTextView = Utils.findRequiredViewAsType(source, R.id.selectedSortTextView, "field 'selectedSortNameTextView'", TextView.class);
    target.sortViewIconsListContainerLayout = Utils.findRequiredViewAsType(source, R.id.sortViewIconsListContainer, "field 'sortViewIconsListContainerLayout'", LinearLayout.class);
    target.sortIconsListView = Utils.findRequiredViewAsType(source, R.id.sortList2, "field 'sortIconsListView'", RecyclerView.class);
    target.ageGroupListContainerLayout = Utils.findRequiredViewAsType(source, R.id.ageGroupListContainer, "field 'ageGroupListContainerLayout'", LinearLayout.class);
    target.ageGroupListView = Utils.findRequiredViewAsType(source, R.id.ageGroupSelectorListView, "field 'ageGroupListView'", RecyclerView.class);
    target.sortNameAgeContainerLayout = Utils.findRequiredViewAsType(source, R.id.sortNameAgeContainer, "field 'sortNameAgeContainerLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before this.target is nulled, so the clearing below can
    // still reach it.
    HomePageSortingView target = this.target;
    // Throwing on a null target makes a repeated unbind an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields listed here read null afterwards, so target code must not use them after unbind.
    target.selectedSortIconView = null;
    target.closeSortView = null;
    target.searchView = null;
    target.wishlistIcon = null;
    target.sortingTileIconView = null;
    target.sortViewContainerLayout = null;
    target.discoverTextView = null;
    target.selectedSortNameTextView = null;
    target.sortViewIconsListContainerLayout = null;
    target.ageGroupListContainerLayout = null;
    target.sortNameAgeContainerLayout = null;
  }
}
