/*
 * Sends a serializable attribution map from the work intent to the resources API, making the call
 * synchronously on the job's worker thread.
 */
package in.zennobex.android.service.applaunch;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import in.zennobex.android.api.factory.ResourcesApiFactory;
import in.zennobex.android.common.util.GsonProvider;
import in.zennobex.android.util.CrashLogger;

import java.io.IOException;
import java.util.Map;

public class AttributionDataLogService extends JobIntentService {

    private static final String TAG = AttributionDataLogService.class.getName();

    @Override
    public final void onHandleWork(@NonNull Intent intent) {
        if (intent == null) {
            return;
        }
        Map attributionData = (Map) intent.getSerializableExtra("attribution_data");

        // A missing or empty map is dropped without any request.
        if (attributionData == null || attributionData.size() <= 0) {
            return;
        }

        GsonProvider.getInstance().getGson().toJson(attributionData);

        // If the resources API is not available, the data is dropped.
        if (ResourcesApiFactory.getInstance().getResourcesApi() == null) {
            return;
        }
        try {
            // execute() blocks until the server answers. Its response is not inspected, and only
            // I/O errors are logged.
            ResourcesApiFactory.getInstance().getResourcesApi().sendChannelAttribution(attributionData).execute();
        } catch (IOException ioException) {
            CrashLogger.logException(ioException);
        }
    }
}
