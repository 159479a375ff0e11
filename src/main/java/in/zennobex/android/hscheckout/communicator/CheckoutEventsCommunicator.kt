/*
 * Routes checkout events one way through a single shared flow held by the object. Any scope calls
 * emitCheckoutEvent with a CheckoutEvent subclass, and every listener registered through
 * observeCheckoutEvents gets it on the main thread. An event is lost unless a listener is already
 * collecting when its emit runs.
 */
package `in`.zennobex.android.hscheckout.communicator

import android.app.Activity
import android.content.Context
import `in`.zennobex.android.hscheckout.data.model.ErrorInfo
import `in`.zennobex.android.hscheckout.data.model.UserDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * The checkout module's channel to the app: checkout screens emit what happened (analytics, errors,
 * order results, screens to open) and the app, which registers one listener at start-up, acts on it.
 */
object CheckoutEventsCommunicator {

    /**
     * Sealed, so a when over CheckoutEvent can cover every subtype without an else branch.
     */
    sealed class CheckoutEvent {
        /** An analytics event with its properties; success tells whether the step went through. */
        data class TrackEvent(val label: String, val properties: Map<String, Any?>, val success: Boolean) : CheckoutEvent()

        /** An analytics event of the Shopflo checkout. */
        data class SegmentEvent(val name: String, val properties: MutableMap<String, Any?>) : CheckoutEvent()

        data class TrackErrorEvent(val message: String) : CheckoutEvent()

        data class ExceptionEvent(val exception: Throwable) : CheckoutEvent()

        data class CheckoutStartedEvent(val isSuccessful: Boolean, val error: String?, val token: String?) : CheckoutEvent()

        data class OrderConfirmationEvent(
            val activity: Activity,
            val orderId: Long?,
            val barCode: String?,
            val cards: String?
        ) : CheckoutEvent()

        /**
         * Both fields default to null, so OrderFailedEvent() needs no arguments; OrderPendingEvent
         * works the same way.
         */
        data class OrderFailedEvent(val errorInfo: ErrorInfo? = null, val cards: String? = null) : CheckoutEvent()

        data class OrderPendingEvent(val errorInfo: ErrorInfo? = null, val cards: String? = null) : CheckoutEvent()

        /** Payment is over: the app shows the orders list. */
        data class OrderMainListingEvent(val activity: Activity) : CheckoutEvent()

        /** The user signed in inside the checkout. */
        data class LoggedInCompleteEvent(val activity: Activity, val userDetails: UserDetails?) : CheckoutEvent()

        data class AddressListingOpenedEvent(val context: Context?) : CheckoutEvent()

        data class AddAddressOpenedEvent(val context: Context?, val mobileNumber: String?) : CheckoutEvent()
    }

    fun interface CheckoutEventListener {
        fun onCheckoutEvent(event: CheckoutEvent)
    }

    /** No replay: an event emitted while no listener collects is dropped. */
    private val events = MutableSharedFlow<CheckoutEvent>()

    fun emitCheckoutEvent(scope: CoroutineScope, event: CheckoutEvent) {
        // Emitting in a new coroutine keeps the caller from suspending. With no buffer, the emit
        // waits until each collector takes the event, and the event is not delivered if the scope
        // is cancelled before the emit runs.
        scope.launch { events.emit(event) }
    }

    /** The listener runs on the main thread, since events open screens. */
    fun observeCheckoutEvents(scope: CoroutineScope, listener: CheckoutEventListener) {
        scope.launch(Dispatchers.Main) {
            // collect never returns on its own, so the listener stays until the scope is
            // cancelled; calling this twice adds a second collector and delivers every event
            // twice.
            events.collect { listener.onCheckoutEvent(it) }
        }
    }
}
