/*
 * Declares one listener contract that merges four callback interfaces (w.d, d0, upstream d.a and
 * drm.b) and adds its own methods, which take decoder counters, formats with reuse evaluations,
 * exceptions, decoder names with two timestamps, sample counts with times, and a w paired with a
 * Looper.
 */
package androidx.media3.exoplayer.analytics;

import android.os.Looper;

import androidx.media3.common.o;
import androidx.media3.common.w;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.source.d0;
import androidx.media3.exoplayer.source.z;

import com.google.common.collect.b1;

/**
 * An implementer must provide every method of the four parent interfaces as well as the ones
 * declared here, so a single object receives all of those callbacks through one reference.
 */
public interface a extends w.d, d0, androidx.media3.exoplayer.upstream.d.a, androidx.media3.exoplayer.drm.b {
    void D();

    void P(b1 items, z.b periodId);

    void b(androidx.media3.exoplayer.f decoderCounters);

    void b0(k value);

    void c(String decoderName);

    void d(AudioSink.a info);

    void e(String decoderName);

    void f(AudioSink.a info);

    void g(androidx.media3.exoplayer.f decoderCounters);

    void h(androidx.media3.exoplayer.f decoderCounters);

    void j(Exception error);

    void l(long value);

    void m(o format, androidx.media3.exoplayer.g decoderReuseEvaluation);

    void n(Exception error);

    void n0(w player, Looper looper);

    void o(long value, Object output);

    void q(androidx.media3.exoplayer.f decoderCounters);

    void r(long firstTime, long secondTime, String decoderName);

    void release();

    void s(int value, long timeMs);

    void t(int value, long timeMs);

    void w(o format, androidx.media3.exoplayer.g decoderReuseEvaluation);

    void x(Exception error);

    void y(long firstTime, long secondTime, String decoderName);

    void z(int value, long firstTime, long secondTime);
}
