/*
 * Abstract holder of native ad assets that exposes read-only accessors for text, images, a star
 * rating, two views, flags, a float and an extras Bundle. The class offers no setters, so values
 * can only be read through its getters.
 */
package com.google.android.gms.ads.mediation;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.List;

public abstract class t {

    private String zza;
    /**
     * Raw List, so h() returns it through an unchecked conversion to a list of image objects.
     */
    private List zzb;
    private String zzc;
    private com.google.android.gms.ads.nativead.c.b zzd;
    private String zze;
    private String zzf;
    /**
     * Boxed so the star rating can be absent, which a primitive double could not express.
     */
    private Double zzg;
    private String zzh;
    private String zzi;
    private boolean zzj;
    private View zzk;
    private View zzl;
    private boolean zzn;
    private boolean zzo;
    private float zzp;
    /**
     * Starts as an empty Bundle, so e() returns a non-null object even before anything is stored
     * in it.
     */
    private Bundle zzm = new Bundle();

    @NonNull
    public final View a() {
        return zzk;
    }

    @NonNull
    public final String b() {
        return zzf;
    }

    @NonNull
    public final String c() {
        return zzc;
    }

    @NonNull
    public final String d() {
        return zze;
    }

    @NonNull
    public final Bundle e() {
        return zzm;
    }

    @NonNull
    public final String f() {
        return zza;
    }

    @NonNull
    public final com.google.android.gms.ads.nativead.c.b g() {
        return zzd;
    }

    @NonNull
    public final List<com.google.android.gms.ads.nativead.c.b> h() {
        return zzb;
    }

    public final float i() {
        // Primitive, so it reads 0 until a value is set.
        return zzp;
    }

    public final boolean j() {
        return zzo;
    }

    public final boolean k() {
        return zzn;
    }

    @NonNull
    public final String l() {
        return zzi;
    }

    @NonNull
    public final Double m() {
        return zzg;
    }

    @NonNull
    public final String n() {
        return zzh;
    }

    @NonNull
    public final View o() {
        return zzl;
    }
}
