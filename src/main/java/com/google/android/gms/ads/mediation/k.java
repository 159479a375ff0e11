/*
 * Immutable pairing of an error object of type c with an extras Bundle, both fixed once
 * constructed.
 */
package com.google.android.gms.ads.mediation;

import android.os.Bundle;

import androidx.annotation.NonNull;

public final class k {

    private final Bundle zzb;
    private final com.google.android.gms.ads.c zza;

    public k(@NonNull com.google.android.gms.ads.c adRequestError, @NonNull Bundle extras) {
        this.zza = adRequestError;
        this.zzb = extras;
    }
}
