package in.zennobex.android.interfaces;

import in.zennobex.android.plpfilters.domain.model.SelectedFilters;

public interface BannerMarkerCallback {
    /** A tap on an applied filter's remove icon (AppliedFiltersAdapter), with its adapter position. */
    void onFilterRemoved(SelectedFilters filter, int position);
}
