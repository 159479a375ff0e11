/*
 * Reports a pincode_check_clicked analytics event from the cart screen, carrying the cart's
 * delivery pincode, through EventHub's analytics helper; a null cart sends nothing.
 */
package `in`.zennobex.android.hscart.ui.helper

import `in`.zennobex.android.components.util.AnalyticsEvent
import `in`.zennobex.android.common.helper.putIfNotEmpty
import `in`.zennobex.android.components.observers.EventHub
import `in`.zennobex.android.hscart.domain.model.Cart

class PinCodeClickedAnalytics(private val cart: Cart?) {

    fun fire() {
        cart ?: return

        val screenEventMap = mutableMapOf<String, Any>()

        screenEventMap.putIfNotEmpty("from_screen", "Cart")

        val pinCode = cart.deliveryPincode?.pincode
        // A missing or empty pincode is reported as "standard".
        if (pinCode.isNullOrEmpty()) {
            screenEventMap.putIfNotEmpty("from_pincode", "standard")
        } else {
            screenEventMap.putIfNotEmpty("from_pincode", pinCode)
        }

        EventHub.analyticsHelper.send(AnalyticsEvent.SendEvent("pincode_check_clicked", screenEventMap, false, true))
    }

}
