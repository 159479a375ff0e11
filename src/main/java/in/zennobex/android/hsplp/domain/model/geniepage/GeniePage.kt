/*
 * Parcels a page of grouped icons together with its layout settings and product counts, and
 * restores it through CREATOR. Nested UiConfig and Section values are written inline by calling
 * their writeToParcel directly, so no class information is stored. The reader therefore calls each
 * type's createFromParcel itself, which makes the nested formats part of this one.
 */
package `in`.zennobex.android.hsplp.domain.model.geniepage

import android.os.Parcel
import android.os.Parcelable

data class GeniePage(
    val pageType: String?,

    val pageNumber: Int?,

    val uiConfig: UiConfig?,

    val pageTitle: String?,

    val totalProductCount: Int?,

    var selectedProductCount: Int?,

    val sections: List<Section>?,

    ) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pageType)
        pageNumber?.let { flag ->
            parcel.writeInt(1)
            parcel.writeInt(flag)
        } ?: parcel.writeInt(0)
        // A present config writes 1 and then its own fields straight into the same parcel, while
        // null writes only 0.
        uiConfig?.let { flag ->
            parcel.writeInt(1)
            flag.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeString(pageTitle)
        totalProductCount?.let { flag ->
            parcel.writeInt(1)
            parcel.writeInt(flag)
        } ?: parcel.writeInt(0)
        selectedProductCount?.let { flag ->
            parcel.writeInt(1)
            parcel.writeInt(flag)
        } ?: parcel.writeInt(0)
        // Sections are written as 1, the count, then each section's fields back to back, so two
        // sections become 1, 2, section one, section two.
        sections?.let { flag ->
            parcel.writeInt(1)
            parcel.writeInt(flag.size)
            flag.forEach { section ->
                section.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<GeniePage> {
        override fun createFromParcel(parcel: Parcel): GeniePage {
            return GeniePage(
                parcel.readString(),
                parcel.readInt().let { flag ->
                    if (flag == 0) null
                    else parcel.readInt()
                },
                parcel.readInt().let { flag ->
                    if (flag == 0) null
                    else UiConfig.createFromParcel(parcel)
                },
                parcel.readString(),
                parcel.readInt().let { flag ->
                    if (flag == 0) null
                    else parcel.readInt()
                },
                parcel.readInt().let { flag ->
                    if (flag == 0) null
                    else parcel.readInt()
                },
                parcel.readInt().let { flag ->
                    if (flag == 0) null
                    else {
                        // The count read from the parcel decides how many Section reads happen,
                        // and each read consumes exactly what Section.writeToParcel produced.
                        val size = parcel.readInt()
                        MutableList(size) {
                            Section.createFromParcel(parcel)
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<GeniePage?> {
            return arrayOfNulls(size)
        }
    }


}
