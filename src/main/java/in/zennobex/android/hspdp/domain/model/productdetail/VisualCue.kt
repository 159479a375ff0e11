/*
 * Parcels a text badge with its background and text colours as three nullable strings.
 * writeToParcel and CREATOR both handle bgColor, text and textColor in that order, and that shared
 * order is what keeps the fields matched.
 */
package `in`.zennobex.android.hspdp.domain.model.productdetail

import android.os.Parcel
import android.os.Parcelable

data class VisualCue(
    val bgColor: String?,
    val text: String?,
    val textColor: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VisualCue> {
            override fun createFromParcel(parcel: Parcel): VisualCue {
                // The reads are positional and must follow the write order exactly.
                return VisualCue(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<VisualCue?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(bgColor)
            writeString(text)
            writeString(textColor)
        }
    }
}
