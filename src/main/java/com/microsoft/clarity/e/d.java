/*
 * Orders strings by length, shortest first. Equal lengths compare as 0, so a stable sort keeps
 * those strings in their original order.
 */
package com.microsoft.clarity.e;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class d implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((String) obj).length(), ((String) obj2).length());
    }
}
