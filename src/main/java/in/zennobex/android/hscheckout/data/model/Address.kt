/*
 * Holds a delivery address read by Gson through the SerializedName keys and builds display strings
 * from it. It is Serializable, so the whole object can be passed as one value. contactInfo and
 * fullAddress are computed again on each read from the current, mutable fields.
 */
package `in`.zennobex.android.hscheckout.data.model

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Address(
        @SerializedName("id") private var id: Int? = null,
        @SerializedName("name") var name: String? = null,
        @SerializedName("country") private var country: String? = null,
        @SerializedName("state") var state: String? = null,
        @SerializedName("city") var city: String? = null,
        @SerializedName("zipCode") var zipCode: String? = null,
        @SerializedName("streetAddress") var streetAddress: String? = null,
        @SerializedName("landmark") var landMark: String? = null,
        @SerializedName("cellPhone") private var cellPhone: String? = null,
        @SerializedName("isPrimary") private var isPrimary: Boolean? = null,
        @SerializedName("canCod") var canCod: Boolean? = null,
        @SerializedName("canPol") private var canPol: Boolean? = null,
        @SerializedName("isServicable") var isServicable: Boolean? = null,
        @SerializedName("firstName") private var firstName: String? = null,
        @SerializedName("lastName") private var lastName: String? = null
) : Serializable {

    /**
     * The "+91" prefix is always added before cellPhone, and a null name or phone appears as the
     * text "null" through the string template.
     */
    val contactInfo: String
        get() = "$name, +91$cellPhone"

    // The landmark is only part of the address when it is set
    val fullAddress: String
        get() = if (!TextUtils.isEmpty(landMark)) {
            // With a landmark the result reads "street, landmark, city, state - zip", and without
            // one "street, city, state - zip"; StringBuilder.append writes "null" for any null
            // part.
            StringBuilder().append(streetAddress).append(", ").append(landMark).append(", ").append(city)
                    .append(", ").append(state).append(" - ").append(zipCode).toString()
        } else StringBuilder().append(streetAddress).append(", ").append(city).append(", ").append(state)
                .append(" - ").append(zipCode).toString()
}
