/*
 * Describes one user credit entry whose fields Gson fills from the named JSON keys. The active and
 * applied flags default to false, and every other field defaults to null. It implements
 * Serializable, as PricingData does.
 */
package `in`.zennobex.android.hscheckout.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserCredits(
    @SerializedName("sectionTitle")
    var sectionTitle: String? = null,
    @SerializedName("amount")
    var amount: Long? = null,
    @SerializedName("displayText")
    var displayText: String? = null,
    @SerializedName("active")
    var active: Boolean = false,
    @SerializedName("applied")
    var applied: Boolean = false,
    @SerializedName("sign")
    var sign: String? = null,
    @SerializedName("creditType")
    var creditType: String? = null,
    @SerializedName("creditName")
    var creditName: String? = null,
    @SerializedName("displaySubText")
    var displaySubText: String? = null

) : Serializable
