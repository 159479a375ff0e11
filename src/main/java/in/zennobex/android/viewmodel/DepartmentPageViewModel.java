/*
 * Backs a department page by keeping a weak reference to the hosting activity and the department
 * name read from the department's action URI, and by reacting to category taps. A tap either
 * expands a category with more than two subcategories inside the activity, or resolves a deep link
 * and tags it with search-origin extras. In that second case it also records tracking and
 * order-attribution data in shared helpers and starts the target screen. clearActivity drops the
 * reference entirely; after that getActivityRef returns null, which DepartmentSearchCallback
 * checks before touching the activity.
 */
package in.zennobex.android.viewmodel;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import in.zennobex.android.R;
import in.zennobex.android.activity.DepartmentPageActivity;
import in.zennobex.android.attribution.OrderAttributionHelper;
import in.zennobex.android.common.helper.FlowTracker;
import in.zennobex.android.domain.model.department.DepartmentSearchCategory;
import in.zennobex.android.domain.model.extras.DepartmentInfo;
import in.zennobex.android.util.AppUtils;
import in.zennobex.android.util.DeepLinkHelper;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class DepartmentPageViewModel extends androidx.databinding.BaseObservable {

    /**
     * Either null after clearActivity or a weak reference whose target may already be gone;
     * finishActivity checks both cases.
     */
    private WeakReference<DepartmentPageActivity> mContext;
    /**
     * Starts as "" so later concatenation works without DepartmentInfo. The constructor replaces
     * it with getQueryParameter("id"), which is null when the URI has no id parameter; for an
     * action URI ending in ?id=books it becomes "books".
     */
    private String departmentName = "";

    public DepartmentPageViewModel(WeakReference<DepartmentPageActivity> context, DepartmentInfo departmentInfo) {
        this.mContext = context;
        if(departmentInfo!=null) {
            this.departmentName = Uri.parse(departmentInfo.action_uri).getQueryParameter("id");
        }
    }

    /**
     * Static accessor that lets the callback in the same package reach the activity reference; it
     * returns a raw WeakReference, so callers cast the target.
     */
    public static WeakReference getActivityRef(DepartmentPageViewModel departmentPageViewModel) {
        return departmentPageViewModel.mContext;
    }

    public void finishActivity() {
        if (this.mContext != null && this.mContext.get() != null)
            this.mContext.get().supportFinishAfterTransition();
    }

    public void clearActivity() {
        this.mContext = null;
    }

    /**
     * Three or more subcategories keep the user on this page: the activity shows them, prepares a
     * shared-element transition and loads the category's circular image. With two or fewer, or
     * none, navigation happens at once.
     */
    public void openSearchResults(DepartmentSearchCategory category, boolean isProductSearch, DepartmentSearchCategory searchCategory) {
        if(category.getSubCategoryList() !=null && category.getSubCategoryList().size() > 2) {
            mContext.get().showSubCategories(category.getSubCategoryList(), category);
            mContext.get().prepareSharedTransition();
            mContext.get().loadCircleImage(category.getImageUrl());
        } else {
            Intent intent = null;
            String actionUri = null;
            String category1 = null, categoryName = null;
            // When a subcategory was tapped, its action URI wins over the parent's, while the
            // parent still supplies the title passed to the deep link.
            if (searchCategory != null)
                actionUri = searchCategory.getActionUri();
            else
                actionUri = category.getActionUri();
            categoryName = category.getCategoryName();
            if(searchCategory != null && !TextUtils.isEmpty(searchCategory.getCategoryName()))
                category1 = searchCategory.getCategoryName();
            intent = DeepLinkHelper.getDeepLinkIntent(mContext.get(), actionUri, categoryName, null, "", null, null, null);
            // A null intent skips every extra, tracking write, attribution and navigation below.
            if (intent != null) {
                intent.putExtra("IS_FROM_SEARCH", true);
                intent.putExtra("from_search_screen", true);
                // The label joins the department name with the category string, or with the
                // subcategory string when a subcategory was chosen.
                if(searchCategory == null)
                    intent.putExtra("search_page_cat_subcat_name", departmentName + " " + mContext.get().getString(R.string.category));
                else
                    intent.putExtra("search_page_cat_subcat_name", departmentName + " " + mContext.get().getString(R.string.segment_subcat));

                // When the category defines a parameter name, category1 is overwritten with the
                // category's own name, replacing any subcategory name set earlier. A single-entry
                // map of parameter name to category id is then attached along with the category
                // itself; for paramName "cat" and id 12 the map is {cat=12}.
                if (category.getParamName() != null) {
                    category1 = category.getCategoryName();
                    Map<String, String> paramValueMap = new HashMap<>();
                    paramValueMap.put(category.getParamName(), String.valueOf(category.getCategoryId()));
                    intent.putExtra("INTENT_EXTRA_PARAM", (HashMap<String, String>) paramValueMap);
                    intent.putExtra("dept_sub", category);
                }

                // Product searches tag the last screen with the category id, while other taps
                // prefer the subcategory id when one exists; both branches write shared static
                // FlowTracker state.
                if(isProductSearch) {
                    FlowTracker.lastScreenName = mContext.get().getString(R.string.addToCartSourceSearchDeptProductPrefix) + category.getCategoryId();
                    FlowTracker.setAddFromDetails(mContext.get().getString(R.string.addToCartSourceSearchDeptCategory));
                } else {
                    FlowTracker.lastScreenName = mContext.get().getString(R.string.addToCartSourceSearchDeptProductPrefix) + ((searchCategory != null)? searchCategory.getCategoryId(): category.getCategoryId());
                    FlowTracker.setAddFromDetails(mContext.get().getString(R.string.addToCartSourceSearchDeptCategoryNext));
                }

                // Parent categories get a "Cat" suffix on the formatted department name and others
                // get "Subcat"; the same string fills two argument slots of the attribution call.
                String attributionMsg = (category.isParent()? AppUtils.formatName(departmentName)+"Cat" : AppUtils.formatName(departmentName)+"Subcat");
                OrderAttributionHelper.getInstance().addAttributionData(null, category1, 0, attributionMsg, null, attributionMsg, null, null, null, null);

                mContext.get().startActivity(intent);
            }
        }
    }
}
