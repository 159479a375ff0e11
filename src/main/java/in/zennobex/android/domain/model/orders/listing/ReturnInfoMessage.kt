/*
 * Return-tag result with an optional mobile number and message, usable with Java serialization.
 */
package `in`.zennobex.android.domain.model.orders.listing

import java.io.Serializable

data class ReturnInfoMessage(
    val qcAndWrTagSuccess: Boolean,
    val mobileNumber: String?,
    val message: String?,
) : Serializable
