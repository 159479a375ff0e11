/*
 * Carries a nullable title and a list of OrderCancelInfoResponse.RefundMode entries through a
 * Parcel. writeToParcel writes the title, the count and then each mode through Java serialization.
 * Creator reads them back in the same order.
 */
package `in`.zennobex.android.api.response

import android.os.Parcel
import android.os.Parcelable

data class OrderRefundMode(
    val title: String?,
    val modes: List<OrderCancelInfoResponse.RefundMode> = ArrayList()
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The title may be null; writeString stores that, and readString in Creator returns it
        // unchanged.
        out.writeString(title)
        out.writeInt(modes.size)
        modes.forEach { out.writeSerializable(it) }
    }

    class Creator : Parcelable.Creator<OrderRefundMode> {
        override fun createFromParcel(parcel: Parcel): OrderRefundMode {
            val title = parcel.readString()
            val size = parcel.readInt()
            val serializableList = ArrayList<OrderCancelInfoResponse.RefundMode>(size)
            for (i in 0 until size) {
                // This cast throws ClassCastException if the record at this position is not a
                // RefundMode.
                serializableList.add(parcel.readSerializable() as OrderCancelInfoResponse.RefundMode)
            }
            return OrderRefundMode(title, serializableList)
        }

        override fun newArray(size: Int): Array<OrderRefundMode?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderRefundMode> = Creator()
    }
}
