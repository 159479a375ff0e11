/*
 * Carries an id and an optional status through an Android Parcel; the writer and CREATOR must keep
 * the same field order.
 */
package `in`.zennobex.android.common.model.carousel

import android.os.Parcel
import android.os.Parcelable

data class WishList(
  var id: String?, var status: Boolean?
) : Parcelable {
  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    parcel.writeString(id)
    // A presence flag precedes the nullable status.
    val status = this.status
    if (status == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(if (status) 1 else 0)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<WishList> {
    override fun createFromParcel(parcel: Parcel ): WishList {
      return WishList(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
      )
    }

    override fun newArray(size: Int): Array<WishList?> {
      return arrayOfNulls(size)
    }
  }


}
