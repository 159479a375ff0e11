/*
 * MediaMetaData holds an optional width and height and can travel either as a Parcelable or
 * through Java serialization. The parcel stores width, then height, each as a presence flag
 * optionally followed by its value, and Creator reads them back in that same order.
 */
package `in`.zennobex.android.common.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * Data object for Media meta data. Object holds the data.
 *
 */

data class MediaMetaData(
    val width: Int?,
    val height: Int?
) : Parcelable, Serializable {

    // Nullable ints are written as a presence flag (0/1) followed by the value.
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (width == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(width)
        }
        if (height == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(height)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MediaMetaData> {
        override fun createFromParcel(parcel: Parcel): MediaMetaData {
            // Reads run left to right, so width 640 with a null height is stored as 1, 640, 0 and
            // restored as MediaMetaData(640, null).
            return MediaMetaData(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() != 0) parcel.readInt() else null)
        }

        override fun newArray(size: Int): Array<MediaMetaData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaMetaData> = Creator()
    }

}
