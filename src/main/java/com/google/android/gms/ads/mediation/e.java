/*
 * Deprecated contract exposing a string set, two boolean flags and an integer.
 */
package com.google.android.gms.ads.mediation;

import androidx.annotation.NonNull;

import java.util.Set;

@Deprecated
public interface e {

    @NonNull
    Set<String> d();

    @Deprecated
    boolean b();

    boolean c();

    int a();
}
