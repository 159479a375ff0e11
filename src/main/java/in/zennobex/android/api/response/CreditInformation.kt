/*
 * Pairs a title with its information text and makes the pair Parcelable, so it can be written to
 * and rebuilt from a Parcel.
 */
package `in`.zennobex.android.api.response

import android.os.Parcel
import android.os.Parcelable

data class CreditInformation(val title: String, val information: String) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(information)
    }

    companion object CREATOR : Parcelable.Creator<CreditInformation> {
        override fun createFromParcel(parcel: Parcel): CreditInformation {
            // Reads the fields in the same order writeToParcel wrote them, and fails if either
            // string comes back null.
            return CreditInformation(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CreditInformation?> {
            return arrayOfNulls(size)
        }
    }
}
