/*
 * Carries one dialog button's label, action and type, which Gson fills from the label, action and
 * type JSON fields, and passes them between Android components through a Parcel. writeToParcel and
 * DialogButtonActionsCreator must agree on field order. DialogDataItem reuses both when it writes
 * and reads its nested buttons.
 */
package `in`.zennobex.android.hscheckout.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DialogButtonActions(
    @SerializedName("label")
    private val label: String? = null,
    @SerializedName("action")
    private val action: String? = null,
    @SerializedName("type")
    private val type: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The fields are written as label, action, type, and createFromParcel reads three strings
        // into the constructor in that same order.
        out.writeString(label)
        out.writeString(action)
        out.writeString(type)
    }

    fun getAction(): String? {
        return action
    }

    fun getLabel(): String? {
        return label
    }

    class DialogButtonActionsCreator : Parcelable.Creator<DialogButtonActions> {
        override fun createFromParcel(parcel: Parcel): DialogButtonActions {
            return DialogButtonActions(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<DialogButtonActions?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DialogButtonActions> = DialogButtonActionsCreator()
    }
}
