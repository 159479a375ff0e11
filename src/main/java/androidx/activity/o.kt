/*
 * Dispatches one deferred action that needs two captured values, a target and an argument, to
 * library or app code. The case index a chooses how b and c_3 are cast and which call receives
 * them. Only the last branch accepts a null c_3, since it casts to a nullable ImageView. Any other
 * mismatch between the index and the captured types throws when run executes, not when the
 * Runnable is built.
 */
package androidx.activity

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.fragment.app.p0
import androidx.media3.exoplayer.video.VideoSink
import androidx.recyclerview.widget.RecyclerView

import com.appsflyer.internal.AFj1vSDK
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.SessionEventsState
import com.facebook.login.widget.LoginButton
import com.google.firebase.perf.session.gauges.e
import com.google.firebase.perf.util.Timer
import com.payu.custombrowser.Bank

import `in`.zennobex.android.activity.parent.BottombarNavigationActivity
import `in`.zennobex.android.activity.parent.BaseNavigationActivity
import `in`.zennobex.android.adapter.ProductListPageAdapter
import `in`.zennobex.android.api.model.ProductPlp
import `in`.zennobex.android.hspdp.helper.ColorWaysHelper
import `in`.zennobex.android.listener.VideoAutoplayScrollListener
import `in`.zennobex.android.util.ViewAnimations
import `in`.dortarix.hypernfc.NfcActivity

// Runs one of several posted actions on two captured objects, chosen by index
class o(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c_3: Any?) : Runnable {
    override fun run() {
        // Indexes 0 to 16 are explicit cases; any other value, for example 17, reaches the
        // NfcActivity branch.
        when(a){
            // Registers the activity's back-invoker observer against the captured dispatcher.
            0 -> (b as ComponentActivity).addObserverForBackInvoker(c_3 as OnBackPressedDispatcher)
            1 -> p0.a(b as p0, c_3 as p0.c)
            // The receiver's own a and b fields are read and passed into U on the second captured
            // object.
            2 -> with(b as androidx.media3.exoplayer.drm.b.a){
                (c_3 as androidx.media3.exoplayer.drm.b).U(this.a, this.b)

            }
            3 -> with(b as androidx.media3.exoplayer.video.c.h){
                (c_3 as VideoSink.a).g()
            }
            4 -> AFj1vSDK.a(b as AFj1vSDK, c_3 as Runnable)
            5 -> AppEventQueue.d(b as AccessTokenAppIdPair, c_3 as SessionEventsState)
            6 -> LoginButton.d(b as String, c_3 as LoginButton)

            7 -> {
                val runnable = b as Runnable
                // Case 7 runs the wrapped task directly; only Exception subclasses are caught, so
                // an Error still propagates out of run.
                try {
                    runnable.run()
                }catch (e: Exception){
                    // The handler is cast to one nested type and then to another before its
                    // enclosing instance is reached, which receives the exception through p.
                    val handler = c_3 as com.google.firebase.concurrent.g.b
                    (handler as com.google.firebase.concurrent.g.a).`this$0`.p(e)
                }
            }


            // The collector is asked for a reading at the given timer; a null result is dropped,
            // and only non-null readings are appended to its a_4 list.
            8 -> (b as e).let { collector ->
                collector.e(c_3 as Timer)?.let { reading -> collector.a_4.add(reading) }
            }
            9 -> (b as com.google.firebase.remoteconfig.interop.rollouts.f).a(c_3 as com.google.firebase.remoteconfig.interop.rollouts.c)
            10 -> com.microsoft.clarity.f.q.a(b as com.microsoft.clarity.f.q, c_3 as Activity)
            11 -> Bank.H0(b as Bank, c_3 as String)
            12 -> BottombarNavigationActivity.handleCoachMark(b as BottombarNavigationActivity, c_3 as AHBottomNavigation)

            13 -> {
                // Case 13 collapses the layout through ViewAnimations and then detaches it from
                // the activity's container, in that order.
                val activity = b as BaseNavigationActivity
                val layout = c_3 as LinearLayout
                ViewAnimations.collapse(layout)
                activity.container.removeView(layout)
            }

            14 -> {
                // Case 14 sizes the product image to its card: both the image and its frame take
                // the card root's measured height, so a card measured at 480 pixels gives both a
                // height of 480.
                val holder = b as ProductListPageAdapter.ViewHolder
                // measuredHeight is 0 until the card has been measured, and in that case both
                // heights are set to 0.
                val availableHeight = ProductListPageAdapter.ViewHolder.binding(holder).cardBinding.getRoot().measuredHeight
                ProductListPageAdapter.ViewHolder.binding(holder).imageLayout.productImage.layoutParams.height = availableHeight
                ProductListPageAdapter.ViewHolder.binding(holder).imageLayout.imageFrame.layoutParams.height = availableHeight
                // The product's medium image resource is set only after both heights have been
                // assigned.
                ProductListPageAdapter.ViewHolder.binding(holder).imageLayout.productImage.setImageResource((c_3 as ProductPlp).mediumImg)
            }

            15 -> ColorWaysHelper.updateScrollableState(b as ColorWaysHelper, c_3 as RecyclerView)
            16 -> with((b as VideoAutoplayScrollListener)){
                // Calls the listener's autoplay pass over the given RecyclerView outside of any
                // scroll callback.
                autoplayVisibleVideos((c_3) as RecyclerView)
            }

            else -> NfcActivity.R0(b as NfcActivity, c_3 as ImageView?)

        }

    }

}
