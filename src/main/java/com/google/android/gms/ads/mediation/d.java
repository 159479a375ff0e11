/*
 * Callback contract whose only method receives an ad error object.
 */
package com.google.android.gms.ads.mediation;

import androidx.annotation.NonNull;

public interface d<MediationAdT, MediationAdCallbackT> {

    void a(@NonNull com.google.android.gms.ads.b adError);
}
