/*
 * Keeps the generic type of a ShopByData list result available to Gson at runtime.
 */
package `in`.zennobex.android.data.repository

import com.google.gson.reflect.TypeToken
import `in`.zennobex.android.components.base.ActionResult
import `in`.zennobex.android.model.homepage.ShopByData

class ShopByDataTypeToken : TypeToken<ActionResult<List<ShopByData>>>()
