/*
 * Mediation configuration subtype that adds no state and forwards all ten constructor arguments
 * unchanged to c.
 */
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;

public final class h extends c {

    public h(@NonNull Context context, @NonNull String adUnit, @NonNull Bundle serverParameters,
             @NonNull Bundle mediationExtras, boolean isTestRequest, Location userLocation,
             int taggedForChildDirectedTreatment, int maxAdContentRating, String defaultMaxAdContentRating,
             @NonNull String relativeClickThreshold) {
        // Each argument keeps its declared position, so callers must order them exactly as c
        // expects. Location and the content-rating string carry no NonNull mark here, unlike the
        // context, ad unit and bundles.
        super(context,
              adUnit,
              serverParameters,
              mediationExtras,
              isTestRequest,
              userLocation,
              taggedForChildDirectedTreatment,
              maxAdContentRating,
              defaultMaxAdContentRating,
              relativeClickThreshold);
    }
}
