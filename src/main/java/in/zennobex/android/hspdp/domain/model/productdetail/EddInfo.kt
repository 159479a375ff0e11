/*
 * Carries three nullable strings, destination, edd and orderSla, through a Parcel, writing and
 * reading them in the same order; being plain strings, they need no null flags.
 */
package `in`.zennobex.android.hspdp.domain.model.productdetail

import android.os.Parcel
import android.os.Parcelable

data class EddInfo(
    val destination: String?,
    val edd: String?,
    val orderSla: String?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<EddInfo> {
        override fun createFromParcel(parcel: Parcel): EddInfo {
            return EddInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<EddInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The order of these writes must match the constructor argument order in createFromParcel.
        out.writeString(destination)
        out.writeString(edd)
        out.writeString(orderSla)
    }
}
