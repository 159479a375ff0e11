/*
 * Groups eight optional integer margins and passes them through Android parcels. For each field in
 * declaration order, writeToParcel writes a 0 flag when the field is null, or a 1 flag followed by
 * the value. The private constructor reads the same flag-then-value pairs in the same order, so
 * the two must change together. A null field takes one int in the parcel and a set field takes
 * two. No value is checked, so zero or negative margins pass through unchanged.
 */
package `in`.zennobex.android.common.model

import android.os.Parcel
import android.os.Parcelable

data class Margins(
        var bottom: Int?,
        var horizontal: Int?,
        var innerVerticalMargin: Int?,
        var innerHorizontalMargin: Int?,
        val ctaTopMargin: Int?,
        val ctaHorizontalMargin: Int?,
        var titleBottomMargin: Int?,
        var top: Int?
) : Parcelable {
    // Each value is preceded by a presence flag: 0 for null, 1 for a following int
    private constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt()) {
    }

    /**
     * For example, bottom = 12 writes 1 and then 12, while bottom = null writes only 0, which the
     * reader turns back into null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying the var into a local lets the smart cast to Int work, since a mutable property
        // could change between the null check and the write.
        val bottom = this.bottom
        if (bottom == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(bottom)
        }
        val horizontal = this.horizontal
        if (horizontal == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(horizontal)
        }
        val innerVerticalMargin = this.innerVerticalMargin
        if (innerVerticalMargin == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(innerVerticalMargin)
        }
        val innerHorizontalMargin = this.innerHorizontalMargin
        if (innerHorizontalMargin == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(innerHorizontalMargin)
        }
        // ctaTopMargin and ctaHorizontalMargin are val, so they smart-cast directly without a
        // local copy.
        if (ctaTopMargin == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(ctaTopMargin)
        }
        if (ctaHorizontalMargin == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(ctaHorizontalMargin)
        }
        val titleBottomMargin = this.titleBottomMargin
        if (titleBottomMargin == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(titleBottomMargin)
        }
        val top = this.top
        if (top == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(top)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Margins> {
            override fun createFromParcel(parcel: Parcel): Margins {
                return Margins(parcel)
            }

            override fun newArray(size: Int): Array<Margins?> {
                return arrayOfNulls(size)
            }
        }
    }
}
