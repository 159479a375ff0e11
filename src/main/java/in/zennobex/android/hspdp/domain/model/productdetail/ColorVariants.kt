/*
 * Carries a heading, media metadata and a nullable list of color variants, and lets them pass
 * through an Android Parcel or Java serialization. writeToParcel writes the heading, then the
 * metadata, then the flagged list. createFromParcel reads the same fields in the same order, so
 * any change to one side must be made on the other.
 */
package `in`.zennobex.android.hspdp.domain.model.productdetail

import android.os.Parcel
import android.os.Parcelable
import `in`.zennobex.android.common.model.ColorVariant
import `in`.zennobex.android.common.model.MediaMetaData
import java.io.Serializable
import java.util.ArrayList

data class ColorVariants(
    val heading: String?,
    val mediaMetaData: MediaMetaData?,
    val variants: List<ColorVariant>?
) : Parcelable, Serializable {

    companion object CREATOR : Parcelable.Creator<ColorVariants> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ColorVariants {
            val heading = parcel.readString()
            // The class loader of ColorVariants is passed so the nested parcelable can be rebuilt.
            val metaData = parcel.readParcelable<MediaMetaData>(ColorVariants::class.java.classLoader)
            var colorVariantList : ArrayList<ColorVariant?>? = null
            // A zero flag marks a null list; otherwise the size and the items follow.
            if (parcel.readInt() != 0) {
                val listSize = parcel.readInt()
                colorVariantList = ArrayList(listSize)
                // Reads exactly listSize items, so a size of 0 gives an empty list rather than
                // null; a size of 2 reads two entries.
                for (index in 0..listSize - 1) {
                    val variant = parcel.readParcelable<ColorVariant>(ColorVariants::class.java.classLoader)
                    colorVariantList.add(variant)
                }
            }
            return ColorVariants(
                heading,
                metaData,
                colorVariantList as List<ColorVariant>?
            )
        }

        override fun newArray(size: Int): Array<ColorVariants?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(heading)
        out.writeParcelable(mediaMetaData, flags)
        if (variants == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size goes before the items so the reader knows how many entries to read back.
            out.writeInt(variants.size)
            for (item in variants) {
                out.writeParcelable(item, flags)
            }
        }
    }
}
