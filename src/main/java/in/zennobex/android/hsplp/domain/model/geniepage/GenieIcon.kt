/*
 * Flattens a selectable icon entry into an Android Parcel and rebuilds it through the CREATOR
 * companion, so the two sides must agree field by field on order and encoding. Each nullable
 * non-string field is preceded by a presence int: 1 means a value follows and 0 means null.
 * Strings rely on Parcel's own null handling.
 */
package `in`.zennobex.android.hsplp.domain.model.geniepage

import android.os.Parcel
import android.os.Parcelable
import java.util.LinkedHashMap

data class GenieIcon(
    val id: String?,

    private val isEnabled: Boolean?,

    val iconTitle: String?,

    val iconSubTitle: String?,

    val iconImageURL: String?,

    val itemCount: Int?,

    var isSelected: Boolean?,

    val queryParam: Map<String, String>?

) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The order here is the wire format: createFromParcel reads the same eight fields in the same
     * sequence, so adding or reordering a field means changing both sides.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // A Boolean takes two ints when present: true writes 1 then 1, and false writes 1 then 0.
        // Null writes a single 0.
        isEnabled?.let { flag ->
            parcel.writeInt(1)
            parcel.writeInt(if (flag) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(iconTitle)
        parcel.writeString(iconSubTitle)
        parcel.writeString(iconImageURL)
        itemCount?.let { flag ->
            parcel.writeInt(1)
            parcel.writeInt(flag)
        } ?: parcel.writeInt(0)
        isSelected?.let { flag ->
            parcel.writeInt(1)
            parcel.writeInt(if (flag) 1 else 0)
        } ?: parcel.writeInt(0)
        // A map is written as the presence marker, the entry count, then key and value strings in
        // iteration order, so {"a"="b"} becomes 1, 1, "a", "b".
        queryParam?.let { map ->
            parcel.writeInt(1)
            parcel.writeInt(map.size)
            map.forEach { (key, value) ->
                parcel.writeString(key)
                parcel.writeString(value)
            }
        } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<GenieIcon> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): GenieIcon {
            // Constructor arguments are evaluated left to right, which keeps each read lined up
            // with the matching write.
            return GenieIcon(
                parcel.readString(),
                parcel.readInt().let { flag ->
                    if (flag == 0) null
                    else parcel.readInt() != 0
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { flag ->
                    if (flag == 0) null
                    else parcel.readInt()
                },
                parcel.readInt().let { flag ->
                    if (flag == 0) null
                    else parcel.readInt() != 0
                },
                parcel.readInt().let { flag ->
                    if (flag == 0) null
                    else {
                        val size = parcel.readInt()
                        // Entries are restored as written, null keys or values included
                        LinkedHashMap<String?, String?>(size).apply {
                            repeat(size) {
                                put(parcel.readString(), parcel.readString())
                            }
                        } as Map<String, String>
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<GenieIcon?> {
            return arrayOfNulls(size)
        }
    }
}
