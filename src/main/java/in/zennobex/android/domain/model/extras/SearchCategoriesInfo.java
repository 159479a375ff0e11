/*
 * Adds a list of subcategories to the id and name inherited from ProductTypeList.
 */
package in.zennobex.android.domain.model.extras;

import java.io.Serializable;
import java.util.List;

public class SearchCategoriesInfo extends ProductTypeList implements Serializable {
    public List<SearchSubCategoriesInfo> subCategory;
}
