/*
 * Wires the section row's views into its view holder. The container LinearLayout, title, selection
 * indicator and dot are looked up by id, and taps on the container go to
 * onFilterSectionItemClicked. unbind reverses this, and it keeps the container in a field so it
 * can detach the listener.
 */
package in.zennobex.android.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.zennobex.android.R;

public class FilterSectionsAdapter$FilterSectionViewHolder_ViewBinding implements Unbinder {
  public FilterSectionsAdapter.FilterSectionViewHolder target;

  public View filterSectionContainerView;

  public FilterSectionsAdapter$FilterSectionViewHolder_ViewBinding(
      final FilterSectionsAdapter.FilterSectionViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.filter_section_container, "field 'filterSectionContainer' and method 'onFilterSectionItemClicked'");
    target.filterSectionContainer = Utils.castView(view, R.id.filter_section_container, "field 'filterSectionContainer'", LinearLayout.class);
    filterSectionContainerView = view;
    // DebouncingOnClickListener ignores taps that come right after an accepted one, so a quick
    // double tap selects a section once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam checks that the clicked view is a LinearLayout before the holder's handler
        // runs.
        Utils.castParam(p0, "doClick", 0, "onFilterSectionItemClicked", 0, LinearLayout.class);
        target.onFilterSectionItemClicked();
      }
    });
    target.filterSectionTitle = Utils.findRequiredViewAsType(source, R.id.filter_section_title, "field 'filterSectionTitle'", TextView.class);
    target.selectionIndicator = Utils.findRequiredView(source, R.id.selection_indicator, "field 'selectionIndicator'");
    target.selectedDot = Utils.findRequiredView(source, R.id.selected_dot, "field 'selectedDot'");
  }

  @Override
  public void unbind() {
    FilterSectionsAdapter.FilterSectionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterSectionContainer = null;
    target.filterSectionTitle = null;
    target.selectionIndicator = null;
    target.selectedDot = null;

    // Removing the listener drops its reference to the holder along with the view.
    filterSectionContainerView.setOnClickListener(null);
    filterSectionContainerView = null;
  }
}
