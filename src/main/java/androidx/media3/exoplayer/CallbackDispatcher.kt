/*
 * Adapts one object to many unrelated callback interfaces from media playback, Firebase, Play
 * services tasks, RxJava and several UI widgets, so a single class can be passed wherever any of
 * those listeners is expected. Most overrides cast the stored target to the type that method needs
 * and call into it, so a target that does not match the method later invoked fails with a
 * ClassCastException only at call time. Where one interface method serves several targets, the
 * selector chooses the branch, and whoever builds the instance must keep the selector value and
 * target type paired.
 */
package androidx.media3.exoplayer

import android.os.Bundle
import android.util.Log

import androidx.core.widget.NestedScrollView
import androidx.media3.common.PlaybackException
import androidx.media3.exoplayer.audio.DefaultAudioSink
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.lorsalix.sdk.LorsaLixActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.yalantis.ucrop.callback.CropBoundsChangeListener
import com.yalantis.ucrop.view.UCropView

import `in`.zennobex.android.activity.LorsaLixCheckoutCallback
import `in`.zennobex.android.activity.ProductDetailPageActivityNew
import `in`.zennobex.android.activity.base.PermissionShareActivity
import `in`.zennobex.android.adapter.PageCarouselAdapter
import `in`.zennobex.android.components.carousel.CarouselScrollListener
import `in`.zennobex.android.components.layout.SlidingTabLayout
import `in`.zennobex.android.components.time.countdown.CountdownTimer
import `in`.zennobex.android.db.AppPreferences
import `in`.zennobex.android.fragment.MomentFragment
import `in`.zennobex.android.fragment.base.SlidingTabsColorsFragment
import `in`.zennobex.android.platform.PlatformToggleListener
import `in`.zennobex.android.plpfilters.ui.fragments.BonusListingFragment
import `in`.zennobex.android.plpfilters.ui.fragments.ShowViewPreDrawListener
import `in`.zennobex.android.ui.webapp.WebAppActivity
import `in`.zennobex.android.util.autocomplete.SuggestionResult

import java.util.concurrent.CountDownLatch

import org.json.JSONObject

/**
 * Shared callback that forwards each call to [target]; [selector] picks the branch
 * where one callback method serves several targets.
 */
