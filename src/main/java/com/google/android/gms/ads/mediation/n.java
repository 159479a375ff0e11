/*
 * Mediation configuration subtype with no extra state that forwards its ten constructor arguments,
 * unchanged and in order, to c.
 */
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;

public final class n extends c {

    public n(@NonNull Context context, @NonNull String adUnit, @NonNull Bundle serverParameters,
             @NonNull Bundle extras, boolean isTest, Location location, int taggedForChildDirectedTreatment,
             int maxAdContentRating, String taggedForNotChildDirectedTreatment, @NonNull String relativeClickThreshold) {
        // The ninth argument goes into the same superclass slot that sibling subtypes fill with a
        // default content-rating string.
        super(context,
              adUnit,
              serverParameters,
              extras,
              isTest,
              location,
              taggedForChildDirectedTreatment,
              maxAdContentRating,
              taggedForNotChildDirectedTreatment,
              relativeClickThreshold);
    }
}
