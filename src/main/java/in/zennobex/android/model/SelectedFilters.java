package in.zennobex.android.model;

import java.io.Serializable;

/**
 * One applied filter, identified by its key and param.
 */
public class SelectedFilters implements Serializable {

    public String selectedFilterName;
    public String key;
    public String param;
    public boolean isAttribute;
    public String sectionTracking;
}
