/*
 * Represents one displayed price as string value and type, and turns its colour type into an
 * Android colour int.
 */
package `in`.zennobex.android.hscheckout.data.model

import android.graphics.Color
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PayAmount(
    @SerializedName("priceColorType")
    var priceColorType: String? = null,

    @SerializedName("value")
    var value: String? = null,

    @SerializedName("priceType")
    var priceType: String?= "",
) : Serializable {
    /**
     * Computed on every read; nothing is stored.
     */
    val priceColor: Int
        get() {
            // The match ignores case, so "saving" also gives green; null or any other text gives
            // black.
            return if ("Saving".equals(priceColorType,true)) {
                Color.parseColor("#0c8804")
            } else {
                Color.parseColor("#000000")
            }
        }
}
