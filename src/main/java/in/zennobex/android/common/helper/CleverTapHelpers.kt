/*
 * Sets up a shared CleverTap client at startup. initialize must run first: it stores the default
 * instance, installs the push template notification handler, registers four notification channels
 * on API level N and above, turns on verbose logging and enables personalization. Later calls such
 * as resetCallbacks read the stored client and do nothing while it is still null.
 */
package `in`.zennobex.android.common.helper

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.clevertap.android.pushtemplates.PushTemplateNotificationHandler
import com.clevertap.android.pushtemplates.TemplateRenderer
import com.clevertap.android.sdk.CleverTapAPI
import java.util.HashMap

class CleverTapHelpers private constructor() {

  object CleverTapManager {
    @JvmStatic var clevertapAPI: CleverTapAPI? = null
      private set
    var instance: CleverTapHelpers? = null
      private set
    private val channelIdNameMap = HashMap<String, String>()

    fun initialize(context: Context) {
      instance = CleverTapHelpers()
      clevertapAPI = CleverTapAPI.getDefaultInstance(context, null)
      CleverTapAPI.setNotificationHandler(PushTemplateNotificationHandler())
      channelIdNameMap["Account"] = "Account & Orders"
      channelIdNameMap["Offers"] = "Offers & Sales"
      channelIdNameMap["Recommendations"] = "Recommendations"
      channelIdNameMap["Trends"] = "Trends & Deals"
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        // HashMap iteration order is unspecified, so the channels may be created in any order;
        // repeated initialize calls overwrite the same four keys rather than adding more.
        for ((key, value) in channelIdNameMap) {
          CleverTapAPI.createNotificationChannel(context, key, value, value, NotificationManager.IMPORTANCE_DEFAULT, true)
        }
      }
      CleverTapAPI.setDebugLevel(CleverTapAPI.LogLevel.VERBOSE)
      TemplateRenderer.setDebugLevel(TemplateRenderer.LogLevel.VERBOSE.intValue())
      clevertapAPI?.enablePersonalization()
    }

    fun resetCallbacks() {
      // Replaces any existing push notification listener with an empty lambda.
      clevertapAPI?.setCTPushNotificationListener { }
    }
  }
}
