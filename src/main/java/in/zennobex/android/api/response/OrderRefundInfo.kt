/*
 * Holds an order's refund details: summary, refund modes, policy and a no-refund message. It is
 * both a BaseResponse and a Parcelable. Each of the four nullable parts goes into the Parcel as an
 * int flag, 0 for null and 1 for present. When the flag is 1, that part's own parcel data follows
 * it. Creator reads the parts back in the same fixed order.
 */
package `in`.zennobex.android.api.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import `in`.zennobex.android.domain.response.base.BaseResponse

data class OrderRefundInfo(
    val orderSummary: RefundOrderSummary?,
    @SerializedName("refundMode")
    val refundDetails: OrderRefundMode?,
    val refundPolicy: RefundPolicy?,
    val noRefundMessage: CreditInformation?
) : BaseResponse(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // These four blocks must stay in the same order as the constructor arguments in
        // createFromParcel. If they drift apart, each later part would read another part's bytes.
        if (orderSummary == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            orderSummary.writeToParcel(out, flags)
        }
        if (this.refundDetails == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            refundDetails.writeToParcel(out, flags)
        }
        if (refundPolicy == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            refundPolicy.writeToParcel(out, flags)
        }
        if (noRefundMessage == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            noRefundMessage.writeToParcel(out, flags)
        }
    }

    class Creator : Parcelable.Creator<OrderRefundInfo> {
        override fun createFromParcel(parcel: Parcel): OrderRefundInfo {
            // Kotlin evaluates these arguments left to right, so each readInt takes the next
            // presence flag. For example, flags 1, 0, 0, 1 give a summary and a noRefundMessage,
            // with refundDetails and refundPolicy null.
            return OrderRefundInfo(
                if (parcel.readInt() == 0) null else RefundOrderSummary.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else OrderRefundMode.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else RefundPolicy.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else CreditInformation.CREATOR.createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int): Array<OrderRefundInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderRefundInfo> = Creator()
    }
}
