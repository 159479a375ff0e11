/*
 * Looks up the normal value for an aspect-ratio label by parsing the JSON list stored in
 * AppPreferences.videoAspectRatios on every call. An empty stored string, a null parse result or
 * no matching entry all give an empty string.
 */
package `in`.zennobex.android.widget.homepage.videoplayer

import android.annotation.SuppressLint
import com.google.gson.reflect.TypeToken
import `in`.zennobex.android.api.model.VideoAspectRatio
import `in`.zennobex.android.common.helper.getGson
import `in`.zennobex.android.common.util.AppPreferences

@SuppressLint("UnsafeOptInUsageError")
class AspectRatioLookup {
    companion object {
        @SuppressLint("UnsafeOptInUsageError")
        fun getNormalRatio(aspectRatio: String?): String {
            val ratios = AppPreferences.videoAspectRatios
            if (ratios.isEmpty()) return ""

            // TypeToken keeps the generic List element type, which Gson needs to build
            // VideoAspectRatio objects.
            val type = object : TypeToken<List<VideoAspectRatio>>() {}.type
            val list = getGson().fromJson<List<VideoAspectRatio>>(ratios, type)

            return list?.find { it.aspectRatio == aspectRatio }?.normal ?: ""
        }
    }
}
