/*
 * A TabBase subtype carrying query parameters of any value type and replaceable custom tiles.
 */
package `in`.zennobex.android.model.homepage

import `in`.zennobex.android.model.CustomTiles

data class TabItem(val queryParams: Map<String,Any>?,
              var customTiles: CustomTiles?
) : TabBase()
