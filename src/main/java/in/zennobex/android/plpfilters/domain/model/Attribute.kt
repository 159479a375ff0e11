/*
 * Holds an optional name and value string pair that can travel as a Parcelable or a Serializable.
 * writeToParcel and createFromParcel must keep the same field order: name, then value.
 */
package `in`.zennobex.android.plpfilters.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**Primitive key-value pairs
 *
 *
 * @constructor Create empty Attribute
 */
data class Attribute(
    var name: String? = null, var value: String? = null
) : Parcelable, Serializable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Android's Parcelable lookup can find it.
     */
    companion object CREATOR : Parcelable.Creator<Attribute> {
        override fun createFromParcel(parcel: Parcel): Attribute {
            return Attribute(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Attribute?> {
            return arrayOfNulls(size)
        }
    }
}
