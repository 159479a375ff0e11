/*
 * Starts SizeChartActivity with every entry of the given bundle added as an intent extra, so the
 * chart screen reads the same keys the caller set. Any context works: only a non-activity context
 * needs the extra flag.
 */
package `in`.zennobex.android.application

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import `in`.zennobex.android.activity.SizeChartActivity

/**
 * Opens the size chart that a product page asked for through the event bus. The bundle carries the
 * product id ("INTENT_EXTRA_ID") and the analytics extras the chart screen reads.
 */
object ProductViewedPager {

    fun onContextBundleEvent(context: Context, bundle: Bundle) {
        val intent = Intent(context, SizeChartActivity::class.java)
        intent.putExtras(bundle)
        // Started from a non-activity context, the chart needs a task of its own.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
