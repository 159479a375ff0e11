/*
 * Builds query parameters for the search resources request from the session id, the stored install
 * referrer and the stored UTM and deeplink values. It sends the request synchronously and stores
 * what comes back. The first call ever sends UTM values under their plain names, and later calls
 * use last_-prefixed names. Either way, the UTM setters are then passed null. A success response
 * removes the referrer, saves AWS info and the merged search resources with a date stamp, and may
 * broadcast displayUpdateDialog for the UI.
 */
package in.zennobex.android.service.applaunch;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;


import in.zennobex.android.api.factory.ResourcesApiFactory;
import in.zennobex.android.components.util.SearchResourcesManager;
import in.zennobex.android.components.util.SessionIdUtil;
import in.zennobex.android.components.util.DepartmentTileUtil;
import in.zennobex.android.db.AppPreferences;
import in.zennobex.android.domain.model.extras.SearchResourcesResponse;
import in.zennobex.android.util.CrashLogger;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import retrofit2.Response;

public class SearchDataIntentService extends JobIntentService {

    @Override
    public final void onHandleWork(@NonNull Intent intent) {
        if (ResourcesApiFactory.getInstance().getResourcesApi() == null) {
            return;
        }

        // Values placed here may be null; they are filtered out before the request.
        HashMap<String, Object> data = new HashMap<>();

        if (!TextUtils.isEmpty(SessionIdUtil.getShortSessionId())) {
            data.put("updateDate", SessionIdUtil.getShortSessionId());
        }

        // The referrer info is a query string such as "utm_source=ads&utm_medium=cpc", and each
        // pair becomes its own parameter: utm_source=ads and utm_medium=cpc.
        if (!TextUtils.isEmpty(AppPreferences.getPreferences().getString("utm_referrer_info", ""))) {
            String stringUtmReferrerInfo = AppPreferences.getPreferences().getString("utm_referrer_info", "");
            String[] stringArray = stringUtmReferrerInfo.split("&");
            String utmRefInfo = AppPreferences.getPreferences().getString("utm_referrer_info", "");
            for (int i = 0; i < stringArray.length; i++) {
                String[] paramVal = stringArray[i].split("=");
                // Pieces that do not split into exactly two parts are skipped. For example, "flag"
                // gives one part, "a=" gives one, and "a=b=c" gives three.
                if (paramVal.length == 2) {
                    data.put(paramVal[0], paramVal[1]);
                }

            }
        }

        boolean isNotFirstLaunch = true;
        SharedPreferences sharedPreferences = AppPreferences.getPreferences();
        // The key defaults to true, so only the very first run takes this branch. It is cleared at
        // once, before the request, so even if the first request fails, later runs send last_
        // names.
        if (sharedPreferences.getBoolean("first_call_to_get_search_resources", true)) {
            AppPreferences.getEditor().putBoolean("first_call_to_get_search_resources", false).apply();
            isNotFirstLaunch = false;
        }
        String deeplink = AppPreferences.getDeeplink();
        if (isNotFirstLaunch) {
            data.put("last_utm_source", AppPreferences.getPreferences().getString("utm_source", null));
            data.put("last_utm_campaign", AppPreferences.getPreferences().getString("utm_campaign", null));
            data.put("last_utm_medium", AppPreferences.getPreferences().getString("utm_medium", null));
            if (!TextUtils.isEmpty(deeplink) && deeplink.split("//").length > 1) {
                data.put("last_deeplink", deeplink.split("//")[1]);
            }
            data.put("last_utm_content", AppPreferences.getPreferences().getString("utm_content", null));
            data.put("last_utm_section", AppPreferences.getPreferences().getString("utm_section", null));
            data.put("last_utm_product", AppPreferences.getPreferences().getString("utm_product", null));
            data.put("last_utm_promo", AppPreferences.getPreferences().getString("utm_promo", null));

        } else {
            data.put("utm_source", AppPreferences.getPreferences().getString("utm_source", null));
            data.put("utm_campaign", AppPreferences.getPreferences().getString("utm_campaign", null));
            data.put("utm_medium", AppPreferences.getPreferences().getString("utm_medium", null));
            if (!TextUtils.isEmpty(deeplink) && deeplink.split("//").length > 1) {
                data.put("deeplink", deeplink.split("//")[1]);
            }
            data.put("utm_content", AppPreferences.getPreferences().getString("utm_content", null));
            data.put("utm_section", AppPreferences.getPreferences().getString("utm_section", null));
            data.put("utm_product", AppPreferences.getPreferences().getString("utm_product", null));
            data.put("utm_promo", AppPreferences.getPreferences().getString("utm_promo", null));
        }

        // The UTM setters are passed null before the request runs, so this happens even if the
        // call later fails.
        AppPreferences.setUtmCampaign(null, false);
        AppPreferences.setUtmSource(null, false);
        AppPreferences.setUtmMedium(null, false);
        AppPreferences.setUtmContent(null, false);
        AppPreferences.setUtmSection(null, false);
        AppPreferences.setUtmProduct(null, false);
        AppPreferences.setUtmPromo(null, false);

        // Copies only non-null values, so keys with no stored preference are left out of the
        // request.
        HashMap params = new HashMap<>();
        for (String key : data.keySet()) {
            if (data.get(key) != null) {
                params.put(key, data.get(key));
            }
        }

        try {
            Response<SearchResourcesResponse> response = ResourcesApiFactory.getInstance().getResourcesApi()
                    .getSearchResources(params).execute();
            // A failed or non-success response leaves the referrer info in place for the next run.
            if (response == null || !response.isSuccessful()) {
                return;
            }

            final SearchResourcesResponse searchResourcesResponse = response.body();

            if (searchResourcesResponse == null || !"success".equalsIgnoreCase(searchResourcesResponse.getAction())) {
                return;
            }

            // The referrer info is removed only once the server has answered with success.
            AppPreferences.getEditor().remove("utm_referrer_info");
            AppPreferences.getEditor().apply();

            if (searchResourcesResponse.awsInfo != null) {
                String json = AppPreferences.getGson().toJson(searchResourcesResponse.awsInfo);
                AppPreferences.getEditor().putString("awsInfo", json);
                AppPreferences.getEditor().apply();
            }
            SearchResourcesManager.getInstance().mergeAndStore(searchResourcesResponse);
            DepartmentTileUtil.getInstance();
            // The stamp is today's date in yyyyMMdd form, in the US locale, written after the
            // resources are stored.
            in.zennobex.android.common.util.AppPreferences.INSTANCE.setTimeStamp(new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(System.currentTimeMillis())));

            // Without displayUpdateDialog the run ends here. Otherwise the dialog's title,
            // message, dismissible flag and button labels go out in a local broadcast.
            if (!searchResourcesResponse.displayUpdateDialog) {
                return;
            }

            Intent intentMessage = new Intent("displayUpdateDialog");
            intentMessage.putExtra("FORCE_UPDATE_MESSAGE", searchResourcesResponse.updateDialogMessage);
            intentMessage.putExtra("FORCE_UPDATE_IS_DISMISSIBLE", searchResourcesResponse.isUpdateDialogDismissible);
            intentMessage.putExtra("FORCE_UPDATE_POSITIVE_BTN_LABEL", searchResourcesResponse.updateDialogPositiveBtnLabel);
            intentMessage.putExtra("FORCE_UPDATE_NEGATIVE_BTN_LABEL", searchResourcesResponse.updateDialogNegativeBtnLabel);
            intentMessage.putExtra("FORCE_UPDATE_TITLE", searchResourcesResponse.updateDialogTitle);
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intentMessage);
        } catch (IOException ioException) {
            // I/O errors are only logged, and by then the UTM setters have already run.
            CrashLogger.logException(ioException);
        }
    }

}
