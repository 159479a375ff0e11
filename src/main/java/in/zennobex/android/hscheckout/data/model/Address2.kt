package `in`.zennobex.android.hscheckout.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Delivery address as the checkout screens show it: the address card (name, street, landmark,
 * city, state, zip code) and, on order confirmation, a title with the address as one line.
 */
data class Address2(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("state") var state: String? = null,
    @SerializedName("city") var city: String? = null,
    @SerializedName("zipCode") var zipCode: String? = null,
    @SerializedName("streetAddress") var streetAddress: String? = null,
    @SerializedName("landmark") var landMark: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("address") var address: String? = null,
) : Serializable
