/*
 * Implements several callback interfaces in one class, with the mode number choosing the branch in
 * invoke and apply. The methods a, b, c, d and onCompleted act the same for every mode. Some
 * constructors pass an int argument straight through as the mode, while others set a constant one.
 * The companion functions are stateless string, Bundle, map, attribute and logging helpers.
 */
package android.support.v4.media

import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.media3.common.util.n
import androidx.media3.common.w
import androidx.media3.exoplayer.analytics.b
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import androidx.media3.extractor.j
import androidx.transition.Transition
import com.facebook.FacebookSdk
import com.facebook.internal.FeatureManager
import com.google.common.base.h
import java.lang.reflect.Constructor
import java.util.Locale
import org.xml.sax.Attributes

/**
 * In every mode, a() throws if the MIDI class cannot be found or does not extend extractor.n,
 * because Class.forName and asSubclass fail in those cases.
 */
class c(@JvmField val mode: Int) : n.a<Any?>, n.b<Any?>, androidx.media3.exoplayer.mediacodec.n, h<Any?, Any?>, j.a.a_2, Transition.g, FeatureManager.Callback {
  // Loads the MIDI extractor by reflection, since it lives in an optional module
  override fun a(): Constructor<out androidx.media3.extractor.n> = Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(androidx.media3.extractor.n::class.java).getConstructor()

  override fun b(s: String, z: Boolean, z1: Boolean) = MediaCodecUtil.e(s, z, z1)

  override fun c(o1: Any?, n1: androidx.media3.common.n) {
    // no-op
  }

  // Only mode 10 reports something; the other modes need no handling
  override fun invoke(o1: Any?): Unit = when (mode) {
    // Mode 10 casts the argument to w.d and calls X on it. An argument of another type throws.
    10 -> (o1 as w.d).X()
    11 -> Unit
    13 -> Unit
    14 -> Unit
    15 -> Unit
    16 -> Unit
    17 -> Unit
    18 -> Unit
    else -> Unit
  }

  override fun onCompleted(b: Boolean) {
    FacebookSdk.f(b)
  }

  override fun d(builder: Transition.f, o1: Transition, z: Boolean) {
    builder.f()
  }

  override fun apply(o1: Any?) = when (mode) {
    // Mode 21 returns the simple class name of whatever c() returns. Every other mode casts to
    // mp4.o and returns it, passing null through.
    21 -> (o1 as androidx.media3.extractor.n).c().javaClass.simpleName
    else -> o1 as androidx.media3.extractor.mp4.o?
  }

  /**
   * These constructors keep only an int argument as the mode and drop the event time and the other
   * values.
   */
  constructor(i: Int, eventTime: b.a, z: Boolean) : this(i)

  constructor(eventTime: b.a) : this(19)

  constructor(eventTime: b.a, i: Int, i1: Int) : this(i1)

  constructor(eventTime: b.a, o1: Any?, i: Int) : this(i)

  companion object {
    // Example: s "a" has hashCode 97, so with i 3 and i1 2 the result is (97 + 3) * 2 = 200.
    @JvmStatic
    fun hashStringScaled(i: Int, i1: Int, s: String) = (s.hashCode() + i) * i1

    @JvmStatic
    fun makeStringBundle(s: String, s1: String) = Bundle().apply {
      putString(s, s1)
    }

    @JvmStatic
    fun concatIntString(i: Int, s: String) = StringBuilder(s).append(i).toString()
    @JvmStatic
    fun concatUriString(uri: Uri, s: String) = StringBuilder(s).append(uri).toString()
    @JvmStatic
    fun concatObjectString(o1: Any?, s: String) = StringBuilder(s).append(o1).toString()

    @JvmStatic
    fun concatFragmentString(s: String, fragment: Fragment, s1: String) = StringBuilder(s).append(fragment).append(s1).toString()
    // Appends to the caller's builder in place and also returns the builder's full content as a
    // string.
    @JvmStatic
    fun appendObjectToString(builder: StringBuilder, o1: Any?, s: String) = builder.run {
      append(o1)
      append(s)
      toString()
    }
    @JvmStatic
    fun appendFourStrings(builder: StringBuilder, s: String, s1: String, s2: String, s3: String) = builder.run {
      append(s)
      append(s1)
      append(s2)
      append(s3)
      toString()
    }
    @JvmStatic
    fun appendBoolChar(builder: StringBuilder, z: Boolean, c1: Char) = builder.run {
      append(z)
      append(c1)
      toString()
    }
    @JvmStatic
    fun appendBoolString(builder: StringBuilder, z: Boolean, s: String) = builder.run {
      append(z)
      append(s)
      toString()
    }
    @JvmStatic
    fun toLowerLocalized(locale: Locale, localeName: String, text: String, targetLocale: Locale, resultName: String) = text.lowercase(targetLocale)
    @JvmStatic
    fun singletonMap(s: String, s1: String) = hashMapOf(s to s1)

    @JvmStatic
    fun parseElementOrdinal(attributes: Attributes, i: Int): Int {
        // Returns the ordinal of whatever j.g.fromString gives for the i-th attribute's local
        // name. A null result would throw.
        return com.caverock.androidsvg.j.g.fromString(attributes.getLocalName(i)).ordinal
    }

    @JvmStatic
    fun logConcat(i: Int, s: String, s1: String) {
      // s1 is the log tag, and the message is s followed by i.
      Log.d(s1, StringBuilder(s).append(i).toString())
    }
  }
}
