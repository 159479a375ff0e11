/*
 * Sort choice that moves between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel read and write the same four fields in the same order, and CREATOR hands incoming
 * Parcels to that constructor.
 */
package in.zennobex.android.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SortingOption implements Parcelable {
    public String sortName;
    public String eventSortName;
    public int orderRule;
    public boolean isSelected;

    /**
     * Reads must follow the exact order writeToParcel uses (string, string, int, byte). Reordering
     * either side, or adding a field to only one of them, shifts every later value.
     */
    public SortingOption(Parcel in) {
        sortName = in.readString();
        eventSortName = in.readString();
        orderRule = in.readInt();
        // Parcel has no boolean write in this code, so the flag travels as one byte; any nonzero
        // byte reads back as true.
        isSelected = in.readByte() != 0;
    }

    public static final Creator<SortingOption> CREATOR = new Creator<SortingOption>() {
        @Override
        public SortingOption createFromParcel(Parcel in) {
            return new SortingOption(in);
        }

        @Override
        public SortingOption[] newArray(int size) {
            return new SortingOption[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because none of the written fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(sortName);
        parcel.writeString(eventSortName);
        parcel.writeInt(orderRule);
        parcel.writeByte((byte) (isSelected ? 1 : 0));
    }
}
