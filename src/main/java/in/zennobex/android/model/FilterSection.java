/*
 * Groups the Filter options shown under one named section, with flags and a label that govern how
 * the section is displayed and searched.
 */
package in.zennobex.android.model;

import in.zennobex.android.common.model.VisualCues;
import java.io.Serializable;
import java.util.List;

public class FilterSection implements Serializable {

    public String name;
    public boolean showSearch;
    public String searchBarLabel;
    public boolean isSelected;
    public boolean hasSelected;
    public String uiType;
    public List<Filter> filterList;
    public boolean isMultiSelect;
    public VisualCues visualCue;

}
