/*
 * Holds the filters currently applied together with the filter sections available to choose from.
 */
package in.zennobex.android.model;

import java.io.Serializable;
import java.util.List;

public class PlpFilter implements Serializable {

    public List<SelectedFilters> selectedFilters;
    public List<FilterSection> filterSection;
}
