/*
 * Bundles many small callbacks and stateless helpers into one class, whose mode number picks what
 * invoke, onCompleted and apply do. Each secondary constructor drops its arguments and only sets a
 * constant mode, so an instance keeps nothing but that number. The companion functions build
 * strings, hashes, maps and transactions and never touch instance state.
 */
package android.support.v4.media

import android.database.Cursor
import androidx.datastore.preferences.protobuf.CodedOutputStream
import androidx.fragment.app.FragmentManager
import androidx.media3.common.util.n
import androidx.media3.common.w
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.ExoTimeoutException
import androidx.media3.exoplayer.analytics.b
import androidx.media3.exoplayer.c0
import androidx.media3.exoplayer.f
import androidx.media3.exoplayer.source.u
import androidx.media3.exoplayer.source.x
import androidx.transition.Transition
import androidx.work.impl.model.s
import com.facebook.appevents.`AppEventsManager$start$1`
import com.facebook.internal.FeatureManager
import com.google.common.collect.z
import java.util.Locale

class a(@JvmField val mode: Int) : n.a<Any?>, androidx.media3.exoplayer.drm.c.b,
    androidx.media3.extractor.metadata.id3.a.a_2, Transition.g, androidx.arch.core.util.a<Any?, Any?>, FeatureManager.Callback,
    com.google.android.datatransport.runtime.scheduling.persistence.o.b<Any?, Any?> {
  override fun release() = Unit

  // Accepts COMM and MLLT frames (the last id byte is ignored for version 2 tags)
  override fun a(flag: Int, c0: Int, c1: Int, c2: Int, c3: Int): Boolean {
    val b = flag == 2
    return (c0 == 67 && c1 == 79 && c2 == 77 && (c3 == 77 || b)) || (c0 == 77 && c1 == 76 && c2 == 76 && (c3 == 84 || b))
  }

  // Only mode 11 reports something; the other modes need no handling
  override fun invoke(o1: Any?): Unit = when (mode) {
    // Casts the argument to w.d and passes p an exception built by ExoPlaybackException.d. An
    // argument of any other type throws ClassCastException.
    11 -> (o1 as w.d).p(ExoPlaybackException.d(ExoTimeoutException(1), 1003))
    12, 13, 14 -> Unit
    15 -> Unit
    16 -> Unit
    17 -> Unit
    else -> Unit
  }

  override fun onCompleted(b: Boolean) {
    when (mode) {
      // Mode 26 routes the flag to d, and every other mode routes it to a.
      26 -> `AppEventsManager$start$1`.d(b)
      else -> `AppEventsManager$start$1`.a(b)
    }
  }

  override fun d(builder: Transition.f, transition: Transition, z: Boolean) {
    builder.k(transition)
  }

  override fun apply(o1: Any?): Any? = when (mode) {
    // In mode 23 a null list yields null. Every other mode returns true only for a Cursor with at
    // least one row, and a null argument there throws.
    23 -> (o1 as List<s.c>?)?.map { it.a() }
    else -> (o1 as Cursor).count > 0
  }

  /**
   * These constructors store none of their arguments; each just sets a constant mode between 12
   * and 18.
   */
  constructor(i: Int, eventTime: b.a, z2: Boolean) : this(15)

  constructor(eventTime: b.a) : this(12)

  constructor(eventTime: b.a, i: Int) : this(13)

  constructor(eventTime: b.a, f1: f) : this(17)

  constructor(eventTime: b.a, info: u, data: x) : this(16)

  constructor(eventTime: b.a, s1: String, l: Long, l1: Long) : this(14)

  constructor(eventTime: b.a, z2: Boolean) : this(18)

  companion object {
    @JvmStatic
    fun parseCues(parser: androidx.media3.extractor.text.n, bs: ByteArray, i: Int): androidx.media3.extractor.text.d {
      val builder = z.a<Any?>()
      // The text.d is made from builder only after parser.a has returned.
      parser.a(bs, 0, i, androidx.media3.extractor.text.n.b.a(), c0(builder, 4))
      return androidx.media3.extractor.text.d(builder.h())
    }

    @JvmStatic
    fun computeSizeSum(i:Int, a:Int, b:Int)=CodedOutputStream.j(i)+a+b

    // Example: a list hashCode of 10 with i 1 and i1 31 gives (10 + 1) * 31 = 341. Int overflow
    // wraps.
    @JvmStatic
    fun hashListScaled(i: Int, i1: Int, list: List<*>) = (list.hashCode() + i) * i1

    // manager only serves as the receiver of run, and the transaction is built on manager1.
    @JvmStatic
    fun beginTransaction(manager: FragmentManager, manager1: FragmentManager) = manager.javaClass.run {
      androidx.fragment.app.FragmentTransaction(manager1)
    }

    @JvmStatic
    fun buildProtoEncoder(i: Int, builder: com.google.firebase.encoders.c.b): com.google.firebase.encoders.c {
      // b(i) is set on the new proto.a before a() is called on it, and that result is registered
      // on builder before builder.a() builds the encoder.
      builder.b(com.google.firebase.encoders.proto.a().apply {
        b(i)
      }.a())
      return builder.a()
    }

    // i counts back from the end, so 1 gives the last element. An i of 0, or any i above the size,
    // throws IndexOutOfBoundsException.
    @JvmStatic
    fun getFromEnd(list: ArrayList<*>, i: Int) = list[list.size - i]

    @JvmStatic
    fun concatIntStrings(i: Int, first: String, second: String) = StringBuilder(first).append(i).append(second).toString()

    @JvmStatic
    fun concatStringIntChar(first: String, i: Int, c1: Char) = StringBuilder(first).append(i).append(c1).toString()

    @JvmStatic
    fun concatThreeStrings(first: String, second: String, third: String) = "$first$second$third"

    @JvmStatic
    fun concatFiveStrings(first: String, second: String, third: String, fourth: String, fifth: String) = StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString()

    // Only the first i entries of os become format arguments, and an i beyond os.size pads the
    // copy with nulls.
    @JvmStatic
    fun formatLocalized(os: Array<Any?>, i: Int, locale: Locale, format: String, name: String) = String.format(locale, format, *os.copyOf(i))

    @JvmStatic
    fun buildStringBuilder(i: Int, first: String, second: String) = StringBuilder(first).append(i).append(second)

    // When k1 equals k2 the map holds a single entry valued v2, because the later pair overwrites
    // the earlier one.
    @JvmStatic
    fun toHashMap(k1: String, v1: String, k2: String, v2: String) = hashMapOf(k1 to v1, k2 to v2)

    // Example: i 3, s1 "x", i1 4 and s2 "y" append "3x4y" to the builder's existing content, and
    // nothing is returned.
    @JvmStatic
    fun appendIntPairs(builder: StringBuilder, i: Int, s1: String, i1: Int, s2: String) {
        builder.append(i)
        builder.append(s1)
        builder.append(i1)
        builder.append(s2)
    }

    @JvmStatic
    fun appendIntAndStrings(builder: StringBuilder, i: Int, s1: String, s2: String, s3: String) {
        builder.append(i)
        builder.append(s1)
        builder.append(s2)
        builder.append(s3)
    }
  }
}
