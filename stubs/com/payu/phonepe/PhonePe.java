// Stand-in for com.payu.phonepe.PhonePe of PayU's PhonePe plugin (not served): the plugin's version
// fields, which the UPI SDK's PhonePeWrapperHandler writes before each payment.
package com.payu.phonepe;

public final class PhonePe {

    static String cb_version_name;
    static String upi_sdk_version;

    private PhonePe() {
    }
}
