/*
 * Describes one sort option and implements Parcelable by hand. writeToParcel writes the two
 * strings, then each nullable field as an int presence flag followed by its value. CREATOR reads
 * the values back in that exact order, so any change to the fields must be made to both sides
 * together.
 */
package `in`.zennobex.android.hsplp.data.model

import android.os.Parcel
import android.os.Parcelable

data class SortingOptionsDTO(
    val sortName: String?,
    val eventSortName: String?,
    val orderRule: Int?,
    val isSelected: Boolean?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SortingOptionsDTO> = object : Parcelable.Creator<SortingOptionsDTO> {
            override fun createFromParcel(parcel: Parcel): SortingOptionsDTO {
                val sort = parcel.readString()
                val eventSort = parcel.readString()
                // A zero flag means null and no value follows; otherwise the next int is the rule,
                // so the pair 1, 3 reads back as 3.
                val order = if (parcel.readInt() == 0) null else parcel.readInt()
                // A presence flag precedes the stored boolean value
                val selected = if (parcel.readInt() != 0) parcel.readInt() != 0 else null

                return SortingOptionsDTO(sort, eventSort, order, selected)
            }

            override fun newArray(size: Int): Array<SortingOptionsDTO?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sortName)
        parcel.writeString(eventSortName)

        if (orderRule == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(orderRule)
        }

        if (isSelected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The value is stored as 1 or 0, so true is written as the pair 1, 1.
            parcel.writeInt(if (isSelected) 1 else 0)
        }
    }
}
