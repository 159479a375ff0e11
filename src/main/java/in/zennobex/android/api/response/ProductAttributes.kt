/*
 * Serializable name/value attribute pair; any searchParams value must also be serializable for
 * Java serialization to succeed.
 */
package `in`.zennobex.android.api.response

import java.io.Serializable

data class ProductAttributes(
    var attributeName: String?,
    var attributeValue: String?,
    var searchParams: Any?
) : Serializable
