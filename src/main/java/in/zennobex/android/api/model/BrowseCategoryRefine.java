/*
 * Subcategory refine choice holding its name, an ids string and its selection state.
 */
package in.zennobex.android.api.model;

import java.io.Serializable;

public class BrowseCategoryRefine implements Serializable {
    public String subCategoryName;
    public String ids;
    public boolean isSelected;
}
