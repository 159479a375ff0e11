/*
 * Orders views by getZ(), lowest first. Ties compare as 0, so a stable sort such as List.sort
 * keeps those views in their existing order.
 */
package com.microsoft.clarity.e;

import android.view.View;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class o implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((View) obj).getZ(), ((View) obj2).getZ());
    }
}
