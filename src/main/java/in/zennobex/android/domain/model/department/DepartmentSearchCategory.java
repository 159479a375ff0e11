/*
 * A category node that Gson can fill from JSON, nesting child categories of the same type to form
 * a tree. The four annotated fields map the JSON keys id, name, imageUrl and subCategory. The
 * other four fields have no annotation, so Gson matches them by field name, and setters can also
 * set them. The class is Serializable and Cloneable, and clone gives a shallow copy.
 */
package in.zennobex.android.domain.model.department;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DepartmentSearchCategory implements Cloneable, Serializable {
	
	@SerializedName("id")
	private int categoryId;
	@SerializedName("name")
	private String categoryName;
	@SerializedName("imageUrl")
	private String imageUrl;
	/**
	 * Children are the same type, so the tree can nest to any depth; Gson leaves this null when
	 * the JSON has no subCategory key.
	 */
	@SerializedName("subCategory")
	private List<DepartmentSearchCategory> subCategoryList;
	private boolean isParent;
	private String paramName;
	private String searchLink;
	private String actionUri;

	/**
	 * Object.clone copies field values only, so the clone shares this subCategoryList with the
	 * original, and adding to or removing from that list affects both.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	public String getActionUri() {
		return actionUri;
	}

	public void setActionUri(String actionUri) {
		this.actionUri = actionUri;
	}

	public int getCategoryId() {
		return categoryId;
	}
	
	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}
	
	public String getCategoryName() {
		return categoryName;
	}
	
	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}
	
	public String getImageUrl() {
		return imageUrl;
	}
	
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	
	public List<DepartmentSearchCategory> getSubCategoryList() {
		return subCategoryList;
	}
	
	public void setSubCategoryList(List<DepartmentSearchCategory> subCategoryList) {
		this.subCategoryList = subCategoryList;
	}
	
	public boolean isParent() {
		return isParent;
	}
	
	public void setParent(boolean isParent) {
		this.isParent = isParent;
	}
	
	public String getParamName() {
		return paramName;
	}
	
	public void setParamName(String paramName) {
		this.paramName = paramName;
	}
	
	public String getSearchLink() {
		return searchLink;
	}
	
	public void setSearchLink(String searchLink) {
		this.searchLink = searchLink;
	}
}
