/*
 * Colour-variant block made of a heading, media metadata and a nullable list of variants. It is
 * both Parcelable and Serializable so it can travel in bundles or intents. writeToParcel and
 * CREATOR.createFromParcel must stay in lockstep: heading, metadata, then a 0/1 null flag, then
 * the count, then each variant in order.
 */
package `in`.zennobex.android.domain.model

import android.os.Parcel
import android.os.Parcelable
import `in`.zennobex.android.common.model.ColorVariant
import `in`.zennobex.android.common.model.MediaMetaData
import java.io.Serializable

data class ColorVariants(
    val heading: String?,

    val mediaMetaData: MediaMetaData?,

    val variants: List<ColorVariant?>?

):Parcelable, Serializable{

    /**
     * Any field added here must be written and read at the same position in createFromParcel, or
     * every later read is misaligned.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(heading)
        parcel.writeParcelable(mediaMetaData, flags)
        // A leading 0/1 marks whether the list is null
        if (variants == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(variants.size)
            for (variant in variants) {
                parcel.writeParcelable(variant, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ColorVariants> {
        override fun createFromParcel(parcel: Parcel): ColorVariants {
            val heading = parcel.readString()
            // The ColorVariants class loader is passed so that nested parcelables can be resolved
            // when the parcel is unmarshalled.
            val mediaMetaData = parcel.readParcelable<MediaMetaData>(ColorVariants::class.java.classLoader)
            val variants: ArrayList<ColorVariant?>?
            if (parcel.readInt() == 0) {
                variants = null
            } else {
                // Example: variants [a, null] is written as 1, 2, a, null-marker, and reading
                // rebuilds a two-element ArrayList whose second entry is null.
                val size = parcel.readInt()
                variants = ArrayList(size)
                for (i in 0 until size) {
                    variants.add(parcel.readParcelable(ColorVariants::class.java.classLoader))
                }
            }
            return ColorVariants(heading, mediaMetaData, variants)
        }

        override fun newArray(size: Int): Array<ColorVariants?> {
            return arrayOfNulls(size)
        }
    }
}
