/*
 * Subcategory entry that extends ProductTypeList with its own list of product types, the lowest
 * level under a category.
 */
package in.zennobex.android.domain.model.extras;

import java.io.Serializable;
import java.util.List;

public class SearchSubCategoriesInfo extends ProductTypeList implements Serializable {
    public List<ProductTypeList> productTypeList;
}
