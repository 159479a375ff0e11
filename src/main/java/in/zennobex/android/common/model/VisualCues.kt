/*
 * VisualCues bundles six non-null strings and can be passed as a Parcelable or through Java
 * serialization. writeToParcel writes the fields in declaration order, and Creator reads them back
 * in that same order.
 */
package `in`.zennobex.android.common.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * Data object for Visual cues. Object holds the data.
 *
 */

data class VisualCues(
    val uiType: String,
    val text: String,
    val textColor: String,
    val backgroundColor: String,
    val imageUrl: String,
    val location: String
) : Parcelable, Serializable {

    /**
     * The no-argument constructor sets all six fields to empty strings, so an instance can be
     * built without supplying any values.
     */
    constructor(): this("", "", "", "", "", "")

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uiType)
        out.writeString(text)
        out.writeString(textColor)
        out.writeString(backgroundColor)
        out.writeString(imageUrl)
        out.writeString(location)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<VisualCues> {
        override fun createFromParcel(parcel: Parcel): VisualCues {
            // The fields are non-null, so writeToParcel never writes a null string, and the !!
            // reads hold for parcels that this class wrote.
            return VisualCues(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<VisualCues?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VisualCues> = Creator()
    }
}
