/*
 * Parcels a titled group of visual product items with optional margins. The item list is written
 * as a presence flag, a count and each item's own writeToParcel output. CREATOR reverses this and
 * rebuilds each item with parcelize's creator for VisualProductItem. margins goes through
 * writeParcelable and readParcelable, which store the class and accept null without a separate
 * flag.
 */
package `in`.zennobex.android.hspdp.domain.model.productdetail

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import `in`.zennobex.android.common.model.Margins

data class VisualProductInfo(
    val groupName: String?,
    val items: List<VisualProductItem>?,
    val margins: Margins?,
    val title: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VisualProductInfo> {
            override fun createFromParcel(parcel: Parcel): VisualProductInfo {
                return VisualProductInfo(
                    parcel.readString(),
                    with(parcel) {
                        if (readInt() == 0) null else {
                            val count = readInt()
                            // A missing list (flag 0) stays null, while flag 1 with count 0 gives
                            // an empty list, so the two cases stay distinct after a round trip.
                            ArrayList<VisualProductItem>(count)
                                .apply {
                                    repeat(count) { add(parcelableCreator<VisualProductItem>().createFromParcel(parcel)) }
                                }
                        }
                    },
                    parcel.readParcelable(VisualProductInfo::class.java.classLoader),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<VisualProductInfo?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(groupName)
            items?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach { item ->
                    item.writeToParcel(parcel, flags)
                }
            } ?: writeInt(0)
            // readParcelable uses this class's class loader to resolve the Margins class name
            // written here.
            writeParcelable(margins, flags)
            writeString(title)
        }
    }
}
