/*
 * Parcels a titled group of icons: the title, a presence marker and, when icons exist, their count
 * followed by each GenieIcon's fields inline.
 */
package `in`.zennobex.android.hsplp.domain.model.geniepage

import android.os.Parcel
import android.os.Parcelable

data class Section(
    val sectionTitle: String?,

    val icons: List<GenieIcon>?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sectionTitle)
        // An empty list still writes 1 and a count of 0, which reads back as an empty list rather
        // than null.
        icons?.let { flag ->
            parcel.writeInt(1)
            parcel.writeInt(flag.size)
            flag.forEach { icon ->
                icon.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<Section> {
        override fun createFromParcel(parcel: Parcel): Section {
            return Section(
                parcel.readString(),
                parcel.readInt().let { flag ->
                    if (flag == 0) null
                    else {
                        val count = parcel.readInt()
                        // The list is presized to the read count and filled one GenieIcon at a
                        // time, so an icon format mismatch shifts every later read.
                        ArrayList<GenieIcon>(count).apply {
                            repeat(count) {
                                add(GenieIcon.createFromParcel(parcel))
                            }
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<Section?> {
            return arrayOfNulls(size)
        }
    }
}
