/*
 * Lets one object act as any of many callback interfaces, among them a database configuration
 * factory, Crashlytics and Remote Config hooks, task continuations, RxJava consumers, actions and
 * predicates, and carousel and event-bus listeners, by casting the stored target to the type each
 * method needs. The selector matters only in accept, onPageCarouselTileClick and run, where one
 * value picks a dedicated target and every other value falls to a default branch. The class holds
 * no state beyond its two constructor values. Correct behaviour depends on whoever builds an
 * instance pairing the target type with the method that will actually be called.
 */
package androidx.media3.exoplayer

import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.media3.ui.PlayerView

import com.facebook.FacebookException
import com.facebook.GraphResponse
import com.facebook.gamingservices.ContextChooseDialog
import com.facebook.gamingservices.cloudgaming.DaemonRequest
import com.facebook.internal.FeatureManager
import com.lorsalix.sdk.LorsaLixActivity
import com.lorsalix.sdk.api.responses.AnalyticsResponse
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics

import `in`.zennobex.android.activity.ProductListPageActivity
import `in`.zennobex.android.activity.ProductsListingActivity
import `in`.zennobex.android.activity.base.OtpBaseActivity
import `in`.zennobex.android.adapter.PageCarouselAdapter
import `in`.zennobex.android.application.HsApplication
import `in`.zennobex.android.components.carousel.CarouselScrollListener
import `in`.zennobex.android.components.carousel.PageCarouselClickListener
import `in`.zennobex.android.components.observers.EventBus
import `in`.zennobex.android.components.time.countdown.CountdownClock
import `in`.zennobex.android.components.time.countdown.CountdownTimer
import `in`.zennobex.android.db.AppPreferences
import `in`.zennobex.android.domain.model.pagecarousel.PageCarousel
import `in`.zennobex.android.domain.model.tile.PageCarouselTile
import `in`.zennobex.android.hscart.ui.fragment.BuyNowResponseHandler
import `in`.zennobex.android.hscart.ui.fragment.CartFragment
import `in`.zennobex.android.hscart.ui.fragment.CloseAllItemsHandler
import `in`.zennobex.android.hscheckout.CheckoutLauncher
import `in`.zennobex.android.hscheckout.events.AddressSelectedEvent
import `in`.zennobex.android.platform.PlatformToggleListener
import `in`.zennobex.android.util.time.CountDownUtil

/**
 * Shared callback that forwards each call to [target]; [selector] picks the branch
 * where one callback method serves several targets.
 */
