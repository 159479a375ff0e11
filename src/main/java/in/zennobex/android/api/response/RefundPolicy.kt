/*
 * Holds a refund policy's title and hyperlink and passes them through a Parcel. writeToParcel and
 * CREATOR must share one field order, since values are matched by position.
 */
package `in`.zennobex.android.api.response

import android.os.Parcel
import android.os.Parcelable

data class RefundPolicy(
        val title: String,
        val hyperlink: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.title)
        out.writeString(this.hyperlink)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RefundPolicy> {
            // Reads title, then hyperlink, in the same order they were written; reversing them
            // would swap the two strings.
            override fun createFromParcel(parcel: Parcel): RefundPolicy {
                return RefundPolicy(
                        title = parcel.readString(),
                        hyperlink = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<RefundPolicy?> {
                return arrayOfNulls(size)
            }

        }
    }
}
