/*
 * Orders V instances by their a field from largest to smallest, for use anywhere a Comparator is
 * accepted.
 */
package com.microsoft.clarity.e;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class Y implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // Arguments are swapped for descending order.
        return ComparisonsKt.compareValues(((V) obj2).a, ((V) obj).a);
    }
}
