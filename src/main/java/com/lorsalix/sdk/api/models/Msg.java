/*
 * Parcelable pair of heading and subheading text. The Parcel constructor reads the two strings in
 * the same order that writeToParcel writes them, heading first.
 */
package com.lorsalix.sdk.api.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Msg implements Parcelable {

    private String heading;

    private String subheading;

    public String getHeading() {
        return heading;
    }

    public String getSubheading() {
        return subheading;
    }

    public Msg(Parcel in) {
         heading = in.readString();
         subheading = in.readString();
    }

    public static final Parcelable.Creator<Msg> CREATOR = new Parcelable.Creator<Msg>() {
        @Override
        public Msg createFromParcel(Parcel in) {
            return new Msg(in);
        }

        @Override
        public Msg[] newArray(int size) {
            return new Msg[size];
        }
    };

    @Override
    public String toString() {
        return "Msg{" +
                "heading='" + heading + '\'' +
                ", subheading='" + subheading + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The order must match the Msg(Parcel) constructor; swapping these two lines would swap
        // heading and subheading after a round trip.
        parcel.writeString(heading);
        parcel.writeString(subheading);
    }
}
