/*
 * Carries one refund line's label, amount and colour as three strings and lets Android pass it
 * through a Parcel. writeToParcel and CREATOR must keep one field order, because a Parcel is read
 * back by position, not by name.
 */
package `in`.zennobex.android.api.response

import android.os.Parcel
import android.os.Parcelable

data class RefundDetails(
        val labelText: String,
        val amount: String,
        val color: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.labelText)
        out.writeString(this.amount)
        out.writeString(this.color)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RefundDetails> {
            override fun createFromParcel(parcel: Parcel): RefundDetails {
                // Reads labelText, amount, color in the exact order writeToParcel wrote them;
                // swapping either side would put values into the wrong fields.
                return RefundDetails(
                        labelText = parcel.readString(),
                        amount = parcel.readString(),
                        color = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<RefundDetails?> {
                return arrayOfNulls(size)
            }

        }
    }
}
