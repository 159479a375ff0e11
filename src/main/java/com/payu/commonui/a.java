/*
 * Integer resource identifier constants. They are compile-time constants, so the compiler copies
 * each value into the code that refers to it.
 */
package com.payu.commonui;

public final class a {
    public static final int com_google_android_gms_fonts_certs = 2130903052;
    public static final int com_google_android_gms_fonts_certs_dev = 2130903053;
    public static final int com_google_android_gms_fonts_certs_prod = 2130903054;
    public static final int userCancellationFeedback = 2130903069;

    private a() {
    }
}
