/*
 * Holds a nullable attribute name and value and flattens them to and from an Android Parcel.
 */
package `in`.zennobex.android.hspdp.domain.model.productdetail

import android.os.Parcel
import android.os.Parcelable

data class ProductAttr(
    val name: String?,
    val value: String?

) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ProductAttr> {
        override fun createFromParcel(parcel: Parcel): ProductAttr {
            // Reads name before value, the order writeToParcel writes them; readString gives back
            // null for a string that was written as null.
            return ProductAttr(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ProductAttr?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(value)
    }
}