class ForwardingCallback(
    val target: Any,
    val selector: Int
) : androidx.media3.common.util.n.a<Any?>,
    s0.a,
    androidx.media3.common.util.h<Any?>,
    androidx.sqlite.db.h.c,
    FeatureManager.Callback,
    DaemonRequest.Callback,
    io.reactivex.functions.o<Any?>,
    io.reactivex.functions.BiConsumer<Any?, Any?>,
    com.google.firebase.crashlytics.internal.breadcrumbs.b,
    com.google.firebase.inject.a.a<Any?>,
    com.google.android.gms.tasks.c<Any?, Any?>,
    OnCompleteListener<Any?>,
    com.google.android.gms.tasks.h<Any?, com.google.firebase.remoteconfig.internal.g.a>,
    PageCarouselClickListener,
    CarouselScrollListener,
    PlatformToggleListener,
    com.clevertap.android.sdk.interfaces.f,
    io.reactivex.functions.Consumer<Any?>,
    io.reactivex.functions.Action,
    EventBus.Listener,
    kotlin.properties.c<Any?, Any?> {

    /**
     * Forwards the handler cast to the internal common z type, so a handler of any other class
     * fails the cast.
     */
    override fun a(breadcrumbHandler: com.google.firebase.crashlytics.internal.breadcrumbs.a) {
        com.google.firebase.crashlytics.a.c(
            target as com.google.firebase.crashlytics.a,
            breadcrumbHandler as com.google.firebase.crashlytics.internal.common.z
        )
    }

    override fun accept(o1: Any?) {
        // Selector 2 forwards o1 to k.b together with the target; every other value updates the
        // countdown text, so o1 must be a String there.
        when (selector) {
            2 -> androidx.media3.extractor.text.k.b(
                target as androidx.media3.extractor.text.k,
                o1 as androidx.media3.extractor.text.c
            )
            else -> (target as CountdownTimer).updateTimeText(o1 as String)
        }
    }

    override fun onPageCarouselTileClick(carousel: PageCarousel, tile: PageCarouselTile, position: Int, playerView: PlayerView?) {
        when (selector) {
            // Selector 13 routes to the listing activity, which does not receive the player view;
            // the adapter path passes playerView on, and it may be null.
            13 -> ProductListPageActivity.onCarouselTileClick(target as ProductListPageActivity, carousel, tile, position)
            else -> PageCarouselAdapter.forwardCarouselClick(target as PageCarouselAdapter, carousel, tile, position, playerView)
        }
    }

    /**
     * The denied flag is stored as the inverse of enabled before onSmsReceived runs, so a toggle
     * of true clears the flag and false sets it.
     */
    override fun onToggled(enabled: Boolean) {
        (target as OtpBaseActivity).run {
            AppPreferences.setSmsPermissionDenied(!enabled)
            onSmsReceived()
        }
    }

    /**
     * Ignores o1 and always passes the same target object to k.e.
     */
    override fun e(o1: Any?): Task<com.google.firebase.remoteconfig.internal.g.a> =
        com.google.android.gms.tasks.k.e(target as com.google.firebase.remoteconfig.internal.g.a)

    /**
     * Returns whether the report was enqueued. On success it logs report.c() and tries to delete
     * the file from report.b(); a failed delete is only logged, and the result stays true. On
     * failure it logs the task's h() value and returns false.
     */
    override fun f(task: Task<Any?>): Any? {
        val reportEnqueued: Boolean
        if (task.m()) {
            val report = task.i() as com.google.firebase.crashlytics.internal.common.h0
            val logger = com.google.firebase.crashlytics.internal.e.a
            logger.b("Crashlytics report successfully enqueued to DataTransport: " + report.c(), null)
            val reportFile = report.b()
            if (reportFile.delete()) {
                logger.b("Deleted report file: " + reportFile.path, null)
            } else {
                logger.f("Crashlytics could not delete report file: " + reportFile.path, null)
            }
            reportEnqueued = true
        } else {
            com.google.firebase.crashlytics.internal.e.a.f(
                "Crashlytics report could not be enqueued to DataTransport",
                task.h()
            )
            reportEnqueued = false
        }
        return reportEnqueued
    }

    /**
     * The log line is written only after registration with the provider's object returns without
     * throwing.
     */
    override fun g(provider: com.google.firebase.inject.b<Any?>) {
        (provider.get() as com.google.firebase.remoteconfig.interop.a)
            .a(target as com.google.firebase.crashlytics.internal.c)
        com.google.firebase.crashlytics.internal.e.a.b("Registering RemoteConfig Rollouts subscriber", null)
    }

    /**
     * Builds the configuration against the target context rather than the incoming one, copying
     * only its b and c values; e() and a() are applied before b() produces the result handed to
     * framework.f().h.
     */
    override fun h(configuration: androidx.sqlite.db.h.b): androidx.sqlite.db.h {
        val context = target as Context
        val builder = androidx.sqlite.db.h.b.a(context)
        builder.d(configuration.b)
        builder.c(configuration.c)
        builder.e()
        builder.a()
        return androidx.sqlite.db.framework.f().h(builder.b())
    }

    /**
     * Returns the target whatever thisRef and property are, so every read yields the same object.
     */
    override fun i(thisRef: Any?, property: kotlin.reflect.l<*>): Any? = target

    override fun invoke(o1: Any?) {
        (o1 as androidx.media3.common.w.d)
            .k0(target as androidx.media3.common.j)
    }

    override fun j(analyticsId: String?) {
        val application = target as HsApplication
        FirebaseAnalytics.getInstance(application).a(analyticsId)
    }

    override fun onCarouselScrolled(position: Int) {
        ProductsListingActivity.recordCarouselScrollDepth(target as ProductsListingActivity, position)
    }

    /**
     * Only AddressSelectedEvent is handled, and other events are ignored. With refreshCart set, it
     * reloads the cart without a loader, resets item state with -1 and a close handler, and then
     * proceeds to checkout carrying the event's message bars. Without refreshCart, it launches
     * checkout directly with the response.
     */
    override fun onEvent(event: EventBus.Event) {
        val parent = target as CartFragment
        if (event is AddressSelectedEvent) {
            if (event.refreshCart) {
                parent.viewModel.reloadCart(context = "Update cart", showLoader = false)
                val messageBars = event.response.messageBars
                parent.viewModel.notifyItemStateChanged(-1, CloseAllItemsHandler(parent))
                parent.viewModel.proceedToCheckout(BuyNowResponseHandler(parent, messageBars))
            } else {
                CheckoutLauncher.launch(parent, event.response)
            }
        }
    }

    override fun onComplete(task: Task<Any?>) {
        com.google.firebase.messaging.h0.a(target as Intent)
    }

    override fun onCompleted(response: GraphResponse?) {
        ContextChooseDialog.a(target as ContextChooseDialog, response)
    }

    override fun run() {
        // Selector 19 tells the countdown clock it finished; any other selector requires a
        // CountDownUtil target.
        when (selector) {
            19 -> (target as CountdownClock).notifyFinished()
            else -> synchronized(target as CountDownUtil) {}
        }
    }

    override fun test(o1: Any?): Boolean = com.lorsalix.sdk.d.D0(target as com.lorsalix.sdk.d)

    /**
     * Only logs. An error takes precedence over the response, and any status other than 200 is
     * logged as a failure. For example, statusCode 500 logs the status message, or empty text if
     * it is null.
     */
    override fun accept(o1: Any?, o2: Any?) {
        val analyticsResponse = o1 as AnalyticsResponse?
        val error = o2 as Throwable?
        val tag = (target as LorsaLixActivity).i
        when {
            error != null -> {
                Log.d(tag, "Error in analytics api call: ${error.message}")
            }
            analyticsResponse!!.statusCode != 200 -> {
                Log.d(tag, "Error in analytics api response: ${analyticsResponse.statusMessage ?: ""}")
            }
            else -> {
                Log.d(tag, "Success in analytics click api call: ")
            }
        }
    }

    /**
     * Passes the target string and the enabled flag to FacebookException.a.
     */
    override fun onCompleted(enabled: Boolean) {
        FacebookException.a(target as String, enabled)
    }
}
