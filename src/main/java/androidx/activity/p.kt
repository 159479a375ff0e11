package androidx.activity

import android.graphics.drawable.Drawable

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.media3.exoplayer.drm.DefaultDrmSession

import com.facebook.internal.FetchedAppGateKeepersManager
import com.facebook.internal.FileLruCache
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.search.SearchView
import com.google.firebase.perf.metrics.AppStartTrace
import com.payu.custombrowser.Bank

import `in`.zennobex.android.activity.HomePageActivity
import `in`.zennobex.android.activity.ProductDetailPageActivityNew
import `in`.zennobex.android.activity.ProductListPageActivity
import `in`.zennobex.android.activity.SearchResultsShowingBoutiquesActivity
import `in`.zennobex.android.activity.base.ProductDetailBaseActivity
import `in`.zennobex.android.activity.parent.BottombarNavigationActivity
import `in`.zennobex.android.analytics.DeepLinkProcessor
import `in`.zennobex.android.components.carousel.PageCarouselView
import `in`.zennobex.android.fragment.PinCodeBottomSheet
import `in`.zennobex.android.fragment.homepage.CollectionsFragment
import `in`.zennobex.android.hspdp.ui.activity.ProductDetailActivity
import `in`.zennobex.android.hspdp.ui.activity.ProductFullScreenActivity
import `in`.zennobex.android.widget.homepage.videoplayer.HSVideoView
import `in`.zennobex.android.widget.homepage.videoplayer.PlayerListenerCollector
import `in`.dortarix.hypernfc.NfcActivity

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// Runs one of several posted actions on the captured object, chosen by index
class p(@JvmField val b: Any?, @JvmField val a_4: Int) : Runnable {
    override fun run() {
        // Every branch casts b without checking; the index and the captured object must agree.
        when(a_4){
            0 -> q.a(b as q)
            // A null element or null function makes this a no-op.
            1 -> ((b as Ref.ObjectRef<*>).element as Function0<*>?)?.invoke()
            2 -> (b as DefaultDrmSession).f(null)
            3 -> (b as androidx.media3.exoplayer.source.g0).L()
            4 -> androidx.media3.exoplayer.video.spherical.j.a(b as androidx.media3.exoplayer.video.spherical.j)

            5 -> androidx.room.a.a(b as androidx.room.a)
            // Cancels with no cause given.
            6 -> (b as Job).cancel(null)
            7 -> {
                val drawable: Drawable = b as com.airbnb.lottie.e0
                // Only the callback is asked to redraw; without a callback nothing happens.
                drawable.callback?.invalidateDrawable(drawable)
            }
            8 -> FetchedAppGateKeepersManager.a(b as FetchedAppGateKeepersManager.Callback)
            9 -> FileLruCache.a(b as FileLruCache)

            10 -> com.google.android.datatransport.runtime.scheduling.jobscheduling.l.b(b as com.google.android.datatransport.runtime.scheduling.jobscheduling.l)
            11 -> (b as CarouselLayoutManager).v1()
            12 -> SearchView.f(b as SearchView)
            13 -> (b as com.google.android.material.textfield.d).u(true)
            14 -> (b as com.google.firebase.installations.c).d()

            15 -> AppStartTrace.b(b as AppStartTrace)
            16 -> Bank.B(b as Bank)

            17 -> (b as com.tbuonomo.viewpagerdotsindicator.a).e()
            18 -> {
                (b as HomePageActivity).apply {
                    lifecycleScope.launch(block = DeepLinkProcessor(null, this, null))
                }
            }
            19 -> ProductDetailPageActivityNew.runDeferredUpdate(b as ProductDetailPageActivityNew)

            20 -> ProductListPageActivity.runDeferredUpdate(b as ProductListPageActivity)

            21 -> SearchResultsShowingBoutiquesActivity.runDeferredUpdate(b as SearchResultsShowingBoutiquesActivity)

            22 ->{
                with((b as ProductDetailBaseActivity.SkuSelectCallback).outer){
                    productDetail?.simpleSkus?.let {
                        // Moves to the last SKU index; with an empty list that index is -1, and a
                        // null detail or list skips the move.
                        imageCarouselPagerAdapter.moveTo(it.size - 1)

                    }
                }
            }
            23 -> PageCarouselView.runDeferredUpdate(b as PageCarouselView)

            // Only checks the type of the captured object; nothing else runs
            24 -> b as PinCodeBottomSheet

            25 -> (b as CollectionsFragment).let {
                val activity = it.activity
                if (activity is BottombarNavigationActivity) {
                    // The hide only applies when the host is a BottombarNavigationActivity with a
                    // discovery view present.
                    activity.discoveryView?.setVisible(false)
                }
            }

            26 -> ProductDetailActivity.runDeferredUpdate(b as ProductDetailActivity)
            27 -> ProductFullScreenActivity.scrollToInitialPosition(b as ProductFullScreenActivity)

            28 -> (b as HSVideoView).let {
                // With no lifecycle owner found, the collector is not started.
                ViewTreeLifecycleOwner.get(it)?.lifecycleScope?.launch(block = PlayerListenerCollector(it, null))
            }
            else -> NfcActivity.S0(b as NfcActivity)


        }
    }
}
