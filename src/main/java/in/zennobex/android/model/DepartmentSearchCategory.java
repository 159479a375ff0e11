/*
 * Gson-mapped category node for department search, where each node can hold child nodes of the
 * same type and so form a tree of any depth. Fields marked @SerializedName read the JSON keys
 * given there. The remaining fields are matched by their field names or set through the setters.
 */
package in.zennobex.android.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DepartmentSearchCategory implements Cloneable, Serializable {
    @SerializedName("id")
    private int         categoryId;
    @SerializedName("name")
    private String      categoryName;
    @SerializedName("imageUrl")
    private String      imageUrl;
    private String      searchLink;
    private String      actionUri;
    private String      paramName;
    @SerializedName("subCategory")
    private List<DepartmentSearchCategory> subCategoryList;
    private boolean     isParent;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getActionUri() {
        return actionUri;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getParamName() {
        return paramName;
    }

    public String getSearchLink() {
        return searchLink;
    }

    public List<DepartmentSearchCategory> getSubCategoryList() {
        return subCategoryList;
    }

    public boolean isParent() {
        return isParent;
    }

    public void setActionUri(String actionUri) {
        this.actionUri = actionUri;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public void setParent(boolean parent) {
        isParent = parent;
    }

    public void setSearchLink(String searchLink) {
        this.searchLink = searchLink;
    }

    public void setSubCategoryList(List<DepartmentSearchCategory> subCategoryList) {
        this.subCategoryList = subCategoryList;
    }
}
