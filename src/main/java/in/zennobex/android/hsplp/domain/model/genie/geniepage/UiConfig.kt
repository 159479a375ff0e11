/*
 * Holds page display settings (selection type, optional selection, column count, terminal flag)
 * and moves them through Android Parcels. Each nullable field is written as a presence int, then
 * its value, and CREATOR reads them back in that same order.
 */
package `in`.zennobex.android.hsplp.domain.model.genie.geniepage

import android.os.Parcel
import android.os.Parcelable

data class UiConfig(
    val selectionType: String?,
    val selectionOptional: Boolean?,
    val columns: Int?,
    val terminalPage: Boolean?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UiConfig> =
            object : Parcelable.Creator<UiConfig> {
                override fun createFromParcel(parcel: Parcel): UiConfig {
                    // Kotlin evaluates these named arguments top to bottom, so each presence flag
                    // is read before its value, matching writeToParcel.
                    return UiConfig(
                        selectionType = parcel.readString(),
                        selectionOptional = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        columns = if (parcel.readInt() == 0) null else parcel.readInt(),
                        terminalPage = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                    )
                }
                override fun newArray(size: Int): Array<UiConfig?> {
                    return arrayOfNulls(size)
                }
            }
    }
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(selectionType)
        // Null writes only 0; true writes 1 then 1; false writes 1 then 0.
        if (selectionOptional == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(if (selectionOptional) 1 else 0)
        }
        if (columns == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(columns)
        }
        if (terminalPage == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(if (terminalPage) 1 else 0)
        }
    }
}
