package `in`.zennobex.android.hscheckout.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Order summary of the cart and of a placed order: the price rows and totals, and the heading
 * texts the cart and confirmation screens show above them.
 */
data class OrderSummary2(
    @SerializedName("payableAmount") var payableAmount: Long? = null,
    @SerializedName("sectionTitle") var sectionTitle: String? = null,
    @SerializedName("subText") var subText: String? = null,
    @SerializedName("pricingData") var pricingData: List<PricingData>? = null,
    @SerializedName("totalOrderAmount") var totalOrderAmount: PayAmount? = null,
    @SerializedName("payAmount") var payAmount: PayAmount? = null,
    @SerializedName("creditsAmount") var creditsAmount: PayAmount? = null,
    @SerializedName("summaryTitle") var summaryTitle: String? = null,
    @SerializedName("summaryHeader") var summaryHeader: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("subTitle") var subTitle: String? = null,
) : Serializable
