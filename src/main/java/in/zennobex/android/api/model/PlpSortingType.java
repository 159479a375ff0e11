/*
 * Holds one sorting option (position, type string, selected flag) and carries it across Android
 * Parcels: writeToParcel writes the three fields, and the Parcel constructor, reached through
 * CREATOR, reads them back in the same order.
 */
package in.zennobex.android.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PlpSortingType implements Parcelable {
    public int position;
    public String type;
    public boolean isSelected;

    public static final Creator<PlpSortingType> CREATOR = new Creator<PlpSortingType>() {
        @Override
        public PlpSortingType createFromParcel(Parcel in) {
            return new PlpSortingType(in);
        }

        @Override
        public PlpSortingType[] newArray(int size) {
            return new PlpSortingType[size];
        }
    };

    public PlpSortingType() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int arg1) {
        // The write order here must match the reads in the Parcel constructor, or the fields come
        // back shifted.
        parcel.writeInt(position);
        parcel.writeString(type);
        // The flag is stored as one byte, 1 or 0, and the constructor treats any nonzero byte as
        // true.
        parcel.writeByte((byte)(isSelected? 1: 0));

    }

    public PlpSortingType(Parcel in){
        position = in.readInt();
        type = in.readString();
        isSelected = in.readByte() != 0;
    }

}
