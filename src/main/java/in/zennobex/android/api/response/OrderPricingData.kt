/*
 * Pairs a title with a list of PayAmount entries so they can travel in a Parcel. writeToParcel
 * writes the title, then the entry count, then each amount through Java serialization. Creator
 * reads them back in that same order.
 */
package `in`.zennobex.android.api.response

import android.os.Parcel
import android.os.Parcelable
import `in`.zennobex.android.hscheckout.data.model.PayAmount

data class OrderPricingData(val title: String, val pricing: List<PayAmount> = ArrayList()) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        // The count prefix tells createFromParcel how many serialized entries follow. For example,
        // three amounts are written as 3 and then three serializable records.
        out.writeInt(pricing.size)
        pricing.forEach { out.writeSerializable(it) }
    }

    class Creator : Parcelable.Creator<OrderPricingData> {
        override fun createFromParcel(parcel: Parcel): OrderPricingData {
            // The title is declared non-null and written as such, so this assertion throws only on
            // a parcel that writeToParcel did not produce.
            val title = parcel.readString()!!
            val size = parcel.readInt()
            val serializableList = ArrayList<PayAmount>(size)
            for (i in 0 until size) {
                serializableList.add(parcel.readSerializable() as PayAmount)
            }
            return OrderPricingData(title, serializableList)
        }

        override fun newArray(size: Int): Array<OrderPricingData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderPricingData> = Creator()
    }
}
