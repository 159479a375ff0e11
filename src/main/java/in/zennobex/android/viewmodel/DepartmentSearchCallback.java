/*
 * Handles the result of a department category request for a department page. A successful body is
 * reshaped so each top-level category is marked as a parent and gains a leading entry that repeats
 * it under a prefixed name. The reshaped list is shown on the activity and cached in preferences
 * as JSON under "department_" plus the department id. A failure or empty response falls back to
 * that cached JSON, if any, and each path first returns early when the activity reference is
 * cleared or collected.
 */
package in.zennobex.android.viewmodel;

import com.google.gson.reflect.TypeToken;

import in.zennobex.android.R;
import in.zennobex.android.activity.DepartmentPageActivity;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.common.util.GsonProvider;
import in.zennobex.android.db.AppPreferences;
import in.zennobex.android.domain.model.department.DepartmentSearchCategory;
import in.zennobex.android.domain.model.extras.DepartmentInfo;
import in.zennobex.android.model.DepartmentSearchResponse;

import java.lang.reflect.Type;
import java.util.List;

import retrofit2.Response;

public final class DepartmentSearchCallback extends HSRetrofitCallback<DepartmentSearchResponse> {

    /**
     * Forms the preference key suffix, so a cache written for one id is only read back for the
     * same id.
     */
    public final String departmentId;
    public final DepartmentInfo departmentInfo;
    public final DepartmentPageViewModel viewModel;

    public DepartmentSearchCallback(DepartmentPageViewModel pageViewModel, String id, DepartmentInfo info) {
        super();
        this.viewModel = pageViewModel;
        this.departmentId = id;
        this.departmentInfo = info;
    }

    @Override
    public void onFailure(Throwable t) {
        // Returns before any work when clearActivity has run or the activity was collected, since
        // every branch below dereferences the activity.
        if (DepartmentPageViewModel.getActivityRef(this.viewModel) == null || DepartmentPageViewModel.getActivityRef(this.viewModel).get() == null) {
            return;
        }
        String departmentCategories = AppPreferences.getPreferences().getString("department_" + this.departmentId, null);
        if (departmentCategories != null) {
            // Gson needs a TypeToken to rebuild a generic List<DepartmentSearchCategory>, and the
            // anonymous subclass captures that type at runtime.
            Type type = new TypeToken<List<DepartmentSearchCategory>>() {}.getType();
            List<DepartmentSearchCategory> departmentSearchCategories = GsonProvider.getInstance().getGson().fromJson(departmentCategories, type);
            DepartmentPageActivity departmentPageActivity = (DepartmentPageActivity) DepartmentPageViewModel.getActivityRef(this.viewModel).get();
            departmentPageActivity.showCategories(departmentSearchCategories);
        }
    }

    @Override
    public void onResponse(Response<DepartmentSearchResponse> response) {
        if (DepartmentPageViewModel.getActivityRef(this.viewModel) == null || DepartmentPageViewModel.getActivityRef(this.viewModel).get() == null) {
            return;
        }

        // A missing response or body is treated like a failure: cached categories are shown if
        // present, and nothing happens otherwise.
        if (response == null || response.body() == null) {
            String departmentCategories = AppPreferences.getPreferences().getString("department_" + this.departmentId, null);
            if (departmentCategories != null) {
                Type type = new TypeToken<List<DepartmentSearchCategory>>() {}.getType();
                List<DepartmentSearchCategory> departmentSearchCategories = GsonProvider.getInstance().getGson().fromJson(departmentCategories, type);
                DepartmentPageActivity departmentPageActivity = (DepartmentPageActivity) DepartmentPageViewModel.getActivityRef(this.viewModel).get();
                departmentPageActivity.showCategories(departmentSearchCategories);
            }
        } else {
            DepartmentSearchResponse responseBody = response.body();
            List<DepartmentSearchCategory> listInteger = responseBody.getCategoryList();

            // For a category named Shoes with subcategories [A, B], the list becomes
            // [<subCatPrefix> Shoes, A, B]. The inserted entry copies the parent's image, action
            // URI, id and search link, has no subcategories of its own, and is also flagged as a
            // parent.
            for (DepartmentSearchCategory category : listInteger) {
                category.setParent(true);
                List<DepartmentSearchCategory> subCategoryList = category.getSubCategoryList();
                DepartmentSearchCategory subcategory = new DepartmentSearchCategory();
                subcategory.setCategoryName(((DepartmentPageActivity) DepartmentPageViewModel.getActivityRef(this.viewModel).get())
                        .getString(R.string.subCatPrefix) + " " + category.getCategoryName());
                subcategory.setImageUrl(category.getImageUrl());
                subcategory.setSubCategoryList(null);
                subcategory.setActionUri(category.getActionUri());
                subcategory.setCategoryId(category.getCategoryId());
                subcategory.setSearchLink(category.getSearchLink());
                subcategory.setParent(true);
                subCategoryList.add(0, subcategory);
            }

            DepartmentPageActivity departmentPageActivity = (DepartmentPageActivity) DepartmentPageViewModel.getActivityRef(this.viewModel).get();
            departmentPageActivity.showCategories(listInteger);
            Type type = new TypeToken<List<DepartmentSearchCategory>>() {}.getType();
            String s = GsonProvider.getInstance().getGson()
                    .toJson(listInteger, type);
            // The cache holds the reshaped list, so onFailure reads back the same structure
            // without repeating the insertion; apply() writes asynchronously.
            AppPreferences.getEditor().putString("department_" + this.departmentId, s).apply();
        }
    }

}
