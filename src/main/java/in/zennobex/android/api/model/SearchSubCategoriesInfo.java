/*
 * Subcategory record that inherits its id and name and holds the product types under it, forming
 * the second level of the category tree.
 */
package in.zennobex.android.api.model;

import java.io.Serializable;
import java.util.List;

public class SearchSubCategoriesInfo extends ProductTypeList implements Serializable {

    public List<ProductTypeList> productTypeList;
}
