/*
 * Holds one dialog entry and moves it through a Parcel. The entry has a title read from the JSON
 * name field, a description, a value, and optional left and right buttons. writeToParcel writes
 * the three strings and then each button behind a presence flag. DialogDataItemCreator reads them
 * back in exactly that order and hands each present button to DialogButtonActions.CREATOR.
 */
package `in`.zennobex.android.hscheckout.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DialogDataItem(
    @SerializedName("name")
    private val title: String? = null,
    @SerializedName("description")
    private val description: String? = null,
    @SerializedName("value")
    private val value: String? = null,
    @SerializedName("leftAction")
    private val leftAction: DialogButtonActions? = null,
    @SerializedName("rightAction")
    private val rightAction: DialogButtonActions? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(description)
        out.writeString(value)
        // A 0 or 1 flag comes before each button so the reader knows whether button data follows;
        // a null button writes only the 0.
        if (leftAction == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            leftAction.writeToParcel(out, flags)
        }
        if (rightAction == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            rightAction.writeToParcel(out, flags)
        }
    }

    fun getDescription(): String? {
        return description
    }

    fun getLeftAction(): DialogButtonActions? {
        return leftAction
    }

    fun getRightAction(): DialogButtonActions? {
        return rightAction
    }

    fun getTitle(): String? {
        return title
    }

    class DialogDataItemCreator : Parcelable.Creator<DialogDataItem> {
        override fun createFromParcel(parcel: Parcel): DialogDataItem {
            // Kotlin evaluates these arguments left to right, so the reads follow the write order.
            // A flag of 0 yields null and leaves the parcel at the next field.
            return DialogDataItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else DialogButtonActions.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else DialogButtonActions.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<DialogDataItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DialogDataItem> = DialogDataItemCreator()
    }
}
