/*
 * Mutable holder of native ad assets that a mapper fills through its setters and that consumers
 * read through its getters. Text fields, icon and image list, star rating, price and store each
 * have a setter that replaces the previous value, while two flags can only be switched on. An
 * opaque underlying object and a video controller are stored the same way. An extras Bundle starts
 * empty, and A is an overridable hook that does nothing by default.
 */
package com.google.android.gms.ads.mediation;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.List;

public abstract class x {

    private String zza;
    /**
     * Raw List, so h() returns it through an unchecked conversion to a list of formats.c images.
     */
    private List zzb;
    private String zzc;
    private com.google.android.gms.ads.formats.c zzd;
    private String zze;
    private String zzf;
    /**
     * Boxed Double so the star rating stays null until y is called.
     */
    private Double zzg;
    private String zzh;
    private String zzi;
    private com.google.android.gms.ads.x zzj;
    private boolean zzk;
    private View zzl;
    private View zzm;
    private Object zzn;
    private boolean zzp;
    private boolean zzq;
    private float zzr;
    /**
     * Allocated at construction so e() returns a usable Bundle even when no setter has run.
     */
    private Bundle zzo = new Bundle();

    /**
     * Subclasses override this to react to the container view. The base version ignores its
     * argument, so calling it here has no effect.
     */
    public void A(@NonNull View containerView) {
        // Dummy method.
    }

    @NonNull
    public final View B() {
        return zzm;
    }

    @NonNull
    public final com.google.android.gms.ads.x C() {
        return zzj;
    }

    @NonNull
    public final Object D() {
        return zzn;
    }

    /**
     * Replaces any earlier object. The getter D returns this same reference.
     */
    public final void E(@NonNull Object underlyingObject) {
        this.zzn = underlyingObject;
    }

    /**
     * The last call wins, and C returns whatever was stored most recently.
     */
    public final void F(@NonNull com.google.android.gms.ads.x videoController) {
        this.zzj = videoController;
    }

    @NonNull
    public final View a() {
        return zzl;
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
        return zzo;
    }

    @NonNull
    public final String f() {
        return zza;
    }

    @NonNull
    public final com.google.android.gms.ads.formats.c g() {
        return zzd;
    }

    @NonNull
    public final List<com.google.android.gms.ads.formats.c> h() {
        return zzb;
    }

    public final float i() {
        return zzr;
    }

    public final boolean j() {
        return zzq;
    }

    public final boolean k() {
        return zzp;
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

    public final boolean o() {
        return zzk;
    }

    public final void p(@NonNull String advertiser) {
        this.zzf = advertiser;
    }

    public final void q(@NonNull String body) {
        this.zzc = body;
    }

    public final void r(@NonNull String callToAction) {
        this.zze = callToAction;
    }

    public final void s(@NonNull String headline) {
        this.zza = headline;
    }

    public final void t(@NonNull com.google.android.gms.ads.formats.c icon) {
        this.zzd = icon;
    }

    public final void u(@NonNull List<com.google.android.gms.ads.formats.c> images) {
        this.zzb = images;
    }

    /**
     * One-way switch: no method sets zzq back to false, so j() stays true once this has run.
     */
    public final void v() {
        this.zzq = true;
    }

    /**
     * One-way switch for zzp, read by k(). Repeated calls change nothing.
     */
    public final void w() {
        this.zzp = true;
    }

    public final void x(@NonNull String store) {
        this.zzi = store;
    }

    /**
     * The rating is stored as given. Nothing here clamps or validates its range.
     */
    public final void y(@NonNull Double starRating) {
        this.zzg = starRating;
    }

    public final void z(@NonNull String price) {
        this.zzh = price;
    }
}
