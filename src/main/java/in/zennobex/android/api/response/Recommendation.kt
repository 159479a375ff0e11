/*
 * Titled list of ProductPlp items; the list is a var, so it can be replaced after construction,
 * and a present list needs serializable items.
 */
package `in`.zennobex.android.api.response

import `in`.zennobex.android.api.model.ProductPlp

import java.io.Serializable

data class Recommendation(
    val recommendationTitle: String?,
    var recommendProductDetailList: List<ProductPlp>?

) : Serializable
