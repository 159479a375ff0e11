/*
 * Holds the checkout order details and carries them between Android components as a Parcelable. A
 * Parcel stores values by position, with no field names. So the Parcel constructor and
 * writeToParcel must handle the same fields in the same order, and a new field has to be added to
 * both. The two Boolean flags are stored as a three-state byte, so that null survives the round
 * trip.
 */
package com.lorsalix.sdk.api.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CheckoutData implements Parcelable {

    /**
     * These initial values are replaced in the Parcel constructor by whatever was written,
     * including null.
     */
    private String platform = "native_android";
    private Boolean is_web_checkout = false;
    private String request_id;
    private String lorsalix_oid;
    private String total;
    private String moid;
    private String mid;
    private String order_type;
    private String upi_app_package;
    private Boolean is_production = false;

    public CheckoutData(Parcel parcel) {
        this.platform = parcel.readString();
        byte readByte = parcel.readByte();
        // Byte 0 reads as null, 1 as true and any other value as false. This matches the 0, 1 and
        // 2 written by writeToParcel, e.g. a written 2 reads back as Boolean.FALSE.
        this.is_web_checkout = (readByte == 0) ? null : Boolean.valueOf(readByte == 1);
        byte readByte2 = parcel.readByte();
        this.is_production = readByte2 == 0 ? null : Boolean.valueOf(readByte2 == 1);
        this.request_id = parcel.readString();
        this.lorsalix_oid = parcel.readString();
        this.total = parcel.readString();
        this.moid = parcel.readString();
        this.mid = parcel.readString();
        this.order_type = parcel.readString();
        this.upi_app_package = parcel.readString();
    }

    public static final Parcelable.Creator<CheckoutData> CREATOR = new Parcelable.Creator<CheckoutData>() {
        public CheckoutData createFromParcel(Parcel parcel) {
            return new CheckoutData(parcel);
        }

        public CheckoutData[] newArray(int size) {
            return new CheckoutData[size];
        }
    };

    public String getLorsalixOid() {
        return lorsalix_oid;
    }

    public Boolean getIsProduction() {
        return is_production;
    }

    public String getMid() {
        return mid;
    }

    public String getMoid() {
        return moid;
    }

    public String getOrderType() {
        return order_type;
    }

    public String getPlatform() {
        return platform;
    }

    public String getRequestId() {
        return request_id;
    }

    public String getTotal() {
        return total;
    }


    public String getUpiApp() {
        return upi_app_package;
    }

    /**
     * Treats null the same as false, so callers get true only when the flag holds Boolean.TRUE.
     */
    public Boolean isWebCheckout() {
        return (is_web_checkout != null && is_web_checkout);
    }


    public void setIsProduction(Boolean isProduction) {
        is_production = isProduction;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }


    @Override
    public String toString() {
        // Prints the identifiers, total, order type and UPI app, but not the platform or the two
        // Boolean flags.
        return "CheckoutData{request_id='" + request_id + "', lorsalix_oid='" + lorsalix_oid + "', total='"
                + total + "', moid='" + moid + "', mid='" + mid + "', order_type='" + order_type + "', upi_app='"
                + upi_app_package + "'}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(platform);
        parcel.writeByte((byte) (is_web_checkout == null ? 0 : is_web_checkout ? 1 : 2));
        parcel.writeByte((byte) (is_production == null ? 0 : is_production ? 1 : 2));
        parcel.writeString(request_id);
        parcel.writeString(lorsalix_oid);
        parcel.writeString(total);
        parcel.writeString(moid);
        parcel.writeString(mid);
        parcel.writeString(order_type);
        parcel.writeString(upi_app_package);
    }

}
