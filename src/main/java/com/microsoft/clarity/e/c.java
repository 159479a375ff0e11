/*
 * Orders a instances by d, ascending with null first, exactly as the comparator in b does.
 */
package com.microsoft.clarity.e;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class c implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((a) obj).d, ((a) obj2).d);
    }
}
