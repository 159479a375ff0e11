/*
 * Holds a nullable key with a nullable list of string values and flattens both to and from an
 * Android Parcel.
 */
package `in`.zennobex.android.hspdp.domain.model.productdetail

import android.os.Parcel
import android.os.Parcelable

data class ProductInfo(
    val key: String?,
    val values: List<String>?

) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ProductInfo> {
        override fun createFromParcel(parcel: Parcel): ProductInfo {
            // Reads the key before the list to match writeToParcel; createStringArrayList returns
            // null when a null list was written.
            return ProductInfo(parcel.readString(), parcel.createStringArrayList())
        }

        override fun newArray(size: Int): Array<ProductInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeStringList(values)
    }
}
