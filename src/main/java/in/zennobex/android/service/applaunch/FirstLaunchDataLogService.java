/*
 * Posts one firstLaunch tracking event and then marks the user as no longer a new visitor.
 */
package in.zennobex.android.service.applaunch;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import in.zennobex.android.api.factory.TrackingApiFactory;
import in.zennobex.android.db.AppPreferences;
import in.zennobex.android.util.CrashLogger;

import java.util.HashMap;

public class FirstLaunchDataLogService extends JobIntentService {

    @Override
    public final void onHandleWork(@NonNull Intent intent) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("firstLaunch", true);
            // When the tracking API is missing, nothing is sent and isNewVisitor stays unchanged.
            if (TrackingApiFactory.getInstance().getTrackingApi() != null) {
                TrackingApiFactory.getInstance().getTrackingApi().postTrackingData(params).execute();
                // The flag is cleared once execute() returns, whatever the response status. Only
                // an exception skips this step.
                AppPreferences.getEditor().putBoolean("isNewVisitor", false);
                AppPreferences.getEditor().apply();
            }
        } catch (Exception exception) {
            CrashLogger.logException(exception);
        }
    }
}
