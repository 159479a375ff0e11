/*
 * Enumerates UPI payment apps as plain constants, one per app, with no package or display data
 * attached.
 */
package com.lorsalix.sdk.common;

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
