/*
 * A Gson type token that keeps the generic Map<String, Any> type at runtime.
 */
package `in`.zennobex.android.hscheckout.domain.usecase

import com.google.gson.reflect.TypeToken

internal class MapTypeToken : TypeToken<Map<String, Any>>()
