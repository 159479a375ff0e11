/*
 * Describes an order's price breakdown: a Long payable amount, a section title and subtext, a list
 * of PricingData rows, and PayAmount entries for total, pay and credits.
 */
package `in`.zennobex.android.hscheckout.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Unlike the nullable fields, pricingData starts as an empty list rather than null.
 */
data class OrderSummary(
    @SerializedName("payableAmount")
    var payableAmount: Long? = null,

    @SerializedName("sectionTitle")
    var sectionTitle: String?=null,

    @SerializedName("subText")
    var subText: String?=null,

    @SerializedName("pricingData")
    var pricingData: ArrayList<PricingData> = arrayListOf(),

    @SerializedName("totalOrderAmount")
    var totalOrderAmount: PayAmount? = null,

    @SerializedName("payAmount")
    var payAmount: PayAmount? = null,

    @SerializedName("creditsAmount")
    var creditsAmount: PayAmount? = null,
) : Serializable
