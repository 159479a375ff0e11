package `in`.zennobex.android.common.helper

import android.content.Context
import android.os.Build
import com.clevertap.android.pushtemplates.c
import com.clevertap.android.pushtemplates.h
import com.clevertap.android.sdk.CleverTapAPI
import com.google.android.gms.ads.internal.client.o0
import java.util.HashMap

class CleverTapHelpers private constructor() {

  object CleverTapManager {
    var clevertapAPI: CleverTapAPI? = null
      private set
    var instance: CleverTapHelpers? = null
      private set
    private val channelIdNameMap = HashMap<String, String>()

    /**
     * Calling this again replaces both instance and clevertapAPI; the channel map keeps its keys
     * because they are overwritten with the same values.
     */
    fun initialize(context: Context) {
      instance = CleverTapHelpers()
      clevertapAPI = CleverTapAPI.v(context, null)
      CleverTapAPI.i0(c())
      channelIdNameMap["Account"] = "Account & Orders"
      channelIdNameMap["Offers"] = "Offers & Sales"
      channelIdNameMap["Recommendations"] = "Recommendations"
      channelIdNameMap["Trends"] = "Trends & Deals"
      // Notification channels exist only from Android O, and this loop is guarded by N, so channel
      // creation depends on the library handling older versions.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        // Each map key is used as the channel id and each value as its display name.
        for ((key, value) in channelIdNameMap) {
          CleverTapAPI.j(context, value, key)
        }
      }
      CleverTapAPI.f0(CleverTapAPI.LogLevel.VERBOSE)
      h.i(h.b.VERBOSE.intValue())
      clevertapAPI?.m()
    }

    fun resetCallbacks() {
      // Does nothing if initialize has not run, because clevertapAPI is still null.
      clevertapAPI?.r(o0(10))
    }
  }
}
