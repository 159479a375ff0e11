/*
 * Callbacks for a chosen section value, a changed section index, and applied filter parameters.
 */
package in.zennobex.android.plpfilters.ui.listeners;

import java.util.LinkedHashMap;

public interface FilterEventListener {
    void onValueSelected(String section,String value);
    void onIndexChanged(int currentIndex,String currentSection);
    void onFiltersApplied(LinkedHashMap paramsList);
}
