/*
 * Bundles a refund summary, which Gson fills from JSON with creditInformation taken from the
 * "creditsRefundMessage" key, and flattens it into a Parcel. writeToParcel writes a presence flag
 * before each nullable part and a count before the pricing list, delegating to each part's own
 * writeToParcel. CREATOR reads the same sequence back, so both methods must change together.
 */
package `in`.zennobex.android.api.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class RefundOrderSummary(
        val refundDetails: RefundDetails?,
        val pricingData: List<OrderPricingData> = ArrayList(),
        @SerializedName("creditsRefundMessage")
        val creditInformation: CreditInformation?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Layout example: null refundDetails, two pricing items and credit info present give 0, 2,
     * item one, item two, 1, then the credit fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Nullable values are preceded by a 0/1 presence flag
        if (refundDetails == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            refundDetails.writeToParcel(out, flags)
        }
        // The count lets the reader know how many items follow; an empty list writes just 0 and no
        // items.
        out.writeInt(pricingData.size)
        for (data in pricingData) {
            data.writeToParcel(out, flags)
        }
        if (creditInformation == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            creditInformation.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RefundOrderSummary> {
            override fun createFromParcel(parcel: Parcel): RefundOrderSummary {
                // Writing 0 means absent here, as with the credit flag below; the two checks are
                // phrased differently but agree on 0.
                val refundDetails = if (parcel.readInt() == 0) null else RefundDetails.CREATOR.createFromParcel(parcel)
                val size = parcel.readInt()
                // Presizes the list to the count read above, and the loop consumes exactly that
                // many items so the credit flag is read from the right position.
                val pricingData = ArrayList<OrderPricingData>(size)
                for (i in 0 until size) {
                    pricingData.add(OrderPricingData.CREATOR.createFromParcel(parcel))
                }
                val creditInformation = if (parcel.readInt() != 0) CreditInformation.CREATOR.createFromParcel(parcel) else null
                return RefundOrderSummary(
                        refundDetails = refundDetails,
                        pricingData = pricingData,
                        creditInformation = creditInformation
                )
            }

            override fun newArray(size: Int): Array<RefundOrderSummary?> {
                return arrayOfNulls(size)
            }

        }
    }
}
