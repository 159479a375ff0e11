/*
 * Gson type token for Any, the same type as AnyTypeToken.
 */
package `in`.zennobex.android.components.util

import com.google.gson.reflect.TypeToken

class ObjectTypeToken : TypeToken<Any>()
