/*
 * Orders windows by the Z value of each window's decor root view, lowest first. Ties return 0, so
 * a stable sort keeps their existing relative order.
 */
package com.microsoft.clarity.e;

import android.view.Window;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class n implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((Window) obj).getDecorView().getRootView().getZ(), ((Window) obj2).getDecorView().getRootView().getZ());
    }
}
