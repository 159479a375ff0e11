/*
 * Gson type token for Any, used to parse JSON into untyped values.
 */
package `in`.zennobex.android.components.util

import com.google.gson.reflect.TypeToken

class AnyTypeToken : TypeToken<Any>()
