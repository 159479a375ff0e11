/*
 * Builds Intents for app screens and sends the user to the home screen when needed. Most builders
 * go through createActivityIntent, which resolves an activity class from its fully qualified name
 * and adds title and source extras. The home page intent also clears the activities above its
 * target. Product detail intents choose between two activity classes by a feature toggle.
 */
package in.zennobex.android.application;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import in.zennobex.android.R;
import in.zennobex.android.activity.HomePageActivity;
import in.zennobex.android.activity.ProductDetailPageVariantActivity;
import in.zennobex.android.activity.parent.ProductDetailPageBaselineActivity;
import in.zennobex.android.db.AppRecordData;
import in.zennobex.android.util.AppLogger;

import in.zennobex.android.common.util.FeatureToggles;

public class IntentHelper {

    public static Intent createBoutiquePlpIntent(Context context) {
        return createActivityIntent(context, context.getResources().getString(R.string.boutique_plp_activity), "", false, null);
    }

public static Intent createHomePageIntent(Context context) {
    Intent intent = createActivityIntent(context, context.getResources().getString(R.string.home_page),  context.getResources().getString(R.string.Home), true, null);
    intent.putExtra("DRAWER_CURRENT_CLASS_NAME", context.getResources().getString(R.string.home_page));
    return intent;
}

    public static Intent createIntent(Context context, Class<?> clazz) {
        return new Intent(context, clazz);
    }

    public static Intent createProductDetailIntent(Context context) {
        // When the toggle is off, every path below returns the baseline activity.
        if (FeatureToggles.INSTANCE.isProductDetailVariantEnabled()) {
            return new Intent(context, ProductDetailPageVariantActivity.class);
        } else {
            if (AppRecordData.getPreferences().getString("instantCheckoutVariant", "baseline").equals("expressdelivery")) {
                return new Intent(context, ProductDetailPageBaselineActivity.class);
            }
        }
        return new Intent(context, ProductDetailPageBaselineActivity.class);
    }

    /**
     * Loads the class by reflection. If the name can't be resolved, the intent targets the
     * caller's own class and the exception is logged, so a bad resource string reopens the current
     * screen instead of throwing.
     */
    public static Intent createActivityIntent(Context context, String clazzName, String activityTitle, boolean clearHis, String fromScreen) {
        Class<?> clazz;
        try {
            clazz = Class.forName(clazzName);
        } catch (Exception e) {
            clazz = context.getClass();
            AppLogger.logException(e);
        }
        Intent i = new Intent(context, clazz);
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing instance of the target forward and finishes
        // the activities above it.
        if (clearHis) {
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        i.putExtra("INTENT_EXTRA_TITLE", activityTitle);
        i.putExtra("FROM_SCREEN", (String) null);
        return i;
    }

    /**
     * A null intent, or one with neither flag set, leaves the activity as it is; otherwise the
     * home page opens and the current activity finishes.
     */
    public static  void redirectToHomeIfNeeded(Intent intent, Activity activity) {
        if (intent != null && (intent.getBooleanExtra("FROM_NOTIFICATION", false) || intent.getBooleanExtra("EXTERNAL_ACTION", false))) {
            activity.startActivity(new Intent(activity, HomePageActivity.class));
            activity.finish();
        }
    }
}
