/*
 * Holds cart-abandonment discount values read through Gson's SerializedName keys: an amount, a
 * percentage and a show flag, each null when absent.
 */
package `in`.zennobex.android.hscheckout.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
data class DiscountCartAbandonment(
            @SerializedName("discount")
            var discount: Int? = null,

          @SerializedName("discountPercentage")
            var discountPercentage: Int? = null,

            @SerializedName("isShowCartAbandonment")
            var isShowCartAbandonment: Boolean?=null): Serializable{
}
