/*
 * Holds one filter option that may nest child options, and moves between Android components as a
 * Parcel while also being marked Serializable. writeToParcel and CREATOR.createFromParcel must
 * write and read the same fields in the same order, with children handled recursively. Any new
 * field therefore has to be added to both at matching positions. Two filters count as equal when
 * their ids match ignoring case, whatever their other fields hold.
 */
package `in`.zennobex.android.plpfilters.domain.model

import android.os.Parcel
import android.os.Parcelable
import `in`.zennobex.android.common.model.VisualCues
import java.io.Serializable

data class Filter(
    var id: String? = null,
    var count: Int = 0,
    var name: String? = null,
    var param: String? = null,
    var isSelected: Boolean = false,
    var isMultiSelect: Boolean = false,
    var type: String? = null,
    var filter: List<Filter>? = null,
    var adapterPosition: Int = 0,
    var value: String? = null,
    var ovalImgUrl: String? = null,
    var sectionTracking: String? = null,
    var isAttribute: Boolean = false,
    var isSection: Boolean = false,
    var pincode: String? = null,
    var categoryId: String? = null,
    var categoryParam: String? = null,
    var visualCue: VisualCues? = null
) : Parcelable, Serializable {

    companion object CREATOR : Parcelable.Creator<Filter> {
        override fun createFromParcel(parcel: Parcel): Filter {
            return Filter(
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    ArrayList<Filter>().apply {
                        // The range end is read once, so the size is taken from the parcel before
                        // the loop reads any child.
                        for (i in 0 until parcel.readInt()) {
                            this.add(createFromParcel(parcel))
                        }
                    }
                },
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(Filter::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<Filter?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other is Filter) {
            // Ids "Size" and "size" make two filters equal even if their names or counts differ.
            return other.id.equals(id, true)
        }
        // Falls back to reference equality, which is false for any object that is not a Filter.
        return super.equals(other)
    }

    fun getChildItems(): List<Filter> {
        // A null child list is reported as empty, so callers can iterate without null checks.
        return filter ?: emptyList()
    }

    override fun hashCode(): Int {
        // The hash is taken from the case-folded id, so filters that compare equal by id hash alike.
        return id?.map { it.uppercaseChar().lowercaseChar() }?.hashCode() ?: 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(count)
        parcel.writeString(name)
        parcel.writeString(param)
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeInt(if (isMultiSelect) 1 else 0)
        parcel.writeString(type)
        if (filter == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(filter!!.size)
            filter!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(adapterPosition)
        parcel.writeString(value)
        parcel.writeString(ovalImgUrl)
        parcel.writeString(sectionTracking)
        parcel.writeInt(if (isAttribute) 1 else 0)
        parcel.writeInt(if (isSection) 1 else 0)
        parcel.writeString(pincode)
        parcel.writeString(categoryId)
        parcel.writeString(categoryParam)
        parcel.writeParcelable(visualCue, flags)
    }

    override fun describeContents(): Int {
        return 0
    }
}