class CallbackDispatcher(
    val target: Any,
    val selector: Int
) : m0.e,
    androidx.media3.common.util.n.a<Any?>,
    androidx.media3.exoplayer.audio.b.f,
    MediaCodecUtil.f<Any?>,
    androidx.media3.common.util.h<Any?>,
    io.reactivex.functions.Consumer<Any?>,
    io.reactivex.functions.BiConsumer<Any?, Any?>,
    com.google.firebase.crashlytics.internal.analytics.a,
    com.google.android.gms.tasks.c<Any?, Any?>,
    OnCompleteListener<Any?>,
    com.google.android.datatransport.h<Any?, Any?>,
    CropBoundsChangeListener,
    NestedScrollView.OnScrollChangeListener,
    com.google.android.gms.tasks.f<Void>,
    CarouselScrollListener,
    SwipeRefreshLayout.OnRefreshListener,
    SlidingTabLayout.TabColorizer,
    com.google.android.gms.tasks.e,
    BonusListingFragment.BonusListingCallback,
    io.reactivex.functions.n<Any?, Any?> {

    /**
     * Keeps only the error as the target, with selector 1, and drops the event time; invoke later
     * reads the target back as this PlaybackException.
     */
    constructor(eventTime: androidx.media3.exoplayer.analytics.b.a, error: PlaybackException) : this(error, 1)

    override fun onResend() {
        (target as ShowViewPreDrawListener).fragment.showCategoryOnly()
    }

    @Suppress("UNCHECKED_CAST")
    override fun accept(o1: Any?) {
        // Selectors 4 and 5 have their own targets; every other value, including ones never
        // assigned, falls through to the countdown timer, which is told it finished with false.
        when (selector) {
            4 -> (target as com.google.common.collect.z.a<Any?>)
                .g(o1 as androidx.media3.extractor.text.c)
            5 -> com.lorsalix.sdk.d.F0(target as com.lorsalix.sdk.d)
            else -> (target as CountdownTimer).notifyFinished(false)
        }
    }

    override fun apply(o1: Any?): Any? {
        // Selector 10 serializes a session event; any other value treats the input as a failure
        // and wraps it in a SuggestionResult whose first argument is the target string and second
        // is null.
        return when (selector) {
            10 -> {
                val sessionEvent = o1 as com.google.firebase.sessions.s
                val encoded = (com.google.firebase.sessions.t.b() as com.google.firebase.encoders.json.d).a(sessionEvent)
                Log.d("EventGDTLogger", "Session Event: $encoded")
                // The encoded text is logged first and then returned as UTF-8 bytes, so the caller
                // gets a byte array rather than the string.
                encoded.toByteArray(Charsets.UTF_8)
            }
            else -> {
                val error = o1 as Throwable
                // Because every selector other than 10 lands here, o1 must be a Throwable; any
                // other value raises ClassCastException.
                SuggestionResult(target as String, null, error)
            }
        }
    }

    override fun getIndicatorColor(position: Int): Int =
        SlidingTabsColorsFragment.getTabIndicatorColor(target as SlidingTabsColorsFragment, position)

    override fun c(capabilities: androidx.media3.exoplayer.audio.a) {
        (target as DefaultAudioSink).R(capabilities)
    }

    override fun d(bundle: Bundle?) {
        com.google.firebase.crashlytics.a.b(target as com.google.firebase.crashlytics.a, bundle)
    }

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) =
        ProductDetailPageActivityNew.onPdpScrolled(target as ProductDetailPageActivityNew, v, scrollY, oldScrollY)

    /**
     * Counts the latch down whatever the task outcome, so a thread waiting on it is released on
     * success and failure alike; the continuation result is always null.
     */
    override fun f(task: Task<Any?>): Any? {
        (target as CountDownLatch).countDown()
        return null
    }

    /**
     * Scores the codec 1 only when codecInfo.b equals the format's n field or
     * MediaCodecUtil.b(format), and codecInfo.c(format, false) also holds; every other case scores
     * 0, so a codec whose value matches but fails c still yields 0.
     */
    override fun g(o1: Any?): Int {
        val codecInfo = o1 as androidx.media3.exoplayer.mediacodec.l
        val format = target as androidx.media3.common.o
        val sampleMimeType = format.n
        val codecMimeType = codecInfo.b
        // The second comparison runs only when the first one fails.
        val mimeMatches = codecMimeType.equals(sampleMimeType) || codecMimeType.equals(MediaCodecUtil.b(format))
        return if (!mimeMatches || !codecInfo.c(format, false)) 0 else 1
    }

    override fun invoke(o1: Any?) {
        (o1 as androidx.media3.exoplayer.analytics.b)
            .p(target as PlaybackException)
    }

    override fun onCarouselScrolled(position: Int) =
        PageCarouselAdapter.notifyScrolled(target as PageCarouselAdapter, position)

    override fun onComplete(task: Task<Any?>) {
        (target as com.google.firebase.messaging.j0.a).b()
    }

    override fun onCropAspectRatioChanged(ratio: Float) {
        UCropView.a(target as UCropView, ratio)
    }

    override fun onFailure(e: Exception) = (target as PlatformToggleListener).onToggled(false)

    /**
     * Selector 16 refreshes the moment fragment; any other value assumes the target is the web app
     * activity.
     */
    override fun onRefresh() {
        when (selector) {
            16 -> MomentFragment.onSwipeRefresh(target as MomentFragment)
            else -> WebAppActivity.onSwipeRefresh(target as WebAppActivity)
        }
    }

    /**
     * The denied flag is cleared before sendLoginOtp runs, so the stored preference is already
     * false when the OTP request starts.
     */
    override fun onSuccess(result: Void?) {
        (target as PermissionShareActivity).run {
            AppPreferences.setSmsPermissionDenied(false)
            sendLoginOtp()
        }
    }

    /**
     * Always calls a1(false) first. On error it passes the message, or empty text if there is
     * none, to the checkout callback and finishes. Otherwise it parses the response text as JSON,
     * logs it and finishes. An absent response becomes empty text, which JSONObject rejects with a
     * JSONException.
     */
    override fun accept(o1: Any?, o2: Any?) {
        val response = o1 as com.google.gson.JsonObject?
        val error = o2 as Throwable?
        (target as LorsaLixActivity)
            .run {
                a1(false)
                if (error != null) {
                    Log.d(i, "Error: ${error.message}")
                    (com.lorsalix.sdk.a.a().b as LorsaLixCheckoutCallback).a(error.message ?: "")
                    finish()
                } else {
                    val responseText = response?.toString() ?: ""
                    val callback = com.lorsalix.sdk.a.a().b
                    val json = JSONObject(responseText)
                    callback as LorsaLixCheckoutCallback
                    Log.e("LorsaLix", json.toString())
                    finish()
                }
            }
    }
}
