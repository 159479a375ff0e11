/*
 * Holds a number string and its verification flag, both null unless the JSON keys number and
 * isVerified supply them.
 */
package `in`.zennobex.android.hscheckout.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Mobile(

    @SerializedName("number")
    var number: String? = null,

    @SerializedName("isVerified")
    var isVerified: Boolean? = null,
):Serializable
