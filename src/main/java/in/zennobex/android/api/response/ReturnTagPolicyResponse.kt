/*
 * Serializable list of policy items, each pairing an image URL with a message.
 */
package `in`.zennobex.android.api.response

import java.io.Serializable

data class ReturnTagPolicyResponse(val Policies: List<PoliciesItem>) : Serializable{

    data class PoliciesItem(
        val imagesUrl: String,
        val message: String) : Serializable
}
