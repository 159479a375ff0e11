/*
 * Serializable group of recommended attributes under a header and filter; the list and the nested
 * Recommendation may be null, unlike action, header and recoFilter.
 */
package `in`.zennobex.android.api.response

import java.io.Serializable

data class ProductAttributesListResponse(
    val action: String,
    val header: String,
    val recoFilter: String,
    val productRecommendAttributeList: List<ProductAttributes>?,
    val recommendationAttribute: `in`.zennobex.android.api.response.Recommendation?

) : Serializable
