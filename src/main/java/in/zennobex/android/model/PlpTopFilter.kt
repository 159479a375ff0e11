/*
 * Describes one filter entry in a top filter bar and passes it between Android components as a
 * Parcelable, and it is also Serializable. writeToParcel and CREATOR must handle the same seven
 * fields in the same order.
 */
package `in`.zennobex.android.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class PlpTopFilter(
    val title: String,
    val active: Boolean,
    val icon: Int,
    val filterCount: Int = 0,
    val mode: FilterModes,
    val filter: Filter?,
    val isMultiSelect: Boolean
) : Serializable, Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        // Booleans travel as ints: 1 for true, and any non-zero value reads back as true.
        out.writeInt(if(active) 1 else 0)
        out.writeInt(icon)
        out.writeInt(filterCount)
        // The mode is stored by enum name, and valueOf on read throws if no FilterModes constant
        // has that name.
        out.writeString(mode.name)
        out.writeParcelable(filter, flags)
        out.writeInt(if(isMultiSelect) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlpTopFilter> = object: Parcelable.Creator<PlpTopFilter> {
            override fun createFromParcel(parcel: Parcel): PlpTopFilter {
                return PlpTopFilter(
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt(),
                    FilterModes.valueOf(parcel.readString()!!),
                    parcel.readParcelable(PlpTopFilter::class.java.classLoader),
                    parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<PlpTopFilter?> {
                return arrayOfNulls(size)
            }

        }
    }
}
