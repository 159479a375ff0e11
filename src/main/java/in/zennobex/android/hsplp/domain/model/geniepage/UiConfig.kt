/*
 * Parcels a page's layout options (a selection type string, two optional Booleans and an optional
 * column count) and restores them through CREATOR. GeniePage writes it inline within its own
 * parcel data.
 */
package `in`.zennobex.android.hsplp.domain.model.geniepage

import android.os.Parcel
import android.os.Parcelable

data class UiConfig(
    val selectionType: String?,

    val selectionOptional: Boolean?,

    val columns: Int?,

    val terminalPage: Boolean?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(selectionType)
        // Booleans go out as 1 or 0 after the presence marker, and the reader treats any nonzero
        // value as true.
        selectionOptional?.let { flag ->
            parcel.writeInt(1)
            parcel.writeInt(if (flag) 1 else 0)
        } ?: parcel.writeInt(0)
        // A column count of 3 writes 1 then 3, while null writes just 0, so zero columns and no
        // value stay distinct.
        columns?.let { flag ->
            parcel.writeInt(1)
            parcel.writeInt(flag)
        } ?: parcel.writeInt(0)
        terminalPage?.let { flag ->
            parcel.writeInt(1)
            parcel.writeInt(if (flag) 1 else 0)
        } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<UiConfig> {
        override fun createFromParcel(parcel: Parcel): UiConfig {
            return UiConfig(
                parcel.readString(),
                parcel.readInt().let { flag ->
                    if (flag == 0) null
                    else parcel.readInt() != 0
                },
                parcel.readInt().let { flag ->
                    if (flag == 0) null
                    else parcel.readInt()
                },
                parcel.readInt().let { flag ->
                    if (flag == 0) null
                    else parcel.readInt() != 0
                },
            )
        }

        override fun newArray(size: Int): Array<UiConfig?> {
            return arrayOfNulls(size)
        }
    }
}
