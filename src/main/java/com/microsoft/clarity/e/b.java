/*
 * Orders a instances by their d field, ascending. Kotlin's compareValues places a null d before
 * any non-null d.
 */
package com.microsoft.clarity.e;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class b implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((a) obj).d, ((a) obj2).d);
    }
}
