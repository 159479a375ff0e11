/*
 * Combines an image decoding hook, a codec ranking, a release callback and mode-driven callbacks
 * in one class. The mode number steers onCompleted and apply, while invoke does nothing in any
 * mode and a, g and accept ignore the mode. Constructors set a constant mode, except one that
 * passes its int through.
 */
package android.support.v4.media

import android.graphics.Bitmap
import androidx.media3.common.ParserException
import androidx.media3.common.util.d0
import androidx.media3.common.util.n
import androidx.media3.common.util.o
import androidx.media3.exoplayer.analytics.b
import androidx.media3.exoplayer.g
import androidx.media3.exoplayer.image.ImageDecoderException
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import androidx.media3.exoplayer.mediacodec.l
import androidx.media3.exoplayer.source.j0
import androidx.media3.exoplayer.source.y
import com.facebook.FacebookSdk
import com.facebook.appevents.`AppEventsManager$start$1`
import com.facebook.internal.FeatureManager
import com.facebook.internal.instrument.InstrumentManager
import com.google.common.base.h
import java.io.IOException

class d(@JvmField val mode: Int) : n.a<Any?>, androidx.media3.exoplayer.image.b.a, MediaCodecUtil.f<Any?>, h<Any?, Any?>,
    androidx.media3.common.util.h<Any?>, FeatureManager.Callback {
  // None of the modes needs any handling
  override fun invoke(o1: Any?): Unit = when (mode) {
    9,10,11,12 -> Unit
    13 -> Unit
    14 -> Unit
    15 -> Unit
    16 -> Unit
    17 -> Unit
    else -> Unit
  }

  override fun a(i: Int, bs: ByteArray): Bitmap = try {
    // A ParserException or IOException is rethrown as ImageDecoderException with the original as
    // its cause. Other exceptions pass through unchanged.
    androidx.media3.datasource.b.a(i, bs)
  } catch (e: ParserException) {
    throw ImageDecoderException("Could not decode image data with BitmapFactory. (data.length = ${bs.size}, input length = $i)", e)
  } catch (e: IOException) {
    throw ImageDecoderException(e)
  }

  override fun onCompleted(b: Boolean) {
    when (mode) {
      // Modes 26 to 28 each pick a distinct target, and every other mode reports to
      // InstrumentManager.c.
      26 -> FacebookSdk.g(b)
      27 -> `AppEventsManager$start$1`.c(b)
      28 -> `AppEventsManager$start$1`.f(b)
      else -> InstrumentManager.c(b)
    }
  }

  /**
   * Casts the argument to j0.c and calls release on its b field. An argument of another type
   * throws ClassCastException.
   */
  override fun accept(o1: Any?) = (o1 as j0.c).b.release()

  override fun apply(o1: Any?): Any? = when (mode) {
    // Mode 21 returns c() of what m() returns on the y argument. Other modes read field b of a
    // text.c.
    21 -> (o1 as y).m().c()
    else -> {
      val timeUs = (o1 as androidx.media3.extractor.text.c).b
      // an unset time counts as zero
      if (timeUs == -9223372036854775807L) 0L else timeUs
    }
  }

  // Software decoders score highest; the raw MTK decoder is ranked last before API 26
  override fun g(o1: Any?): Int {
    // Example: "OMX.google.aac.decoder" scores 1, "OMX.MTK.AUDIO.DECODER.RAW" scores -1 only while
    // d0.a_4 is below 26, and any other name scores 0.
    val name = (o1 as l).a_4
    if (name.startsWith("OMX.google") || name.startsWith("c2.android")) {
      return 1
    }
    return if (d0.a_4 < 26 && name == "OMX.MTK.AUDIO.DECODER.RAW") -1 else 0
  }

  constructor(i: Int, l1: Long, eventTime: b.a) : this(13)

  constructor(eventTime: b.a) : this(17)

  constructor(eventTime: b.a, f1: Float) : this(10)

  constructor(eventTime: b.a, i: Int) : this(14)

  constructor(eventTime: b.a, format: androidx.media3.common.o, g1: g) : this(15)

  constructor(eventTime: b.a, o1: Any?, i: Int) : this(i)

  constructor(eventTime: b.a, s: String, l1: Long, l2: Long) : this(16)

  companion object {
    // As an Int extension, 1 gives the last element. Zero, or a count above the size, throws.
    @JvmStatic
    fun Int.getFromEnd(list: List<Any?>) = list[list.size - this]
    // Drops the first i1 characters and the last i. For example, i 1 and i1 2 on "abcdef" give
    // "cde".
    @JvmStatic
    fun substringTrimmed(i: Int, i1: Int, s: String) = s.substring(i1, s.length - i)

    // The output order is s, i, s1, i1, so i 1, i1 2, s "a" and s1 "b" give "a1b2".
    @JvmStatic
    fun concatIntsWithStrings(i: Int, i1: Int, s: String, s1: String) = StringBuilder(s).append(i).append(s1).append(i1).toString()

    @JvmStatic
    fun concatFourStrings(s: String, s1: String, s2: String, s3: String) = "$s$s1$s2$s3"

    @JvmStatic
    fun appendThreeStrings(s: String, s1: String, s2: String, builder: StringBuilder) = builder.apply {
      append(s)
      append(s1)
      append(s2)
    }.toString()

    @JvmStatic
    fun formatArray(os: Array<Any?>, i: Int, s: String, s1: String) = String.format(s, *os.copyOf(i))

    @JvmStatic
    fun newBuilderFrom(s: String)=StringBuilder().append(s)
    @JvmStatic
    fun newBuilderPair(s: String, s1: String)=StringBuilder().append(s).append(s1)
    @JvmStatic
    fun newBuilderFiveStrings(s: String, s1: String, s2: String, s3: String, s4: String)=StringBuilder(s).append(s1).append(s2).append(s3).append(s4)
    @JvmStatic
    fun logMessage(s: String, s1: String, s2: String) {
      o.f(s2, StringBuilder(s).append(s1).toString())
    }

    @JvmStatic
    fun appendTwoTo(builder: StringBuilder, s: String, s1: String, builder1: StringBuilder) {
      // builder is changed in place first. Its full content, including anything it held before, is
      // then appended to builder1.
      builder.append(s)
      builder.append(s1)
      builder1.append(builder.toString())
    }
  }
}
