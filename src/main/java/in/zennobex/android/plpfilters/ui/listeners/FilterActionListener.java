/*
 * Callback for a filter being checked or unchecked, with its filter mode and list position.
 */
package in.zennobex.android.plpfilters.ui.listeners;

import in.zennobex.android.plpfilters.domain.model.Filter;
import in.zennobex.android.plpfilters.ui.enums.FilterMode;

public interface FilterActionListener {
    void onFilterChecked(FilterMode mode, Filter filter, int position);
    void onFilterUnchecked(FilterMode mode, Filter filter, int position);
}
