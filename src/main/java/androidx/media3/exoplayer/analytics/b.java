/*
 * Declares a listener interface together with two value holders that its callbacks receive. The
 * nested class a is an immutable record of ten fields with value-based equality. b_2 pairs a flag
 * set n with one a per flagged id, filtered from a larger SparseArray when it is built. The g
 * callback receives a w together with a b_2, so listeners can ask which ids are set and then fetch
 * the matching record.
 */
package androidx.media3.exoplayer.analytics;

import android.util.SparseArray;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.a0;
import androidx.media3.common.h0;
import androidx.media3.common.n;
import androidx.media3.common.w;
import androidx.media3.exoplayer.source.x;
import androidx.media3.exoplayer.source.z;

import java.util.Arrays;
import java.util.Objects;

public interface b {
    /**
     * Every field is final and set once in the constructor, so a value never changes after
     * construction and can be shared between callbacks.
     */
    final class a {
        public final long a;

        public final a0 b;

        public final int c;

        public final z.b d;

        public final long e;

        public final a0 f;

        public final int g;

       public final z.b h;

        public final long i;

        public final long j;

        public a(long a, a0 b, int c, z.b d, long e, a0 f, int g, z.b h, long i, long j) {
            this.a = a;
            this.b = b;
            this.c = c;
            this.d = d;
            this.e = e;
            this.f = f;
            this.g = g;
            this.h = h;
            this.i = i;
            this.j = j;
        }

        /**
         * The exact class is compared rather than instanceof, so a subclass instance is never
         * equal to an a; primitive fields are compared with == and the four reference fields
         * through l.a.
         */
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || a.class != object.getClass()) {
                return false;
            }
            final a other = (a) object;
            return this.a == other.a && this.c == other.c && this.e == other.e && this.g == other.g && this.i == other.i && this.j == other.j && com.google.common.base.l.a(this.b, other.b) && com.google.common.base.l.a(this.d, other.d) && com.google.common.base.l.a(this.f, other.f) && com.google.common.base.l.a(this.h, other.h);
        }

        /**
         * Hashes all ten fields, boxing the longs and ints, so records whose fields all match
         * produce the same hash.
         */
        public final int hashCode() {
            return Arrays.hashCode(new Object[]{this.a, this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, this.j});
        }
    }

    final class b_2 {
        private final n flags;

        private final SparseArray<a> eventTimes;

        /**
         * Copies only the ids present in flags, so entries of eventTimes without a flag are left
         * out; for example, if flags holds ids 3 and 7, the new array has exactly two entries even
         * if eventTimes holds ten.
         */
        public b_2(n flags, SparseArray<a> eventTimes) {
            this.flags = flags;
            // Presized to the flag count, so appending one entry per flag does not make the array
            // grow.
            final SparseArray<a> sparseArray = new SparseArray(flags.d());
            for (int i = 0; i < flags.d(); i++) {
                final int id = flags.c(i);
                // Throws NullPointerException when a flagged id has no entry in eventTimes, so
                // every id in flags is guaranteed a record afterwards.
                sparseArray.append(id, Objects.requireNonNull(eventTimes.get(id)));
            }
            this.eventTimes = sparseArray;
        }

        public final boolean a(int eventFlag) {
            return this.flags.a(eventFlag);
        }

        /**
         * Maps a position from 0 to d() - 1 to the id stored at that position in flags.
         */
        public final int b(int index) {
            return this.flags.c(index);
        }

        /**
         * Throws NullPointerException for an id outside flags rather than returning null, since
         * only flagged ids were copied.
         */
        public final a c(int eventId) {
            return Objects.requireNonNull(this.eventTimes.get(eventId));
        }

        public final int d() {
            return this.flags.d();
        }
    }

    void g(w player, b_2 eventTimes);

    void c(x data);

    void f(a eventTime, x data);

    void p(PlaybackException error);

    void e(int value, long timeMs, a eventTime);
    void a(h0 parameters);

    void b(androidx.media3.exoplayer.f decoderCounters);

    void d(int value);
}
