/*
 * Callback when a multi-select group changes, carrying the filter mode, the group, the affected
 * filter and position.
 */
package in.zennobex.android.plpfilters.ui.listeners;

import in.zennobex.android.plpfilters.domain.model.Filter;
import in.zennobex.android.plpfilters.domain.model.FilterMultiSelect;
import in.zennobex.android.plpfilters.ui.enums.FilterMode;

public interface MultiSelectListener  {
    void onMultiSelectChanged(FilterMode mode, FilterMultiSelect multiSelect, Filter filter, int position);
}
