/*
 * Holds a tab's description, its nested tab data and its name, and writes them to a Parcel in that
 * order. createFromParcel reads them back in the same order, using an int flag to decide whether
 * TabData follows.
 */
package `in`.zennobex.android.hspdp.domain.model.productdetail

import android.os.Parcel
import android.os.Parcelable

data class Detail(
    val description: String?,
    val tabData: TabData?,
    val tabName: String?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Detail> {
        override fun createFromParcel(parcel: Parcel): Detail {
            // The flag read here matches the 0 or 1 written in writeToParcel, and on 0 no TabData
            // bytes are read.
            return Detail(
                parcel.readString(),
                if (parcel.readInt() != 0) TabData.CREATOR.createFromParcel(parcel) else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Detail?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(description)
        // A zero flag marks a missing tab data entry.
        if (tabData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            tabData.writeToParcel(out, flags)
        }
        out.writeString(tabName)
    }
}
