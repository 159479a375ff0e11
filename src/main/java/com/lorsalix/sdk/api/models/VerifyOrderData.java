/*
 * Holds the server's answer to an order verification. It carries merchant and order identifiers,
 * OTP and auth state, the payment method and link, timers, flags for the thank-you screen, the
 * list of UPI apps and a Base64 QR image. All fields are final and are set only by the Parcel
 * constructor, so an instance does not change after it is read. writeToParcel and the constructor
 * must keep one shared field order, because the Parcel carries values by position. Booleans travel
 * as single bytes, and the nested Msg travels as its own Parcelable.
 */
package com.lorsalix.sdk.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class VerifyOrderData implements Parcelable {

    /**
     * Fields go into the Parcel in this declaration order, which continues in the second block
     * below the getters. Keep both Parcel methods in step when inserting a field anywhere in that
     * sequence.
     */
    private final boolean customer_feedback;
    private final String logo;
    private final boolean whatsapp_opt_in;
    private final boolean enable_whatsapp_opt_in;
    private final String mid;
    private final String moid;
    private final String phone;
    private final String order_type;
    /**
     * Both thank_you_timer and timer are held as text, and this class does no parsing of them.
     */
    private final String thank_you_timer;
    private final boolean show_submit_button;
    private final boolean formSubmit;

    public boolean isShowSubmitButton() {
        return show_submit_button;
    }

    public boolean isFormSubmit() {
        return formSubmit;
    }

    public boolean isEnableWhatsappOptIn() {
        return enable_whatsapp_opt_in;
    }

    public boolean isWhatsappOptIn() {
        return whatsapp_opt_in;
    }

    public String getThankYouTimer() {
        return thank_you_timer;
    }
    private final String request_id;
    private final String lorsalix_oid;
    private final String total;
    private final boolean merchant_user_verified;
    private final Msg msg;
    private final String auth_token;
    private final String otp_verified;
    private final String transaction_id;
    private final String payment_method;
    private final String payment_link;
    private final String timer;
    private final boolean cancelButton;
    private final List<String> uapp;
    private final String u_link;
    /**
     * UpiAppsFragment removes any data:image/png;base64, prefix from this value and decodes the
     * rest into the bitmap it shows.
     */
    private final String qrCode;
    private final String platformBillID;

    public String getLogo() {
        return logo;
    }

    public String getMid() {
        return mid;
    }

    public String getMoid() {
        return moid;
    }

    public String getPhone() {
        return phone;
    }

    public String getOrderType() {
        return order_type;
    }

    public boolean isCustomerFeedback() {
        return customer_feedback;
    }

    public String getRequestId() {
        return request_id;
    }

    public String getLorsalixOid() {
        return this.lorsalix_oid;
    }

    public String getTotal() {
        return total;
    }

    public boolean isMerchantUserVerified() {
        return merchant_user_verified;
    }

    public Msg getMsg() {
        return msg;
    }

    public String getAuthToken() {
        return auth_token;
    }

    public String getOtpVerified() {
        return otp_verified;
    }

    public String getTransactionId() {
        return transaction_id;
    }

    public String getPaymentMethod() {
        return payment_method;
    }

    public String getPaymentLink() {
        return payment_link;
    }

    public String getTimer() {
        return timer;
    }

    public boolean isCancelButton() {
        return cancelButton;
    }

    /**
     * A null uapp yields a new empty list, so callers can loop over the result without a null
     * check. A non-null list is returned as is, so changes made to it reach this object's field.
     */
    public List<String> getUapp() {
        return uapp != null ? uapp : new ArrayList<>();
    }

    public String getUlink() {
        return u_link;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getPlatformBillID() {
        return platformBillID;
    }

    public VerifyOrderData(Parcel in) {
        // Any nonzero byte reads as true, which matches writeToParcel writing 1 for true and 0 for
        // false.
        customer_feedback = in.readByte() != 0;
        logo = in.readString();
        whatsapp_opt_in = in.readByte() != 0;
        enable_whatsapp_opt_in = in.readByte() != 0;
        mid = in.readString();
        moid = in.readString();
        phone = in.readString();
        order_type = in.readString();
        thank_you_timer = in.readString();
        show_submit_button = in.readByte() != 0;
        formSubmit = in.readByte() != 0;
        request_id = in.readString();
        lorsalix_oid = in.readString();
        total = in.readString();
        merchant_user_verified = in.readByte() != 0;
        // Uses Msg's class loader so that the nested Parcelable class can be found. If a null msg
        // was written, this returns null.
        msg = in.readParcelable(Msg.class.getClassLoader());
        auth_token = in.readString();
        otp_verified = in.readString();
        transaction_id = in.readString();
        payment_method = in.readString();
        payment_link = in.readString();
        timer = in.readString();
        cancelButton = in.readByte() != 0;
        // createStringArrayList returns null when writeStringList was given null, and getUapp
        // turns that null into an empty list.
        uapp = in.createStringArrayList();
        u_link = in.readString();
        qrCode = in.readString();
        platformBillID = in.readString();
    }

    public static final Parcelable.Creator<VerifyOrderData> CREATOR = new Parcelable.Creator<VerifyOrderData>() {
        @Override
        public VerifyOrderData createFromParcel(Parcel in) {
            return new VerifyOrderData(in);
        }

        @Override
        public VerifyOrderData[] newArray(int size) {
            return new VerifyOrderData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (customer_feedback ? 1 : 0));
        dest.writeString(logo);
        dest.writeByte((byte) (whatsapp_opt_in ? 1 : 0));
        dest.writeByte((byte) (enable_whatsapp_opt_in ? 1 : 0));
        dest.writeString(mid);
        dest.writeString(moid);
        dest.writeString(phone);
        dest.writeString(order_type);
        dest.writeString(thank_you_timer);
        dest.writeByte((byte) (show_submit_button ? 1 : 0));
        dest.writeByte((byte) (formSubmit ? 1 : 0));
        dest.writeString(request_id);
        dest.writeString(lorsalix_oid);
        dest.writeString(total);
        dest.writeByte((byte) (merchant_user_verified ? 1 : 0));
        // Writes the class name followed by Msg's own fields, and the constructor reads them back
        // at the same position with readParcelable.
        dest.writeParcelable(msg, flags);
        dest.writeString(auth_token);
        dest.writeString(otp_verified);
        dest.writeString(transaction_id);
        dest.writeString(payment_method);
        dest.writeString(payment_link);
        dest.writeString(timer);
        dest.writeByte((byte) (cancelButton ? 1 : 0));
        // A null uapp is written as a null-list marker and comes back as null, not as an empty
        // list.
        dest.writeStringList(uapp);
        dest.writeString(u_link);
        dest.writeString(qrCode);
        dest.writeString(platformBillID);
    }

    @Override
    public String toString() {
        // Lists every field in declaration order, and the nested Msg is printed through its own
        // toString.
        return "VerifyOrderData{" +
                "customer_feedback=" + customer_feedback +
                ", logo='" + logo + '\'' +
                ", whatsapp_opt_in=" + whatsapp_opt_in +
                ", enable_whatsapp_opt_in=" + enable_whatsapp_opt_in +
                ", mid='" + mid + '\'' +
                ", moid='" + moid + '\'' +
                ", phone='" + phone + '\'' +
                ", order_type='" + order_type + '\'' +
                ", thank_you_timer='" + thank_you_timer + '\'' +
                ", show_submit_button=" + show_submit_button +
                ", formSubmit=" + formSubmit +
                ", request_id='" + request_id + '\'' +
                ", lorsalix_oid='" + lorsalix_oid + '\'' +
                ", total='" + total + '\'' +
                ", merchant_user_verified=" + merchant_user_verified +
                ", msg=" + msg +
                ", auth_token='" + auth_token + '\'' +
                ", otp_verified='" + otp_verified + '\'' +
                ", transaction_id=" + transaction_id +
                ", payment_method='" + payment_method + '\'' +
                ", payment_link='" + payment_link + '\'' +
                ", timer='" + timer + '\'' +
                ", cancelButton=" + cancelButton +
                ", uapp=" + uapp +
                ", u_link='" + u_link + '\'' +
                ", qrCode='" + qrCode + '\'' +
                ", platformBillID='" + platformBillID + '\'' +
                '}';
    }

}
