/*
 * Holds one filter option, whose `filter` list may hold nested child options of the same type. It
 * can be passed as Serializable or as a Parcelable with hand-written code. writeToParcel writes
 * the fields in a fixed order. Creator.createFromParcel reads them back in exactly that order.
 * Android finds that reader through the static CREATOR field. Nested children are written and read
 * recursively, each one inline after its parent's list size.
 */
package `in`.zennobex.android.hsplp.data.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class FilterDTO(
    val id: String?,
    val count: Int?,
    val name: String?,
    val param: String?,
    val isSelected: Boolean?,
    val isMultiSelect: Boolean?,
    val type: String?,
    val filter: List<FilterDTO>?,
    val adapterPosition: Int?,
    val value: String?,
    val ovalImgUrl: String?,
    val sectionTracking: String?,
    val isAttribute: Boolean?,
    val isSection: Boolean?,
    val pincode: String?,
    val categoryId: String?,
    val categoryParam: String?
) : Serializable, Parcelable {

    // Nullable values are written as a presence flag (0 = null, 1 = present) followed by the value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings need no presence flag because writeString and readString carry null themselves.
        parcel.writeString(id)
        if (count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(count)
        }
        parcel.writeString(name)
        parcel.writeString(param)
        if (isSelected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A Boolean ends up as null → 0; false → 1,0; true → 1,1.
            parcel.writeInt(if (isSelected) 1 else 0)
        }
        if (isMultiSelect == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isMultiSelect) 1 else 0)
        }
        parcel.writeString(type)
        // A list of two children writes 1, then 2, then each child's complete field sequence in
        // turn. An empty list writes 1, 0.
        if (filter == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(filter.size)
            for (dto in filter) {
                dto.writeToParcel(parcel, flags)
            }
        }
        if (adapterPosition == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(adapterPosition)
        }
        parcel.writeString(value)
        parcel.writeString(ovalImgUrl)
        parcel.writeString(sectionTracking)
        if (isAttribute == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isAttribute) 1 else 0)
        }
        if (isSection == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isSection) 1 else 0)
        }
        parcel.writeString(pincode)
        parcel.writeString(categoryId)
        parcel.writeString(categoryParam)
    }

    /**
     * Returning 0 declares no special contents, such as file descriptors, in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads must follow writeToParcel field by field. If a field is added or moved on one side
     * only, every later read takes the wrong value.
     */
    class Creator : Parcelable.Creator<FilterDTO> {
        override fun createFromParcel(parcel: Parcel): FilterDTO {
            val id = parcel.readString()
            // The second readInt runs only when the flag is nonzero, which matches the writer
            // leaving the value out for null.
            val count = if (parcel.readInt() == 0) null else parcel.readInt()
            val name = parcel.readString()
            val param = parcel.readString()
            // Any nonzero stored int becomes true.
            val isSelected = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val isMultiSelect = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val type = parcel.readString()
            val filter: ArrayList<FilterDTO>?
            if (parcel.readInt() == 0) {
                filter = null
            } else {
                // The size read here is the element count that writeToParcel wrote just before the
                // children.
                val size = parcel.readInt()
                filter = ArrayList(size)
                for (i in 0 until size) {
                    // Each recursive call takes up one child's whole field sequence, nested lists
                    // included, before the next child is read.
                    filter.add(CREATOR.createFromParcel(parcel))
                }
            }
            val adapterPosition = if (parcel.readInt() == 0) null else parcel.readInt()
            val value = parcel.readString()
            val ovalImgUrl = parcel.readString()
            val sectionTracking = parcel.readString()
            val isAttribute = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val isSection = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val pincode = parcel.readString()
            val categoryId = parcel.readString()
            val categoryParam = parcel.readString()
            return FilterDTO(
                id,
                count,
                name,
                param,
                isSelected,
                isMultiSelect,
                type,
                filter,
                adapterPosition,
                value,
                ovalImgUrl,
                sectionTracking,
                isAttribute,
                isSection,
                pincode,
                categoryId,
                categoryParam
            )
        }

        /**
         * Supplies typed arrays when Parcel reads arrays of this class; the slots start as null.
         */
        override fun newArray(size: Int): Array<FilterDTO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterDTO> = Creator()
    }
}
