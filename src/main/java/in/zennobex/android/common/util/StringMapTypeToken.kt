/*
 * Captures Map<String, String> for Gson, the same type as EventBus.
 */
package `in`.zennobex.android.common.util

import com.google.gson.reflect.TypeToken

class StringMapTypeToken : TypeToken<Map<String, String>>()
