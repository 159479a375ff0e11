/*
 * Named filter group whose TYPE marks it as boutique-type or subcategory; filterItems is final and
 * is filled in place.
 */
package in.zennobex.android.api.model;

import java.util.ArrayList;
import java.util.List;

public class BrowseFilter {

    public enum TYPE {
        BOUTIQUE_TYPE,
        SUBCATEGORY
    }

    public String name;
    public TYPE type;
    public final List<BrowseFilterItem> filterItems = new ArrayList<>();

}
