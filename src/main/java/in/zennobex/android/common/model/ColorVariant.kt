/*
 * Holds one variant's product id, its list of color strings and a media URL, and moves it through
 * Android parcels. It writes the three fields in a fixed order, and the private parcel constructor
 * reads them back in that same order.
 */
package `in`.zennobex.android.common.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class ColorVariant(
        val productId: String?,
        val colors: List<String>?,
        val mediaUrl: String?
) : Parcelable, Serializable {
    /**
     * Reads must match writeToParcel exactly: first a string, then a string list, then a string.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.createStringArrayList(),
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productId)
        parcel.writeStringList(colors)
        parcel.writeString(mediaUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ColorVariant> {
            override fun createFromParcel(parcel: Parcel): ColorVariant {
                return ColorVariant(parcel)
            }

            override fun newArray(size: Int): Array<ColorVariant?> {
                return arrayOfNulls(size)
            }
        }
    }
}
