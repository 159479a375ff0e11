/*
 * Read-only holder for a phone number, total and order type. It has no constructor or setters, so
 * its private fields stay null unless they are filled by reflection, for example during JSON
 * parsing.
 */
package com.lorsalix.sdk.api.models;

public class SendOtpData {

    private String phone;
        private String total;
        private String order_type;

    @Override
    public String toString() {
        return "SendOtpData{" +
                "phone='" + phone + '\'' +
                ", total='" + total + '\'' +
                ", order_type='" + order_type + '\'' +
                '}';
    }

    public String getOrderType() {
        return order_type;
    }

    public String getPhone() {
        return phone;
    }

    public String getTotal() {
        return total;
    }

}
