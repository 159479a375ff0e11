/*
 * Mediation configuration subtype with no extra state that passes all ten constructor arguments,
 * unchanged and in order, to c.
 */
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;

public final class s extends c {

    public s(@NonNull Context context, @NonNull String adUnit, @NonNull Bundle serverParameters,
             @NonNull Bundle extras, boolean isTest, Location location, int taggedForChildDirectedTreatment,
             int maxAdContentRating, String defaultMaxAdContentRating, @NonNull String relativeClickThreshold) {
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
    }
}
