/*
 * Contract with a single no-argument callback.
 */
package com.google.android.gms.ads.mediation;

public interface v {

    void a();
}
