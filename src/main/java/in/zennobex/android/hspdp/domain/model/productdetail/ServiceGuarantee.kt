/*
 * Moves an icon and a label through a Parcel. writeToParcel writes the two nullable strings in
 * field order, and CREATOR reads them back in that same order, so reordering either side would
 * swap the values.
 */
package `in`.zennobex.android.hspdp.domain.model.productdetail

import android.os.Parcel
import android.os.Parcelable

data class ServiceGuarantee(
    val icon: String?,
    val label: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ServiceGuarantee> {
            override fun createFromParcel(parcel: Parcel): ServiceGuarantee {
                // The reads are positional: icon is read first and label second, matching
                // writeToParcel.
                return ServiceGuarantee(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<ServiceGuarantee?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(label)
    }
}
