/*
 * Parcels a tab's content: an optional list of ProductInfo entries, a layout string and two
 * optional display flags. The list is written as a presence flag, then its size, then each entry.
 * CREATOR reads the size and calls ProductInfo.CREATOR that many times, so the entries come back
 * in the same order.
 */
package `in`.zennobex.android.hspdp.domain.model.productdetail

import android.os.Parcel
import android.os.Parcelable

data class TabData(
    val data: List<ProductInfo>?,
    val layout: String?,
    val showBullets: Boolean?,
    val showDividers: Boolean?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TabData> {
            override fun createFromParcel(parcel: Parcel): TabData {
                return TabData(
                    with(parcel) {
                        if (readInt() == 0) null else {
                            // A three-item list is stored as 1, 3 and then three entries. An empty
                            // list is stored as 1, 0 and comes back as an empty list, not null.
                            val count = readInt()
                            ArrayList<ProductInfo>(count).apply {
                                repeat(count) { add(ProductInfo.CREATOR.createFromParcel(parcel)) }
                            }
                        }
                    },
                    parcel.readString(),
                    with(parcel) { if (readInt() == 0) null else readInt() != 0 },
                    with(parcel) { if (readInt() == 0) null else readInt() != 0 }
                )
            }

            override fun newArray(size: Int): Array<TabData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            data?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach { info ->
                    info.writeToParcel(parcel, flags)
                }
            } ?: writeInt(0)
            writeString(layout)
            // A present flag takes two ints, so true becomes 1, 1, while null is a single 0.
            showBullets?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            showDividers?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
        }
    }
}
