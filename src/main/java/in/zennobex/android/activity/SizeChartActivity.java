/*
 * Shows a product's size chart as a list. onCreate reads the product id from the intent, or -1
 * when it is absent, along with the serialized product details. It then attaches the card adapter,
 * shows progress and requests the chart with a callback that holds this activity. The static
 * buildAnalyticsMap builds a size_chart_viewed event from intent extras and the product details,
 * adding only fields that are present. getAdapter gives outside code the private adapter.
 */
package in.zennobex.android.activity;

import in.zennobex.android.activity.parent.BaseToolbarActivity;

import in.zennobex.android.analytics.AnalyticsHelper;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.zennobex.android.R;
import in.zennobex.android.adapter.SizeChartCardAdapter;
import in.zennobex.android.analytics.CommonPropertiesHelper;
import in.zennobex.android.api.factory.ProductApiFactory;
import in.zennobex.android.api.response.ProductDetailResponse;
import in.zennobex.android.databinding.ListViewBinding;
import in.zennobex.android.model.CrashAnalyticsInfo;
import in.zennobex.android.util.AppUtils;
import in.zennobex.android.util.CrashLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class SizeChartActivity extends BaseToolbarActivity {
    private int mProductId;
    private ListViewBinding binding;
    private SizeChartCardAdapter mAdapter;
    private ProductDetailResponse mProductDetailResponse;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate runs, so the value is already set for anything the parent
        // does during creation.
        lightTheme = false;
        super.onCreate(savedInstanceState);
        FirebaseCrashlytics.getInstance().setCustomKey("ACTIVITY_NAME", getClass().getName());
        mProductId = getIntent().getIntExtra("INTENT_EXTRA_ID", -1);
        // Passing true attaches the inflated list to mainLayout right away, inside the toolbar
        // activity's content area.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_view, mainLayout, true);
        mAdapter = new SizeChartCardAdapter(this);
        binding.listView.setAdapter(mAdapter);
        // Null when the extra is missing; buildAnalyticsMap checks for that before reading any
        // product field.
        mProductDetailResponse = (ProductDetailResponse) getIntent().getSerializableExtra("SIZE_CHART_VALUES");
        showProgress();
        String name = getClass().getName();
        // Records the product id as crash context, "-1" when it was missing, before the request
        // goes out.
        CrashLogger.logCrashInfo(new CrashAnalyticsInfo(name, "ProductId", "" + mProductId));
        ProductApiFactory.getInstance().getSizeChart(mProductId, new SizeChartCallback(this));
    }

    public static void buildAnalyticsMap(SizeChartActivity sizeChartActivity) {
        HashMap<String, Object> analyticsMap = new HashMap<>();
        // Ids of zero or below, including the -1 used for a missing extra, are left out of the
        // event.
        if (sizeChartActivity.mProductId > 0) {
            analyticsMap.put("product_id", sizeChartActivity.mProductId);
        }
        if (!TextUtils.isEmpty(sizeChartActivity.getIntent().getStringExtra("FROM_SCREEN"))) {
            analyticsMap.put("from_screen", sizeChartActivity.getIntent().getStringExtra("FROM_SCREEN"));
        }
        if (!TextUtils.isEmpty(sizeChartActivity.getIntent().getStringExtra("from_location"))) {
            analyticsMap.put("from_location", sizeChartActivity.getIntent().getStringExtra("from_location"));
        }
        if (!TextUtils.isEmpty(sizeChartActivity.getIntent().getStringExtra("name"))) {
            analyticsMap.put("name", sizeChartActivity.getIntent().getStringExtra("name"));
        }
        if (sizeChartActivity.mProductDetailResponse != null) {
            if (!TextUtils.isEmpty(sizeChartActivity.mProductDetailResponse.brandName)) {
                analyticsMap.put("brand", sizeChartActivity.mProductDetailResponse.brandName);
            }
            if (!TextUtils.isEmpty(sizeChartActivity.mProductDetailResponse.categoryName)) {
                analyticsMap.put("category", sizeChartActivity.mProductDetailResponse.categoryName);
            }
            if (!TextUtils.isEmpty(sizeChartActivity.mProductDetailResponse.subcategoryName)) {
                analyticsMap.put("subcategory", sizeChartActivity.mProductDetailResponse.subcategoryName);
            }
            if (!TextUtils.isEmpty(sizeChartActivity.mProductDetailResponse.productTypeName)) {
                analyticsMap.put("product_type", sizeChartActivity.mProductDetailResponse.productTypeName);
            }
            if (!TextUtils.isEmpty(sizeChartActivity.mProductDetailResponse.subProductTypeName)) {
                analyticsMap.put("subproduct_type", sizeChartActivity.mProductDetailResponse.subProductTypeName);
            }
            // Only a value of 1 adds preorder=Yes; any other value adds nothing.
            if (sizeChartActivity.mProductDetailResponse.isPresale == 1) {
                analyticsMap.put("preorder", "Yes");
            }
            // Gender is read from the first SKU only, and only when the list is non-empty and that
            // value is not empty.
            if (sizeChartActivity.mProductDetailResponse.simpleSkus != null && sizeChartActivity.mProductDetailResponse.simpleSkus.size() > 0 && !TextUtils.isEmpty(sizeChartActivity.mProductDetailResponse.simpleSkus.get(0).gender)) {
                analyticsMap.put("gender", sizeChartActivity.mProductDetailResponse.simpleSkus.get(0).gender);
            }
            // Collects every SKU attribute named size, ignoring case, in SKU order and keeping
            // duplicates. SKUs sized S, M and S give [S, M, S]. An empty list is still sent when
            // simpleSkus exists but has no sizes.
            if (sizeChartActivity.mProductDetailResponse.simpleSkus != null) {
                List<String> size = new ArrayList<String>();
                for (ProductDetailResponse.SimpleSku sku :
                        sizeChartActivity.mProductDetailResponse.simpleSkus) {
                    if (sku.attrs != null)
                        for (ProductDetailResponse.Attribute attribute : sku.attrs) {
                            if (attribute != null && !TextUtils.isEmpty(attribute.name) && attribute.name.equalsIgnoreCase("size")) {
                                size.add(attribute.value);
                            }
                        }
                }
                analyticsMap.put("size", size);
            }
            // Both ages must be positive; fromAge 2 and toAge 5 give the one-element list ["2 -
            // 5"].
            if (sizeChartActivity.mProductDetailResponse.toAge > 0 && sizeChartActivity.mProductDetailResponse.fromAge > 0) {
                List<String> age = Arrays.asList(sizeChartActivity.mProductDetailResponse.fromAge + " - " + sizeChartActivity.mProductDetailResponse.toAge);
                analyticsMap.put("age", age);
            }
        }
        // When AppUtils reports the first screen, a common "First screen" property is added before
        // the event is tracked.
        if (AppUtils.isFirstScreen()) {
            CommonPropertiesHelper.getInstance().addCommonProperty("First screen");
        }
        AnalyticsHelper.trackEvent("size_chart_viewed", analyticsMap, false, true);
    }

    /**
     * Static accessor for the private adapter so code outside the class can reach it.
     */
    public static SizeChartCardAdapter getAdapter(final SizeChartActivity sizeChartActivity) {
        return sizeChartActivity.mAdapter;
    }
}
