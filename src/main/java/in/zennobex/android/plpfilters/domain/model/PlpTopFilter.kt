/*
 * Defines a top-bar filter entry with its title, active flag, icon, count, mode, optional nested
 * Filter and multi-select flag, and lets it travel in a Parcel or through Java serialization.
 * writeToParcel and Creator.createFromParcel must handle the fields in the same order.
 */
package `in`.zennobex.android.plpfilters.domain.model

import android.os.Parcel
import android.os.Parcelable
import `in`.zennobex.android.plpfilters.ui.enums.FilterMode
import java.io.Serializable

data class PlpTopFilter(val title: String,
                        val active: Boolean,
                        val icon: Int,
                        val filterCount: Int = 0,
                        val mode: FilterMode,
                        val filter: Filter?,
                        val isMultiSelect: Boolean) : Serializable, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(if (active) 1 else 0)
        parcel.writeInt(icon)
        parcel.writeInt(filterCount)
        parcel.writeString(mode.name)
        // An int flag comes before the optional filter, so the reader knows whether a nested
        // Filter follows (1) or not (0).
        if (filter == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            filter.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isMultiSelect) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PlpTopFilter> {
        override fun createFromParcel(parcel: Parcel): PlpTopFilter {
            // The arguments are read in exactly the write order. A non-zero int maps back to true.
            return PlpTopFilter(
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt(),
                    FilterMode.valueOf(parcel.readString()!!),
                    if (parcel.readInt() != 0) Filter.CREATOR.createFromParcel(parcel) else null,
                    parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<PlpTopFilter?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlpTopFilter> = Creator()
    }
}
