/*
 * Holds one price line whose fields Gson fills from the named JSON keys. It picks a display color
 * from priceColorType and formats rupee values with Indian digit grouping. The formatted text is
 * cached after the first call, so later changes to value are not reflected.
 */
package `in`.zennobex.android.hscheckout.data.model

import android.graphics.Color
import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import `in`.zennobex.android.common.helper.formatIndianNumber
import java.io.Serializable

data class PricingData(
    @SerializedName("priceColorType")
    var priceColorType: String? = null,
    @SerializedName("value")
    var value: String? = null,
    @SerializedName("priceType")
    var priceType: String? = null,
    @SerializedName("subText")
    val subText: String? = null,
    @SerializedName("actionTextToolTip")
    val actionTextToolTip: String? = null,
    @SerializedName("toolTip")
    val toolTip: PricingToolTip? = null,
) : Serializable {
    // Cached result of getFormattedValue()
    private var valueStr: String? = null

    val priceColor: Int
        get() {
            // A null priceColorType compares as not equal, so it falls through to the default
            // color.
            return if (priceColorType.equals("Saving", ignoreCase = true)) {
                Color.parseColor("#0c884a")
            } else {
                Color.parseColor("#cc000000")
            }
        }

    fun getFormattedValue(): String {
        if (valueStr != null) return valueStr!!
        var valueStr = value ?: ""
        // Only rupee text without commas is regrouped, e.g. "₹ 12000" becomes "₹" followed by the
        // grouped form of 12000.
        if (!valueStr.contains(",") && valueStr.contains("₹")) {
            val numericValue = valueStr.replace("₹", "").trim()
            if (TextUtils.isDigitsOnly(numericValue)) {
                try {
                    // An empty digit string or one beyond Int range throws NumberFormatException,
                    // which leaves the text unchanged.
                    valueStr = "₹" + formatIndianNumber(numericValue.toInt())
                } catch (e: NumberFormatException) {
                }
            }
        }
        this.valueStr = valueStr
        return valueStr
    }
}
