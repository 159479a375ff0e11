/*
 * Abstract native ad contract with four accessors, plus nested types: an empty abstract class, an
 * empty marker interface, and an abstract image type b. Image b reports a Uri, a Drawable and a
 * double. Its two integer accessors fall back to a sentinel value when subclasses do not provide
 * one.
 */
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.gms.ads.v;

public abstract class c {

    public abstract String a();

    public abstract String b();

    public abstract v c();

    public abstract com.google.android.gms.dynamic.a d();

    public abstract static class a {
    }

    /**
     * Declares no members. Implementing it only tags a type.
     */
    public interface NativeAdMarker {
    }

    public abstract static class b {

        /**
         * Implementations supply the source Uri. The Drawable from a() is a separate accessor and
         * may be provided independently.
         */
        public abstract Uri c();

        public abstract Drawable a();

        public abstract double b();

        /**
         * @return -1 unless overridden
         */
        public int d() {
            return -1;
        }

        /**
         * @return -1 unless overridden
         */
        public int e() {
            return -1;
        }
    }
}
