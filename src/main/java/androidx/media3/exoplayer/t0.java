/*
 * Holds an immutable record of an id, four long values and four flags whose allowed combinations
 * the constructor checks. Changes produce new instances through copy methods, and equality
 * compares every field.
 */
package androidx.media3.exoplayer;

public final class t0 {
    public final androidx.media3.exoplayer.source.z.b a_4;
    public final long b;
    public final long c;
    public final long d;
    public final long e;
    public final boolean f;
    public final boolean g;
    public final boolean h;
    public final boolean i;

    public t0(androidx.media3.exoplayer.source.z.b id, long b, long c, long d, long e, boolean f, boolean g, boolean h, boolean i) {
        // The three checks require that i implies g, that h implies g, and that f excludes g, h
        // and i. For example, f=true with g=true gives false to the third check.
        androidx.media3.common.util.a.b(!i || g);
        androidx.media3.common.util.a.b(!h || g);
        androidx.media3.common.util.a.b(!f || !g && !h && !i);
        this.a_4 = id;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
    }

    /** Returns a copy with {@link #c} replaced, or this instance if the value is unchanged. */
    public final t0 a(long value) {
        // Returns the same instance when nothing changes, so no allocation happens.
        return value == this.c ? this : new t0(this.a_4, this.b, value, this.d, this.e, this.f, this.g, this.h, this.i);
    }

    /** Returns a copy with {@link #b} replaced, or this instance if the value is unchanged. */
    public final t0 b(long value) {
        return value == this.b ? this : new t0(this.a_4, value, this.c, this.d, this.e, this.f, this.g, this.h, this.i);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && t0.class == obj.getClass()) {
            t0 other = (t0) obj;
            return !(this.b != other.b || this.c != other.c || this.d != other.d || this.e != other.e || this.f != other.f || this.g != other.g || this.h != other.h || this.i != other.i || !androidx.media3.common.util.d0.a(this.a_4, other.a_4));
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Casting each long to int keeps only its low 32 bits, so values that differ only in their
        // high bits hash alike. This is still consistent with equals.
        return ((((((((((((this.a_4.hashCode() + 527) * 31) + ((int) this.b)) * 31) + ((int) this.c)) * 31) + ((int) this.d)) * 31) + ((int) this.e)) * 31 + (this.f ? 1 : 0)) * 31 + (this.g ? 1 : 0)) * 31 + (this.h ? 1 : 0)) * 31 + (this.i ? 1 : 0);
    }
}
