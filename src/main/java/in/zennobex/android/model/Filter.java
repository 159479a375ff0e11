/*
 * Models one selectable filter option, which can hold child options in its filter list and so nest
 * into a tree. Two filters are equal when their ids match ignoring case, and the hash is also
 * built from the id. The object is passed between components as a Parcelable, so writeToParcel and
 * the Parcel constructor must handle the fields in exactly the same order, children included
 * through CREATOR.
 */
package in.zennobex.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import in.zennobex.android.common.model.VisualCues;
import in.zennobex.android.interfaces.FilterItem;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

public class Filter implements Parcelable, Serializable, FilterItem<Filter> {

    public String id;
    public int count;
    public String name;
    public String param;
    public boolean isSelected;
    public boolean isMultiSelect;
    public String type;
    public List<Filter> filter;
    public int adapterPosition;
    public String value;
    public String ovalImgUrl;
    public boolean isSection;
    public String sectionTracking;
    public boolean isAttribute;
    public String pincode;
    public String categoryId;
    public VisualCues visualCue;
    public String categoryParam;

    @Override
    public boolean equals(Object o) {
        // Only another Filter is compared by id. For any other argument, including null, it falls
        // back to Object's identity comparison.
        if(o!=null && o instanceof Filter) {
            return ((Filter) o).id.equalsIgnoreCase(id);
        }else {
            return super.equals(o);
        }
    }

    /**
     * Hash comes from the numeric id when it is numeric, else from the lower-cased id, so ids
     * differing only in case hash the same.
     */
    @Override
    public int hashCode() {
        if(this.id!=null){
            try {
                // For example, id "42" hashes to 42, while ids "Red" and "RED" both hash as "red".
                return Integer.parseInt(id);
            } catch (NumberFormatException e) {
                return id.toLowerCase(Locale.ROOT).hashCode();
            }
        }else{
            return super.hashCode();
        }
    }

    public boolean isSection() {
        return this.isSection;
    }

    public List<Filter> getChildItems() {
        return this.filter;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.count);
        dest.writeString(this.name);
        dest.writeString(this.param);
        // Each boolean is written as one byte, 1 or 0, and read back as true for any nonzero byte.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isMultiSelect ? (byte) 1 : (byte) 0);
        dest.writeString(this.type);
        // Each child is written with its own writeToParcel, recursing through the tree, and the
        // Parcel constructor reads the children back through CREATOR.
        dest.writeTypedList(this.filter);
        dest.writeInt(this.adapterPosition);
        dest.writeString(this.value);
        dest.writeString(this.ovalImgUrl);
        dest.writeString(this.sectionTracking);
        // isAttribute is written before isSection, and the constructor reads them in that same
        // order. Swapping either side would shift every later field.
        dest.writeByte(this.isAttribute ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSection ? (byte) 1 : (byte) 0);
        dest.writeString(this.pincode);
        dest.writeString(this.categoryId);
        dest.writeString(this.categoryParam);
        dest.writeParcelable(this.visualCue, flags);
    }

    public Filter() {
    }

    public Filter(Parcel in) {
        this.id = in.readString();
        this.count = in.readInt();
        this.name = in.readString();
        this.param = in.readString();
        this.isSelected = in.readByte() != 0;
        this.isMultiSelect = in.readByte() != 0;
        this.type = in.readString();
        this.filter = in.createTypedArrayList(Filter.CREATOR);
        this.adapterPosition = in.readInt();
        this.value = in.readString();
        this.ovalImgUrl = in.readString();
        this.sectionTracking = in.readString();
        this.isAttribute = in.readByte() != 0;
        this.isSection = in.readByte() != 0;
        this.pincode = in.readString();
        this.categoryId = in.readString();
        this.categoryParam = in.readString();
        // Uses the VisualCues class loader so that the nested Parcelable's class can be found
        // while unparceling.
        this.visualCue = in.readParcelable(VisualCues.class.getClassLoader());
    }

    /**
     * Required by Parcelable; createFromParcel delegates to the Parcel constructor.
     */
    public static final Creator<Filter> CREATOR = new Creator<Filter>() {
        @Override
        public Filter createFromParcel(Parcel source) {
            return new Filter(source);
        }

        @Override
        public Filter[] newArray(int size) {
            return new Filter[size];
        }
    };
}
