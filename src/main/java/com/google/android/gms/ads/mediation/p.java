/*
 * Mediation configuration subtype that forwards ten arguments to c and keeps an extra zzbhk value
 * supplied by the caller. None of its parameters carry NonNull marks, unlike most sibling
 * subtypes.
 */
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.internal.ads.zzbhk;

public final class p extends c {

    private final zzbhk zza;

    public p(Context context, String adUnit, Bundle serverParameters, Bundle extras, boolean isTest,
             Location location, int taggedForChildDirectedTreatment, int maxAdContentRating, String defaultMaxAdContentRating,
             String relativeClickThreshold, zzbhk internalRequestParams) {
        super(context,
              adUnit,
              serverParameters,
              extras,
              isTest,
              location,
              taggedForChildDirectedTreatment,
              maxAdContentRating,
              defaultMaxAdContentRating,
              relativeClickThreshold);
        // Stored after the superclass call, because Java requires super to run before any field
        // assignment.
        this.zza = internalRequestParams;
    }
}
