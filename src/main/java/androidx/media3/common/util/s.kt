/*
 * Runs one deferred call chosen by an integer selector, so a single Runnable type can carry many
 * unrelated callbacks. Each instance stores the selector and two untyped operands, and run() casts
 * those operands to the types its branch expects before making the call. Instances keep no state
 * of their own and share none, so one can be posted to any executor or handler. A selector paired
 * with operands of the wrong types fails with a cast error only when run() executes, not when the
 * object is built.
 */
package androidx.media3.common.util

import android.app.Activity
import android.content.Context
import android.webkit.WebView
import android.widget.LinearLayout

import androidx.media3.exoplayer.source.ads.AdsMediaSource

import com.appsflyer.internal.AFj1vSDK
import com.facebook.appevents.AppEvent
import com.facebook.appevents.UserDataStore
import com.facebook.appevents.codeless.ViewIndexer
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapper
import com.facebook.appevents.ondeviceprocessing.OnDeviceProcessingManager
import com.google.firebase.perf.util.Timer
import com.google.firebase.perf.v1.CpuMetricReading

import `in`.zennobex.android.R
import `in`.zennobex.android.api.rest.HSRetrofitCallback
import `in`.zennobex.android.components.progress.DotLoader
import `in`.zennobex.android.components.textview.CustomTextView
import `in`.zennobex.android.core.util.ViewUtils
import `in`.zennobex.android.components.toast.ToastUtils
import `in`.zennobex.android.hscheckout.ui.HSShopfloActivity
import `in`.zennobex.android.ui.ratings.adapters.RatingsAdapter
import `in`.zennobex.android.ui.util.ViewAnimator
import `in`.dortarix.hypersdk.analytics.LogSessioniser
import `in`.dortarix.services.HyperServices

import java.io.IOException

import org.json.JSONObject

import retrofit2.Call

/** Runs one of several deferred calls, chosen by [a_4], on the objects held in [b] and [c_3]. */
internal class s(
    @JvmField val a_4: Int,
    @JvmField val b: Any?,
    @JvmField val c_3: Any?
) : Runnable {

    // The error is not kept; only the listener and the media period id are stored.
    constructor(
        listener: AdsMediaSource.b,
        mediaPeriodId: androidx.media3.exoplayer.source.z.b,
        error: IOException
    ) : this(4, listener, mediaPeriodId)

    /**
     * run() takes no arguments: all input comes from the fields fixed at construction, so running
     * the same instance twice repeats the same call with the same operands.
     */
    override fun run() {
        when (a_4) {
            0 -> {
                // The value is taken from b when run() executes, not at construction, and only
                // then handed to c_3.
                val value = (b as t).c()
                (c_3 as t.b).a(value)
            }
            1 -> {
                // Both operands are cast to nullable types, so a null operand is forwarded to the
                // static helper instead of failing here; branches 2 and 5 behave the same way.
                androidx.media3.exoplayer.audio.i.a.g(
                    b as androidx.media3.exoplayer.audio.i.a?,
                    c_3 as Exception?
                )
            }
            2 -> {
                androidx.media3.exoplayer.audio.i.a.d(
                    b as androidx.media3.exoplayer.audio.i.a?,
                    c_3 as androidx.media3.exoplayer.f?
                )
            }
            3 -> {
                // Branch 3 unpacks two fields from the holder in b and passes them, in that order,
                // to V on c_3.
                val outer = b as androidx.media3.exoplayer.drm.b.a
                val windowIndex = outer.a
                val mediaPeriodId = outer.b
                (c_3 as androidx.media3.exoplayer.drm.b).V(windowIndex, mediaPeriodId)
            }
            4 -> {
                b as AdsMediaSource.b
                (c_3 as androidx.media3.exoplayer.source.z.b).b
                throw NullPointerException()
            }
            5 -> {
                androidx.media3.exoplayer.video.p.a.d(
                    b as androidx.media3.exoplayer.video.p.a?,
                    c_3 as androidx.media3.exoplayer.f?
                )
            }
            6 -> {
                val runnable = b as Runnable
                val owner = c_3 as androidx.room.y
                // try/finally makes owner.b() run even when the wrapped runnable throws; the
                // exception still propagates once b() returns.
                try {
                    runnable.run()
                } finally {
                    owner.b()
                }
            }
            7 -> {
                androidx.work.impl.background.greedy.c.a(
                    b as androidx.work.impl.background.greedy.c?,
                    c_3 as androidx.work.impl.y?
                )
            }
            // Branches 8 to 12 and 15 to 16 forward both operands unchanged to a static helper, so
            // argument order and null handling are left to that helper.
            8 -> {
                AFj1vSDK.f(b as AFj1vSDK?, c_3 as Runnable?)
            }
            9 -> {
                UserDataStore.a(b as String?, c_3 as String?)
            }
            10 -> {
                ViewIndexer.a(b as String?, c_3 as ViewIndexer?)
            }
            11 -> {
                InAppPurchaseBillingClientWrapper.a(b as InAppPurchaseBillingClientWrapper?, c_3 as Runnable?)
            }
            12 -> {
                OnDeviceProcessingManager.a(b as String?, c_3 as AppEvent?)
            }
            // b is cast to a non-null type, so a null b fails here, while a null c_3 is passed on.
            13 -> {
                (b as com.google.firebase.components.n).a(c_3 as com.google.firebase.inject.b?)
            }
            14 -> {
                val outer = b as com.google.firebase.perf.session.gauges.a
                val reading: CpuMetricReading? = outer.e(c_3 as Timer?)
                // e may return null for a timer, and nothing is added in that case, so a_4
                // receives only non-null readings from this branch.
                if (reading != null) {
                    outer.a_4.add(reading)
                }
            }
            15 -> {
                com.microsoft.clarity.g.m.a(b as com.microsoft.clarity.g.m?, c_3 as Activity?)
            }
            16 -> {
                HSRetrofitCallback.enqueueCall(b as HSRetrofitCallback?, c_3 as Call<*>?)
            }
            17 -> {
                val activity = b as HSShopfloActivity
                // Branch 17 switches the screen to an empty state: it shows the no-results layout
                // and a toast with the message from c_3, then hides the web view and the loader.
                val noResultsFoundLayout: LinearLayout = activity.getBinding().noResultsFoundLayout
                ViewUtils.show(noResultsFoundLayout)
                ToastUtils.showToast(activity, 1, c_3 as String?)
                val webView: WebView = activity.getBinding().webView
                ViewUtils.hide(webView)
                val dotProgressLoader: DotLoader = activity.getBinding().dotProgressLoader
                ViewUtils.hide(dotProgressLoader)
            }
            18 -> {
                val textView: CustomTextView =
                    RatingsAdapter.NpsViewHolder.getBinding(c_3 as RatingsAdapter.NpsViewHolder?).textView
                // The animation uses the context from b and targets the text view of the holder in
                // c_3.
                ViewAnimator.startAnimation(b as Context?, textView, R.anim.translate_text_bottom_to_up)
            }
            19 -> {
                // The operands are used in reverse order here: c_3 supplies the first argument and
                // b supplies the JSON payload.
                val payload = b as JSONObject?
                LogSessioniser.e(c_3 as String?, payload)
            }
            else -> {
                // Every selector not matched above, including negative values, ends here. An
                // unexpected selector therefore calls HyperServices.h rather than being rejected.
                HyperServices.h(b as HyperServices?, c_3 as JSONObject?)
            }
        }
    }
}
