/*
 * Holds the enum of UPI apps that UpiHelper attaches to each PaymentOptions entry; its 21
 * constants are plain identifiers with no fields or methods.
 */
package com.lorsalix.sdk.common;

public class Constants {
    public enum UpiApp {
        GooglePay,
        PhonePe,
        AmazonPay,
        BHIM,
        Paytm,
        SbiPay,
        IMobileICICI,
        MiPay,
        TrueCallerUpi,
        MyAirtelUpi,
        AxisPay,
        BarodaPay,
        RBLPay,
        IndusPay,
        LotzaUPI,
        YESPAY,
        CitiMobile,
        DigiBank,
        HSBCSimplyPay,
        KotakMobile,
        SIBMirror
    }
}
