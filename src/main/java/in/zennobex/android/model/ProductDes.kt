/*
 * Serializable bundle of a product's details text with optional extra info, gender, color and two
 * attribute lists. Only productDetails must be non-null.
 */
package `in`.zennobex.android.model

import `in`.zennobex.android.api.model.ProductAttr
import `in`.zennobex.android.api.response.ProductDetailResponse

import java.io.Serializable

data class ProductDes(val productDetails: String,
                      val moreInfo: String?,
                      val gender: String?,
                      val color: String?,
                      val attributesList: List<ProductDetailResponse.Attribute>?,
                      val productAttrsList: List<ProductAttr>?): Serializable
