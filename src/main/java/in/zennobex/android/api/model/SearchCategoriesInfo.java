/*
 * Category record that inherits its id and name and adds a list of subcategories, forming the
 * first level of the tree.
 */
package in.zennobex.android.api.model;

import java.io.Serializable;
import java.util.List;

public class SearchCategoriesInfo extends ProductTypeList implements Serializable {

    public List<SearchSubCategoriesInfo> subCategory;
}
