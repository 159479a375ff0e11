/*
 * Immutable native ad options object built from the nested mutable builder a. Callers configure
 * the builder through its setters and then pass it to the constructor, which copies each builder
 * field once through static accessors. Because primitives are copied by value, changing the
 * builder afterwards does not affect an options object already built. The video options reference
 * y is shared, not copied. Getters on d read the copied values, though their letters differ from
 * the builder setters: for example, after builder.c(2), new d(builder, params).b() returns 2.
 */
package com.google.android.gms.ads.nativead;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.y;

public final class d {

    private final boolean zza;
    private final int zzb;
    private final boolean zzc;
    private final int zzd;
    private final y zze;
    private final boolean zzf;
    private final boolean zzg;
    private final int zzh;
    private final int zzi;

    /**
     * The copy order does not matter, since each field reads a distinct builder field. The params
     * argument is not read here.
     */
    public d(a builder, f params) {
        // Reads the flag set by builder f, which d.e() returns.
        this.zza = a.n(builder);
        this.zzb = a.j(builder);
        this.zzc = a.m(builder);
        // Reads the value set by builder b, which defaults to 1, so a() returns 1 when b was never
        // called.
        this.zzd = a.h(builder);
        // May be null when builder g was never called, because zzd in the builder has no
        // initializer.
        this.zze = a.k(builder);
        this.zzf = a.o(builder);
        this.zzg = a.l(builder);
        // Reads the int set by builder a alongside the boolean read on the previous line. Both
        // come from one call.
        this.zzh = a.i(builder);
        // Reads the value set by builder p, which defaults to 1 like the media aspect ratio.
        this.zzi = a.q(builder);
    }

    public final int a() {
        return zzd;
    }

    public final int b() {
        return zzb;
    }

    public final y c() {
        return zze;
    }

    public final boolean d() {
        return zzc;
    }

    public final boolean e() {
        return zza;
    }

    public final int f() {
        return zzh;
    }

    public final boolean g() {
        return zzg;
    }

    public final boolean h() {
        return zzf;
    }

    public final int i() {
        return zzi;
    }

    /**
     * Mutable builder whose fields start at fixed defaults: booleans false, two ints at 0, two
     * ints at 1, and video options null. Each setter overwrites one field, or two in the case of
     * a. Repeated calls therefore keep the last value.
     */
    public static final class a {

        private y zzd;
        private boolean zza = false;
        private int zzb = 0;
        private boolean zzc = false;
        private int zze = 1;
        private boolean zzf = false;
        private boolean zzg = false;
        private int zzh = 0;
        private int zzi = 1;

        /**
         * Static reads let the outer constructor copy these private fields. Each read returns the
         * current field value without changing it.
         */
        public static int h(a builder) {
            return builder.zze;
        }

        public static int i(a builder) {
            return builder.zzh;
        }

        public static int j(a builder) {
            return builder.zzb;
        }

        public static y k(a builder) {
            return builder.zzd;
        }

        public static boolean l(a builder) {
            return builder.zzg;
        }

        public static boolean m(a builder) {
            return builder.zzc;
        }

        public static boolean n(a builder) {
            return builder.zza;
        }

        public static boolean o(a builder) {
            return builder.zzf;
        }

        public static int q(a builder) {
            return builder.zzi;
        }

        /**
         * Sets two fields in one call. For example, a(3, true) makes the built object's f() return
         * 3 and g() return true. Calling it again replaces both values.
         */
        @NonNull
        public final void a(int imageOrientation, boolean requestCustomMobileAds) {
            this.zzg = requestCustomMobileAds;
            this.zzh = imageOrientation;
        }

        @NonNull
        public final void b(int mediaAspectRatio) {
            this.zze = mediaAspectRatio;
        }

        @NonNull
        public final void c(int adChoicesPlacement) {
            this.zzb = adChoicesPlacement;
        }

        @NonNull
        public final void d(boolean startMuted) {
            this.zzf = startMuted;
        }

        @NonNull
        public final void e(boolean requestMultipleImages) {
            this.zzc = requestMultipleImages;
        }

        @NonNull
        public final void f(boolean returnUrlsForImageAssets) {
            this.zza = returnUrlsForImageAssets;
        }

        /**
         * Holds the reference, so later changes to the same y object are visible through the built
         * options.
         */
        @NonNull
        public final void g(@NonNull y videoOptions) {
            this.zzd = videoOptions;
        }

        /**
         * Overrides the default of 1, which the built object exposes through i().
         */
        @NonNull
        public final void p(int imageSizePreference) {
            this.zzi = imageSizePreference;
        }
    }
}
