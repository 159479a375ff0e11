/*
 * A sort choice that can travel through Android Parcels, for example inside Intents or Bundles.
 * The Parcel constructor reads fields in exactly the order writeToParcel writes them: two strings,
 * an int, then a byte for the flag.
 */
package in.zennobex.android.plpfilters.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SortingOption implements Parcelable {
    public String sortName;
    public String eventSortName;
    public int orderRule;
    public boolean isSelected;

    public SortingOption(Parcel in) {
        sortName = in.readString();
        eventSortName = in.readString();
        orderRule = in.readInt();
        // Any non-zero byte reads as true; writeToParcel only writes 0 or 1.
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
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sortName);
        dest.writeString(eventSortName);
        dest.writeInt(orderRule);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }
}
