/*
 * Media holds optional pixel dimensions plus a MIME type and URL, and is passed between Android
 * components as a Parcelable. The parcel layout is height, mimeType, url, width, and writeToParcel
 * and Creator.createFromParcel must keep that same order.
 */
package `in`.zennobex.android.common.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Data object for Media. Object holds the data.
 *
 */

data class Media(
    val height: Int?,
    val mimeType: String?,
    val url: String?,
    val width: Int?
) : Parcelable {

    // Nullable ints are written as a presence flag (0/1) followed by the value.
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (height == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(height)
        }
        out.writeString(mimeType)
        out.writeString(url)
        if (width == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(width)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Media> {
        override fun createFromParcel(parcel: Parcel): Media {
            // Kotlin evaluates arguments left to right, so the reads use the parcel in write
            // order; for height null and width 300 the stream is 0, mimeType, url, 1, 300.
            return Media(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null)
        }

        override fun newArray(size: Int): Array<Media?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Media> = Creator()
    }

}
