/*
 * Gson type token that captures List<DepartmentSearchCategory>, so a JSON array can be
 * deserialized with its element type kept.
 */
package in.zennobex.android.activity;

import com.google.gson.reflect.TypeToken;

import in.zennobex.android.domain.model.department.DepartmentSearchCategory;

import java.util.List;

class DepartmentSearchCategoryListType extends TypeToken<List<DepartmentSearchCategory>> {

    public DepartmentSearchCategoryListType(DepartmentPageActivity activity) {
    }
}
