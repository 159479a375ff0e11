/*
 * Mediation configuration subtype that forwards ten arguments to c and keeps one extra value of
 * its own, an ad size of type h. The size is fixed at construction and cannot be replaced
 * afterwards.
 */
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;

public final class i extends c {

    private final com.google.android.gms.ads.h zza;

    public i(@NonNull Context context, @NonNull String adUnit, @NonNull Bundle serverParameters,
             @NonNull Bundle extras, boolean isTest, Location location, int taggedForChildDirectedTreatment,
             int maxAdContentRating, @NonNull String defaultMaxAdContentRating, @NonNull com.google.android.gms.ads.h adSize,
             @NonNull String relativeClickThreshold) {
        // Only adSize is held back from this call; every other argument keeps the position c
        // expects.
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
        // Set after super returns because a field cannot be assigned before the superclass
        // constructor runs.
        this.zza = adSize;
    }
}
