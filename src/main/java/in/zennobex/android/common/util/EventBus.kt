/*
 * Captures the type Map<String, String> as a Gson type token.
 */
package `in`.zennobex.android.common.util

import com.google.gson.reflect.TypeToken

class EventBus : TypeToken<Map<String, String>>()
