/*
 * Holds the title, description and button text of a pricing tooltip and makes them Parcelable by
 * hand. writeToParcel writes the three strings, and PricingToolTipCreator reads them back in the
 * same order to build a new instance.
 */
package `in`.zennobex.android.hscheckout.data.model

import android.os.Parcel
import android.os.Parcelable

data class PricingToolTip(
        val title: String?,
        val description: String?,
        val buttonText: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PricingToolTip> = PricingToolTipCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each value, null included, goes through writeString so that readString restores it in the
     * same position.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(description)
        out.writeString(buttonText)
    }

    class PricingToolTipCreator : Parcelable.Creator<PricingToolTip> {
        /**
         * The reads must match the order title, description, buttonText used in writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): PricingToolTip {
            return PricingToolTip(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<PricingToolTip?> {
            return arrayOfNulls(size)
        }
    }
}
