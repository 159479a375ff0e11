/*
 * Flattens a size option into a Parcel and rebuilds it: its delivery info, price, stock, warning
 * and selection flags. Each nullable field that is not a string or a Parcelable gets an int flag
 * before it: 1 means a value follows and 0 means null. CREATOR reads these in exactly the order
 * writeToParcel writes them, so a field that is added or moved must change on both sides.
 */
package `in`.zennobex.android.hspdp.domain.model.productdetail

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import `in`.zennobex.android.common.model.carousel.Price

data class Sku(
    var eddInfo: EddInfo?,
    val enable: Boolean?,
    val price: Price?,
    val size: String?,
    val skuId: String?,
    val availableQuantity: Int?,
    val warning: Warning?,
    var isSelected: Boolean,
    var isAddedToBag: Boolean
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Sku> {
            override fun createFromParcel(parcel: Parcel): Sku {
                // Arguments are evaluated left to right, so each one reads the next chunk of the
                // Parcel. A present Boolean takes two ints: enable = false is written as 1, 0, and
                // null is written as a single 0.
                return Sku(
                    with(parcel) { if (readInt() == 0) null else EddInfo.CREATOR.createFromParcel(this) },
                    with(parcel) { if (readInt() == 0) null else readInt() != 0 },
                    parcel.readParcelable(Sku::class.java.classLoader),
                    parcel.readString(),
                    parcel.readString(),
                    with(parcel) { if (readInt() == 0) null else readInt() },
                    with(parcel) {
                        // This uses the same flag convention as eddInfo, but the Warning is built
                        // with parcelize's parcelableCreator instead of a CREATOR field.
                        if (readInt() != 0) parcelableCreator<Warning>().createFromParcel(this) else null
                    },
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Sku?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            eddInfo?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
            enable?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            // writeParcelable records null by itself, so price needs no presence flag.
            writeParcelable(price, flags)
            writeString(size)
            writeString(skuId)
            availableQuantity?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            warning?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
            // The two non-null flags are plain 0/1 ints with no presence marker.
            writeInt(if (isSelected) 1 else 0)
            writeInt(if (isAddedToBag) 1 else 0)
        }
    }
}
