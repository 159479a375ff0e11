/*
 * Fetches a feature card from the resources API. If the card is valid and its id differs from the
 * last one recorded, it opens FeatureCardActivity in a new task. onHandleWork stores the
 * fromScreen extra in a field before fetchFeatureCard runs, because showFeatureCard forwards it to
 * the activity. A card needs a success action, at least one action, a title and a message.
 */
package in.zennobex.android.service.applaunch;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import in.zennobex.android.activity.FeatureCardActivity;
import in.zennobex.android.api.factory.ResourcesApiFactory;
import in.zennobex.android.api.model.FeatureCard;
import in.zennobex.android.api.model.FeatureCardAction;
import in.zennobex.android.db.AppPreferences;
import in.zennobex.android.util.CrashLogger;

import java.io.IOException;
import java.util.List;

import retrofit2.Response;

public class FeatureCardIntentService extends JobIntentService {

    /**
     * Set for each work item and read by showFeatureCard, so it applies only to the current
     * onHandleWork run.
     */
    private String fromScreen;

    @Override
    public final void onHandleWork(@NonNull Intent intent) {
        if (intent == null) {
            return;
        }
        fromScreen = intent.getStringExtra("fromScreen");
        try {
            fetchFeatureCard();
        } catch (IOException ioException) {
            CrashLogger.logException(ioException);
        }
    }

    public final void fetchFeatureCard() throws IOException {

        if (ResourcesApiFactory.getInstance().getResourcesApi() == null) {
            return;
        }

        Response<FeatureCard> response = ResourcesApiFactory.getInstance().getResourcesApi()
                .getFeatureCard().execute();

        if (response == null || !response.isSuccessful()) {
            return;
        }

        FeatureCard featureCard = response.body();
        if (featureCard == null || !"success".equalsIgnoreCase(featureCard.action)) {
            return;
        }

        List<FeatureCardAction> actions = featureCard.actions;
        if (actions == null || actions.size() <= 0) {
            return;
        }

        if (TextUtils.isEmpty(featureCard.title) || TextUtils.isEmpty(featureCard.message)) {
            return;
        }
        long lastFeatureId;

        // The id is read while holding the AppPreferences class lock, and a missing key reads as
        // 0.
        synchronized (AppPreferences.class) {
            SharedPreferences sharedPreferences = AppPreferences.getPreferences();
            lastFeatureId = sharedPreferences.getLong("LAST_FEATURE_CARD_ID", 0);
        }

        // A card whose id equals the stored LAST_FEATURE_CARD_ID is not shown again. This service
        // only reads that key and never writes it.
        if (lastFeatureId == featureCard.id) {
            return;
        }

        // hasImage is true exactly when imageUrl is non-empty.
        if (!TextUtils.isEmpty(featureCard.imageUrl)) {
            if (!TextUtils.isEmpty(featureCard.imageUrl)) {
                showFeatureCard(featureCard, true);
            } else {
                showFeatureCard(featureCard, false);
            }
        } else {
            showFeatureCard(featureCard, false);
        }
    }

    public final void showFeatureCard(final FeatureCard featureCard, final boolean isImage) {
        Intent intent = new Intent(getBaseContext(), FeatureCardActivity.class);
        intent.putExtra("featureCard", featureCard);
        intent.putExtra("hasImage", isImage);
        intent.putExtra("FROM_SCREEN", fromScreen);
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the application
        // context rather than from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplication().startActivity(intent);
    }
}
