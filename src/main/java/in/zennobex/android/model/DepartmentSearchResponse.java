/*
 * Extends ActionResponse with a department name and its list of search categories, exposed through
 * plain getters and setters.
 */
package in.zennobex.android.model;

import in.zennobex.android.api.response.ActionResponse;
import in.zennobex.android.domain.model.department.DepartmentSearchCategory;

import java.util.List;

public class DepartmentSearchResponse extends ActionResponse {

  private List<DepartmentSearchCategory> categoryList;
  private String department;

  public List<DepartmentSearchCategory> getCategoryList() {
    return categoryList;
  }

  public String getDepartment() {
    return department;
  }

  /**
   * Stores the caller's list reference itself, so later changes to that list show through
   * getCategoryList.
   */
  public void setCategoryList(List<DepartmentSearchCategory> categoryList) {
    this.categoryList = categoryList;
  }

  public void setDepartment(String department) {
    this.department = department;
  }
}
