/*
 * Holds a user's profile and session fields as Gson parses them from JSON keys that match each
 * property name. Every field is nullable and defaults to null, so a key missing from the payload
 * leaves that property null instead of failing the parse. Being Serializable, an instance can be
 * passed whole through Java serialization.
 */
package `in`.zennobex.android.hscheckout.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson fills registrationDate and isCustomerCreatedOnPlaceOrder through reflection even though
 * they are private, but no code outside the class can read them; the generated equals, hashCode
 * and copy still include them.
 */
data class UserDetails(
    @SerializedName("userId") val userId: Int? = null,
    @SerializedName("firstName") val firstName: String? = null,
    @SerializedName("lastName") val lastName: String? = null,
    @SerializedName("userName") val userName: String? = null,
    @SerializedName("cartItemQty") val cartItemQty: Int? = null,
    @SerializedName("persistentTicket") val persistentTicket: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("phoneNumber") val phoneNumber: String? = null,
    @SerializedName("registrationDate") private val registrationDate: String? = null,
    @SerializedName("isRegister") val isRegister: Boolean? = null,
    @SerializedName("uuid") val uuid: String? = null,
    @SerializedName("loginId") val loginId: String? = null,
    @SerializedName("mobileStatus") val mobileStatus: String? = null,
    @SerializedName("isLoggedIn") val isLoggedIn: Boolean? = null,
    @SerializedName("isCustomerCreatedOnPlaceOrder") private val isCustomerCreatedOnPlaceOrder: Boolean? = null,
    @SerializedName("profileImage") val profileImage: String? = null,
) : Serializable
