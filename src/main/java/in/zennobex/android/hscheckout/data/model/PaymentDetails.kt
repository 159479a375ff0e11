/*
 * Describes one payment option with a mode code, display label and enabled flag, each nullable and
 * read from its JSON key.
 */
package `in`.zennobex.android.hscheckout.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PaymentDetails(
    @SerializedName("paymentMode")
    var paymentMode: String? = null,

    @SerializedName("paymentLabel")
    var paymentLabel: String? = null,

    @SerializedName("isEnabled")
    var isEnabled: Boolean? = null,
) : Serializable
