/*
 * Receives every event the checkout module raises and routes it by type: analytics and crash logs,
 * a re-post of checkout start on the app's EventHub bus, the order confirmation screen chosen by a
 * stored flag, analytics for failed and pending orders, a deep link built from the app scheme and
 * a string resource, copying the signed-in user into the UserStatus instance, and the two address
 * screens. Each branch works only on the event's own fields; the handler keeps no state between
 * calls.
 */
package `in`.zennobex.android.communication

import android.content.Intent
import `in`.zennobex.android.R
import `in`.zennobex.android.activity.OrderConfirmationActivity
import `in`.zennobex.android.activity.OrderConfirmationActivityNew
import `in`.zennobex.android.activity.customerinfo.AddressListingActivity
import `in`.zennobex.android.activity.customerinfo.ManageAddressActivity
import `in`.zennobex.android.analytics.AnalyticsHelper
import `in`.zennobex.android.common.util.AppPreferences
import `in`.zennobex.android.components.observers.CheckoutEvent
import `in`.zennobex.android.components.observers.EventHub
import `in`.zennobex.android.hscheckout.communicator.CheckoutEventsCommunicator
import `in`.zennobex.android.hscheckout.communicator.CheckoutEventsCommunicator.CheckoutEvent.*
import `in`.zennobex.android.model.CrashAnalyticsInfo
import `in`.zennobex.android.model.UserStatus
import `in`.zennobex.android.util.CrashLogger
import `in`.zennobex.android.util.DeepLinkHelper

/**
 * The app's side of the checkout module's events: analytics and error logs, the order result
 * screens, the address screens, and the sign-in made inside the checkout.
 */
class CheckoutEventHandler : CheckoutEventsCommunicator.CheckoutEventListener {

    override fun onCheckoutEvent(event: CheckoutEventsCommunicator.CheckoutEvent) {
        // The two analytics branches hand AnalyticsHelper a fresh HashMap copy of the event
        // properties with the same false, true flags; error messages and exceptions go to
        // CrashLogger instead.
        when (event) {
            is TrackEvent -> AnalyticsHelper.trackEvent(event.label, HashMap(event.properties), false, true)
            is SegmentEvent -> AnalyticsHelper.trackEvent(event.name, HashMap(event.properties), false, true)
            is TrackErrorEvent -> CrashLogger.logCrashInfo(CrashAnalyticsInfo("Checkout", "error", event.message))
            is ExceptionEvent -> CrashLogger.logException(event.exception)
            // The cart's checkout_started / checkout_failed tracking listens for this app event.
            is CheckoutStartedEvent -> EventHub.eventBus.sendEvent(CheckoutEvent(false, event.isSuccessful, event.error))
            // The app config's orderConfirmation flag picks the native thank-you page over the
            // React Native one.
            is OrderConfirmationEvent -> if (AppPreferences.featureFlagOrderConfirmation) {
                // A missing orderId becomes 0L in both branches; here the barcode and cards travel
                // as arguments and the other parameters are fixed values.
                OrderConfirmationActivityNew.launch(event.activity, event.orderId ?: 0L, event.barCode, null, null, 0,
                    null, event.cards, 0L, false, false)
            } else {
                // This screen takes its input as extras under "ORDER_ID", "orderBarcode" and
                // "CARD", so these keys must match what that activity reads; it is started from
                // the event's own activity.
                val intent = Intent(event.activity, OrderConfirmationActivity::class.java)
                intent.putExtra("ORDER_ID", event.orderId ?: 0L)
                intent.putExtra("orderBarcode", event.barCode)
                intent.putExtra("CARD", event.cards)
                event.activity.startActivity(intent)
            }
            is OrderFailedEvent -> trackOrderResult("order_failed", event.errorInfo?.errorMessage, event.cards)
            is OrderPendingEvent -> trackOrderResult("order_pending", event.errorInfo?.errorMessage, event.cards)
            is OrderMainListingEvent -> DeepLinkHelper.startDeepLink(
                event.activity, "zennobex://" + event.activity.getString(R.string.deepLinkOrdersListing),
                null, null, null, "Checkout", null, null, 0, null, null
            )
            is LoggedInCompleteEvent -> event.userDetails?.takeIf { it.isLoggedIn == true }?.let { details ->
                val userStatus = UserStatus.getInstance()
                // Reached only when userDetails is present and isLoggedIn is exactly true, so null
                // or false leaves UserStatus untouched; fields are copied as given, nulls
                // included, with userId turned into text.
                userStatus.setLoginStatus(true)
                userStatus.setUserId(details.userId?.toString())
                userStatus.setFirstName(details.firstName)
                userStatus.setLastName(details.lastName)
                userStatus.setUserName(details.userName)
                userStatus.setUserEmail(details.email)
                userStatus.setPhone(details.phoneNumber)
                userStatus.setUserTicket(details.persistentTicket)
                userStatus.setUuid(details.uuid)
            }
            is AddressListingOpenedEvent -> event.context?.let { context ->
                context.startActivity(Intent(context, AddressListingActivity::class.java).apply {
                    // With a null context nothing opens; otherwise the list starts with these
                    // three fixed extras.
                    putExtra("FLOW", "CART_FLOW")
                    putExtra("POP_UP_STYLE", true)
                    putExtra("FROM_SCREEN", "Checkout")
                })
            }
            is AddAddressOpenedEvent -> ManageAddressActivity.startCartFlow(event.context, "Checkout", event.mobileNumber, null, true)
        }
    }

    private fun trackOrderResult(eventName: String, error: String?, cards: String?) {
        // Failed and pending orders share this map: only the name differs, from_screen is always
        // "Payment Processing", and a null error or cards is stored as a null value.
        val properties = hashMapOf<String, Any?>("from_screen" to "Payment Processing", "error" to error, "cards" to cards)
        // Generics are erased at run time, so the cast only changes the static type to the one
        // trackEventWithUserData takes; the null values stay in the map.
        @Suppress("UNCHECKED_CAST")
        AnalyticsHelper.trackEventWithUserData(eventName, properties as HashMap<String, Any>, false)
    }
}
